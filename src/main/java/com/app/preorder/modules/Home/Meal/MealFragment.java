/*
 * Shows a searchable, pull-to-refresh, paged list of meals backed by MealViewModel. Every refresh,
 * load-more and resume first copies the search box text into the view model, so each request pages
 * the current query. The fragment listens to three LiveData values. The progress flag hides the
 * spinner when it turns false, the list value replaces the adapter data, and the load-more-end
 * flag ends or completes paging. Rows call back through sendCheckedMeal and sendDeleteMeal to send
 * per-meal requests.
 */
package com.app.preorder.modules.Home.Meal;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.model.TMeal;
import com.app.preorder.modules.AddMeal.AddMealActivity_;
import com.app.preorder.modules.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.HashMap;

public class MealFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    MealViewModel<TMeal> mealViewModel;
    NRecyclerView rlvMeals;
    NAdapter<TMeal> nAdapter;

    public EditText edt_guide_search;


    /**
     * Runs once the views are bound. InitViewModel must come before initRecycle, because
     * initRecycle calls into mealViewModel.
     */
    public void AfterView() {


        InitViewModel();
        initRecycle();

        edt_guide_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is consumed; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideSoftKeyboard(getActivity());
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

    }

    public void img_search() {
        Utils.hideSoftKeyboard(getActivity());
        onRefresh();
    }

    private void InitViewModel() {

        mealViewModel = new ViewModelProvider(MealFragment.this).get(MealViewModel.class);
        // Only the false value is handled here; the spinner is shown directly by onRefresh and
        // sendDeleteMeal.
        mealViewModel.getStartRequestMutableLiveData().observe(getViewLifecycleOwner(), startRequest -> {
            if (!startRequest) {
                rlvMeals.hideProgress();
            }
        });
        mealViewModel.getListDataMutableLiveData().observe(getViewLifecycleOwner(), mealListResponse -> {
            // An empty result empties the adapter and sets the empty-state message.
            if (mealListResponse.isEmpty()) {
                nAdapter.setNewInstance(mealListResponse);
                nAdapter.setEmptyMsg(getString(R.string.no_data));
            } else {
                nAdapter.setNewInstance(mealListResponse);
                nAdapter.notifyDataSetChanged();
            }
        });
        mealViewModel.getLoadMoreEndMutableLiveData().observe(getViewLifecycleOwner(), isLoadMoreEnd -> {
            // True when the last requested page came back empty, which marks paging as finished.
            if (isLoadMoreEnd) {
                nAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                nAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    public void initRecycle() {
        nAdapter = new NAdapter<>(R.layout.row_meal);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        rlvMeals.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvMeals.setAdapter(nAdapter);
        nAdapter.setFragment(this);

        // This fragment implements both the refresh and the load-more listener and is passed for
        // each.
        rlvMeals.setUp(this, this);
        mealViewModel.setS_name(edt_guide_search.getText().toString());
        // The first load uses whatever page the view model holds, which is 1 for a new instance.
        mealViewModel.startRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1 with the current search text.
        mealViewModel.setS_name(edt_guide_search.getText().toString());
        mealViewModel.onRefresh();
    }

    @Override
    public void onRefresh() {
        rlvMeals.showProgress();
        mealViewModel.setS_name(edt_guide_search.getText().toString());
        mealViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mealViewModel.setS_name(edt_guide_search.getText().toString());
        mealViewModel.onLoadMore();
    }

    void addMeal() {
        AddMealActivity_.intent(getContext()).start();
    }

    /**
     * Sends only the meal id and shows no spinner; the row updates its own status text.
     */
    public void sendCheckedMeal(int id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("i_meal_id", id);
        mealViewModel.sendChangeStatus(hashMap);
    }

    public void sendDeleteMeal(int id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("i_meal_id", id);
        // The spinner stays up until the delete fails or the page-1 reload that follows a
        // successful delete completes.
        rlvMeals.showProgress();
        mealViewModel.sendDeleteMeal(hashMap);
    }
}
