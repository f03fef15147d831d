/*
 * Shows the delivered and cancelled orders in a pull-to-refresh list with load-more paging. After
 * the view is bound, AfterView creates the view model and its observers, then the adapter. Refresh
 * and load-more callbacks are passed on to the view model. The view model reports back through
 * LiveData, which sets the adapter's rows, its empty message, the progress state and the
 * end-of-list state. Each resume asks for page 1 again.
 */
package com.app.preorder.modules.Home.Order.Delivered;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class DeliveredFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    DeliveredViewModel<TOrder> deliveredViewModel;
    NAdapter<TOrder> nAdapter;

    public NRecyclerView rlvWaitingOrders;

    /**
     * Runs once the list view has been looked up, which happens in onViewCreated, so the view
     * model exists before onResume calls it.
     */
    public void AfterView() {
        InitViewModel();
        initRecycle();
    }

    private void InitViewModel() {
        deliveredViewModel = new ViewModelProvider(this)
                .get(DeliveredViewModel.class);

        // LiveData holds back values until the view lifecycle is started, so these observers run
        // only after initRecycle below has created nAdapter.
        deliveredViewModel.getStartRequestMutableLiveData().observe(getViewLifecycleOwner(), b -> {
            if (!b)
                rlvWaitingOrders.hideProgress();
        });

        deliveredViewModel.getListDataMutableLiveData().observe(getViewLifecycleOwner(), tOrders -> {
            // An empty result clears the rows in place and shows the no-orders message, rather
            // than handing the empty list to the adapter.
            if (tOrders.isEmpty()) {
                nAdapter.getData().clear();
                nAdapter.notifyDataSetChanged();
                nAdapter.setEmptyMsg(getString(R.string.no_orders));
                return;
            }
            nAdapter.setNewInstance(tOrders);
            rlvWaitingOrders.setAdapter(nAdapter);
            nAdapter.notifyDataSetChanged();
        });

        deliveredViewModel.getLoadMoreEndMutableLiveData().observe(getViewLifecycleOwner(), b -> {
            if (b)
                nAdapter.getLoadMoreModule().loadMoreEnd(true);
            else
                nAdapter.getLoadMoreModule().loadMoreComplete();

        });
    }

    public void initRecycle() {

        nAdapter = new NAdapter<>(R.layout.row_orders_delivered);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        rlvWaitingOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvWaitingOrders.setAdapter(nAdapter);
        nAdapter.setFragment(this);
        rlvWaitingOrders.setUp(this, this);
    }

    @Override
    public void onRefresh() {
        deliveredViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        deliveredViewModel.onLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        deliveredViewModel.onRefresh();
    }
}
