/*
 * Shows the paged list of orders that are in delivery, with pull-to-refresh and load-more, by
 * observing the live data of InDelivaryViewModel. AfterView must run once rlvDelivary is bound: it
 * registers the observers, builds the adapter and asks for the first page. The total count from
 * each response goes into the third tab of the order tabs held by HomeActivity. List updates
 * replace or clear the adapter rows, and the load-more flag either ends or completes paging.
 * Refresh and resume reset to page 1, and load-more asks for the next page.
 */
package com.app.preorder.modules.Home.Order.InDelivary;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.preorder.R;
import com.app.preorder.api.BaseResponse;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.model.TOrder;
import com.app.preorder.model.TabItem;
import com.app.preorder.modules.Home.HomeActivity;
import com.app.preorder.modules.base.BaseActivity;
import com.app.preorder.modules.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

public class InDelivaryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    NRecyclerView rlvDelivary;
    NAdapter<TOrder> nAdapter;
    private InDelivaryViewModel<TOrder> inDelivaryViewModel;


    /**
     * Order matters here. The observers and the adapter must exist before startRequest, because
     * responses arrive as live data that these observers turn into adapter calls.
     */
    public void AfterView() {
        InitViewModel();
        initRecycle();
        inDelivaryViewModel.startRequest();
    }

    private void InitViewModel() {
        // Scoped to this fragment, so the view model and its page counter outlive a rebuilt view
        // but not the fragment.
        inDelivaryViewModel = new ViewModelProvider(this).get(InDelivaryViewModel.class);
        inDelivaryViewModel.getBaseModelMutableLiveData().observe(getViewLifecycleOwner(), (BaseResponse<TOrder> response) -> {
            if (response == null) {
                return;
            }
            // The pagination's total object count becomes the count shown on the in-delivery tab.
            int i_total_objects = response.getPagination().i_total_objects;
            // The tab update is skipped while the order tabs are missing or empty.
            if (((HomeActivity) getContext()).mAdapter.orderFragment.tabLayout == null)
                return;
            if (((HomeActivity) getContext()).mAdapter.orderFragment.tabLayout.getTabCount() == 0)
                return;
            ((HomeActivity) getContext()).mAdapter.orderFragment.tabItems.set(2, new TabItem(R.drawable.ic_package_orders, i_total_objects, R.string.in_delivary, false));
            ((HomeActivity) getContext()).mAdapter.orderFragment.viewpagerOrders.getAdapter().notifyDataSetChanged();
        });
        // startRequest posts false whenever a response or failure arrives, which hides the refresh
        // progress started in onRefresh.
        inDelivaryViewModel.getStartRequestMutableLiveData().observe(getViewLifecycleOwner(), (Boolean isStart) -> {
            if (!isStart)
                rlvDelivary.hideProgress();
        });
        inDelivaryViewModel.getListDataMutableLiveData().observe(getViewLifecycleOwner(), (List<TOrder> list) -> {
            // An empty list comes from an empty page 1, a null body or a failed page 1. It clears
            // the rows and shows the no-orders message.
            if (list.isEmpty()) {
                nAdapter.getData().clear();
                nAdapter.notifyDataSetChanged();
                nAdapter.setEmptyMsg(getString(R.string.no_orders));
            } else {
                // A non-empty page 1 replaces all rows, and the adapter is set on the recycler
                // view again before the redraw.
                nAdapter.setNewInstance(list);
                rlvDelivary.setAdapter(nAdapter);
                nAdapter.notifyDataSetChanged();
            }
        });
        // Shows or hides the activity's waiting dialog. InDelivaryViewModel only posts false here.
        inDelivaryViewModel.changeStateProgress.observe(getViewLifecycleOwner(), (Boolean b) -> {
            if (b)
                ((BaseActivity)getActivity()).showLoading(getResources().getString(R.string.waiting));
            else
                ((BaseActivity)getActivity()).hideLoading();
        });
        // True means the fetched page held no objects, so paging is marked finished. False resets
        // the load-more footer for the next page.
        inDelivaryViewModel.getLoadMoreEndMutableLiveData().observe(getViewLifecycleOwner(), (Boolean b) -> {
            if (b)
                nAdapter.getLoadMoreModule().loadMoreEnd(true);
            else
                nAdapter.getLoadMoreModule().loadMoreComplete();
        });
    }

    /**
     * Rows use the in-delivery layout, and setFragment hands this fragment to them. setUp receives
     * this fragment twice, because it implements both the refresh and the load-more listener.
     */
    public void initRecycle() {
        nAdapter = new NAdapter<>(R.layout.row_orders_in_delivary);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvDelivary.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvDelivary.setAdapter(nAdapter);
        nAdapter.setFragment(this);
        rlvDelivary.setUp(this, this);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is fetched again after returning from
        // order details.
        inDelivaryViewModel.onRefresh();
    }

    @Override
    public void onRefresh() {
        // The progress shown here is hidden when the view model posts false to the start-request
        // live data.
        rlvDelivary.showProgress();
        inDelivaryViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        inDelivaryViewModel.onLoadMore();
    }

}
