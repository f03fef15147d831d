/*
 * Shows complaints in a pull-to-refresh, load-more list under an action bar whose only action is
 * back. AfterView subscribes to ComplaintViewModel's LiveData, builds the adapter and fires the
 * first request. Refresh and load-more gestures on the list go to the view model, whose list,
 * loading and end-of-data values flow back into the adapter and the progress indicator.
 */
package com.app.preorder.modules.Complaint;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.preorder.R;
import com.app.preorder.customViews.CustomActionBar;
import com.app.preorder.customViews.InerClassInterface;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.model.TComplaint;
import com.app.preorder.modules.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class ComplaintActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
        InerClassInterface {
    CustomActionBar actionBar;
    NRecyclerView rlvComplaint;
    NAdapter<TComplaint> nAdapter;
    private ComplaintViewModel<TComplaint> complaintViewModel;

    /**
     * InitViewModel must run before initRecycle, because initRecycle calls startRequest on the
     * view model that InitViewModel creates.
     */
    public void AfterView() {
        initActionBar();
        InitViewModel();
        initRecycle();
    }

    public void initActionBar() {
        actionBar.setInerClasClickListener(this).setTittle(getResources().getString(R.string.more)).setMainTittle(getResources().getString(R.string.complaint));
        actionBar.txt_save.setVisibility(View.GONE);

    }

    private void InitViewModel() {

        // The observers below use nAdapter, which initRecycle creates only afterwards; this works
        // because LiveData delivers nothing until the activity is started.
        complaintViewModel = new ViewModelProvider(this).get(ComplaintViewModel.class);
        complaintViewModel.getStartRequestMutableLiveData().observe(this, aBoolean -> {
            if (!aBoolean) {
                rlvComplaint.hideProgress();

            }
        });
        complaintViewModel.getListDataMutableLiveData().observe(this, tComplaints -> {
            // Null is ignored. An empty list shows the no-data message, and the view model also
            // sends one after a failed first page or an empty body.
            if (tComplaints == null) {
                return;
            }
            if (tComplaints.size() == 0) {
                nAdapter.setEmptyMsg(getResources().getString(R.string.no_data));
                nAdapter.setNewInstance(null);
            } else {
                nAdapter.setNewInstance(tComplaints);
            }
        });
        complaintViewModel.getLoadMoreEndMutableLiveData().observe(this, aBoolean -> {
            // True means an empty page arrived, so load-more stops; false completes the current
            // load so the next one can fire.
            if (aBoolean) {
                nAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                nAdapter.getLoadMoreModule().loadMoreComplete();

            }
        });
    }

    public void initRecycle() {

        nAdapter = new NAdapter<>(R.layout.row_complait);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvComplaint.setLayoutManager(new LinearLayoutManager(this));
        rlvComplaint.setAdapter(nAdapter);
        // Hands over this activity, which implements both listeners, so refresh and load-more
        // gestures on the list reach the methods below.
        rlvComplaint.setUp(this, this);
        complaintViewModel.startRequest();
    }

    @Override
    public void onRefresh() {
        complaintViewModel.onRefresh();
    }

    @Override
    public void backClick() {
        finish();

    }

    @Override
    public void onLoadMore() {
        complaintViewModel.onLoadMore();
    }

    @Override
    public void changeToolBartheme(int r, int g, int b) {

    }
}
