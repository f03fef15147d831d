/*
 * Shows the meal-category list and sends the user's changes to it through CategoryViewModel. Once
 * the view fields are bound, AfterView sets up the action bar, registers observers on the view
 * model's LiveData streams, builds the draggable adapter and starts the first request. List data,
 * paging state, loading flags and errors then come back through those observers into the adapter
 * and dialogs. Rows call editeObject, deleteObject and setCat on this activity, and dropping a
 * dragged row sends the whole new order through sort. The category field records which category
 * the add/edit popup is for.
 */
package com.app.preorder.modules.Category;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.CustomActionBar;
import com.app.preorder.customViews.InerClassInterface;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.Category.AddCategury.PopUpAddCategory;
import com.app.preorder.modules.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, InerClassInterface, OnItemDragListener {
    private static final String TAG = "CategoryActivity";
    /**
     * actionBar, rlvCategory and floating are assigned by the subclass's onViewChanged before
     * AfterView runs, so they are null until then.
     */
    CustomActionBar actionBar;

    NRecyclerView rlvCategory;
    public CategoryViewModel<TMealCategory> categoryViewModel;

    public NAdapter<TMealCategory> nAdapter;

    LinearLayout floating;

    public PopUpAddCategory popUpAddCategory;
    private TMealCategory category;

    /**
     * Holds the same element objects as the list given to the adapter, so changing a flag here
     * changes what the adapter shows once it is notified.
     */
    ArrayList<TMealCategory> tempList = new ArrayList<>();

    /**
     * Observers are registered before startRequest, and the adapter is built before the first data
     * can reach the list observer that uses it.
     */
    public void AfterView() {
        initActionBar();

        InitViewModel();
        initRecycle();
        categoryViewModel.startRequest();
    }

    public void initActionBar() {
        actionBar.setInerClasClickListener(this)
                .setTittle(getResources().getString(R.string.more))
                .setMainTittle(getResources().getString(R.string.category));
        actionBar.txt_save.setVisibility(View.GONE);
    }


    private void InitViewModel() {
        categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        // A false value means the request has finished, so the recycler's progress indicator is
        // hidden.
        categoryViewModel.getStartRequestMutableLiveData().observe(this, aBoolean -> {
            if (!aBoolean)
                rlvCategory.hideProgress();
        });

        // Delete and update requests share one loading overlay: true shows it with the waiting
        // text and false hides it.
        categoryViewModel.startDeleteRequestMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean)
                showLoading(getResources().getString(R.string.waiting));
            else
                hideLoading();
        });

        categoryViewModel.startUpdateRequestMutableLiveData.observe(this, aBoolean -> {
            if (aBoolean)
                showLoading(getResources().getString(R.string.waiting));
            else
                hideLoading();
        });

        categoryViewModel.getErrorModelMutableLiveData().observe(this, errorModel -> {
            if (errorModel == null)
                return;
            SweetAlertDialogHelper.getInstance()
                    .setS_msg(errorModel.getStatusResponse().getMessage())
                    .setDialogType(SweetAlertDialog.ERROR_TYPE)
                    .show();
        });

        // A null list is ignored. An empty list clears the adapter and shows the no-data message
        // instead of rows, and only a non-empty list refreshes tempList.
        categoryViewModel.getListDataMutableLiveData().observe(this, tMealCategories -> {
            if (tMealCategories == null)
                return;
            if (tMealCategories.size() == 0) {
                nAdapter.setEmptyMsg(getResources().getString(R.string.no_data));
                nAdapter.setNewInstance(null);
                return;
            }
            tempList.clear();
            tempList.addAll(tMealCategories);
            nAdapter.setNewInstance(tMealCategories);
        });

        // A true value tells the load-more module there are no more pages. A false value marks the
        // current page as loaded, so another page can be requested.
        categoryViewModel.getLoadMoreEndMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                nAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                nAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });

        categoryViewModel.deleteStatusResponseMutableLiveData.observe(this, statusResponse -> {});

        categoryViewModel.updateStatusResponseMutableLiveData.observe(this, statusResponse -> {});

        // Applies a returned category's enabled flag to every tempList entry with the same id. For
        // example, a response for id 7 with enabled false turns row 7 off and redraws the list.
        categoryViewModel.cateStatusResponseMutableLiveData.observe(this, category -> {
            if (category == null)
                return;
            for (int i = 0; i < tempList.size(); i++) {
                if (category.getPkIId() == tempList.get(i).getPkIId()) {
                    tempList.get(i).setbEnabled(category.isbEnabled());
                    nAdapter.notifyDataSetChanged();
                }
            }
        });

        // This second observer on the same error stream shows a dialog only when error_fields has
        // entries. It uses the i_category_id message if there is one, and otherwise joins the
        // status message and the status code.
        categoryViewModel.getErrorModelMutableLiveData().observe(this, errorModel -> {
            if (errorModel == null)
                return;
            if (errorModel.error_fields == null || errorModel.error_fields.size() == 0)
                return;
            if (errorModel.error_fields.containsKey("i_category_id")) {
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(errorModel.error_fields.get("i_category_id"))
                        .setDialogType(SweetAlertDialog.ERROR_TYPE)
                        .show();
            } else {
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(errorModel.getStatusResponse().getMessage() + errorModel.getStatusResponse().getStatus())
                        .setDialogType(SweetAlertDialog.ERROR_TYPE)
                        .show();
            }
        });


    }

    /**
     * Swiping is turned off and dragging is turned on. The drag module is attached to the inner
     * RecyclerView of NRecyclerView, and setUp passes this activity as both the refresh listener
     * and the load-more listener.
     */
    public void initRecycle() {
        nAdapter = new NAdapter<>(R.layout.row_category);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        nAdapter.getDraggableModule().setSwipeEnabled(false);
        nAdapter.getDraggableModule().setDragEnabled(true);
        nAdapter.getDraggableModule().setOnItemDragListener(this);

        rlvCategory.setLayoutManager(new LinearLayoutManager(this));
        rlvCategory.setAdapter(nAdapter);
        rlvCategory.setUp(this, this);
        nAdapter.getDraggableModule().attachToRecyclerView(rlvCategory.getmRecyclerView());
    }



    /**
     * Clears the chosen category so getCat returns null for this popup, whereas CategoryRow.edite
     * sets one before it inflates the same layout. The inflater comes from
     * MainApplication.getBaseActivity().
     */
    public void addMore() {
        category = null;
        popUpAddCategory = (PopUpAddCategory) MainApplication.getBaseActivity().mLayoutInflater.inflate(R.layout.popup_add_category, null);
        Utils.showPopup(popUpAddCategory, true, true, new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    /**
     * Sends the category's id with its stored enabled flag. The body is set before updateRequest
     * starts, in the same order deleteObject uses.
     */
    public void editeObject(TMealCategory obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("b_enabled", obj.isbEnabled());
        map.put("i_category_id", obj.getPkIId());
        categoryViewModel.setRequestData(map);
        categoryViewModel.updateRequest();
    }

    /**
     * Returns the value it has just stored, so a caller can use it directly.
     */
    public TMealCategory setCat(TMealCategory category) {
        return this.category = category;
    }

    public TMealCategory getCat() {
        return category;
    }

    /**
     * Sends only the category id before starting the delete. The overlay is driven by the delete
     * flag observed in InitViewModel.
     */
    public void deleteObject(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("i_category_id", id);
        categoryViewModel.setRequestData(map);
        categoryViewModel.deleteRequest();
    }


    /**
     * Pull-to-refresh and load-more are passed straight to the view model.
     */
    @Override
    public void onRefresh() {
        categoryViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        categoryViewModel.onLoadMore();
    }


    @Override
    public void changeToolBartheme(int r, int g, int b) {

    }

    @Override
    public void backClick() {
        finish();
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
        MainApplication.AndroidLog("onItemDragStart");
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {
        MainApplication.AndroidLog("onItemDragMoving");

    }

    /**
     * Rebuilds the complete order after a drop. Each row in the adapter's current order sends its
     * id and a 1-based sort value: ids 5, 9, 2 give categories[0][i_category_id]=5 with
     * categories[0][i_sort]=1, up to categories[2][i_sort]=3.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
        MainApplication.AndroidLog("onItemDragEnd");
        Map<String, Object> map = new HashMap<>();
        for (int j = 0; j < nAdapter.getData().size(); j++) {
            TMealCategory item = nAdapter.getData().get(j);
            MainApplication.AndroidLog("index : " + j + " item id : " + item);
            map.put("categories[" + j + "][i_category_id]", item.getPkIId());
            map.put("categories[" + j + "][i_sort]", j + 1);
        }
        categoryViewModel.sort(map);

    }
}
