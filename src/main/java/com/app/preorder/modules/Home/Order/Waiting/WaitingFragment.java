/*
 * Shows the pending orders in a paged list and lets each row accept or cancel its order. AfterView
 * attaches the observers, sets up the recycler and sends the first request. From then on the view
 * model's LiveData drive the list rows, the load-more state, the progress indicator, the loading
 * dialog and the first order tab's count. Swipe refresh, load-more and onResume all go through the
 * view model, which holds the page number. After a successful status change, this list and the
 * packaging tab's list both reload through HomeActivity's adapters.
 */
package com.app.preorder.modules.Home.Order.Waiting;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.model.TOrder;
import com.app.preorder.model.TabItem;
import com.app.preorder.modules.Home.HomeActivity;
import com.app.preorder.modules.base.BaseActivity;
import com.app.preorder.modules.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.HashMap;

public class WaitingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    NAdapter<TOrder> nAdapter;
    NRecyclerView rlvWaitingOrders;

  /**
   * Obtained with ViewModelProvider(this), so it is scoped to this fragment and keeps its page
   * counter and list LiveData across view recreation.
   */
  private WaitingViewModel<TOrder> waitingViewModel;

    /**
     * rlvWaitingOrders must already be assigned, because initRecycle uses it. startRequest runs
     * last, after the observers and the adapter it feeds are in place.
     */
    public void AfterView() {
        InitViewModel();
        initRecycle();
        waitingViewModel.startRequest();
    }

    private void InitViewModel() {
        waitingViewModel = new ViewModelProvider(this).get(WaitingViewModel.class);


        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and attached again each time AfterView runs for a new view.
        waitingViewModel.getBaseModelMutableLiveData().observe(getViewLifecycleOwner(), response -> {
           if (response == null){
               return;
           }

          // The server's total count of pending orders becomes the number shown on the first order
          // tab; for example, 7 pending orders give the tab a count of 7.
          int i_total_objects = response.getPagination().i_total_objects;

          // Skips the tab update until the order screen's tab layout exists and has at least one
          // tab.
          if (((HomeActivity) getContext()).mAdapter.orderFragment.tabLayout == null || ((HomeActivity) getContext()).mAdapter.orderFragment.tabLayout.getTabCount() == 0) {
              return;
          }
          ((HomeActivity) getContext()).mAdapter.orderFragment.tabItems.set(0, new TabItem(R.drawable.ic_waiting_orders, i_total_objects, R.string.in_waiting, false));
          ((HomeActivity) getContext()).mAdapter.orderFragment.viewpagerOrders.getAdapter().notifyDataSetChanged();
        });

        // Only false is acted on: it stops the recycler's progress indicator after each list
        // response or failure.
        waitingViewModel.getStartRequestMutableLiveData().observe(getViewLifecycleOwner(), loading -> {
           if (!loading){
               rlvWaitingOrders.hideProgress();
           }
        });
        waitingViewModel.getListDataMutableLiveData().observe(getViewLifecycleOwner(), list -> {
            // An empty list clears the adapter's rows in place and shows the no-orders message. A
            // failed page-1 request posts an empty list too.
            if (list.isEmpty()) {
                nAdapter.getData().clear();
                nAdapter.notifyDataSetChanged();
                nAdapter.setEmptyMsg(getString(R.string.no_orders));
            } else {
                // A non-empty result replaces the rows and also reloads the packaging tab's list,
                // once the order tabs' pager exists: tabs restored with Home start before it.
                nAdapter.setNewInstance(list);
                rlvWaitingOrders.setAdapter(nAdapter);
                nAdapter.notifyDataSetChanged();

                if (((HomeActivity) getActivity()).mAdapter.orderFragment.adapter != null)
                    ((HomeActivity) getActivity()).mAdapter.orderFragment.adapter.packagingFragment.onRefresh();
            }
        });
        // The host activity must extend BaseActivity; true shows its loading dialog with the
        // waiting text and false hides it.
        waitingViewModel.changeStateProgress.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                ((BaseActivity)getActivity()).showLoading(getResources().getString(R.string.waiting));
            } else {
                ((BaseActivity)getActivity()).hideLoading();
            }
        });

        // An empty page ends load-more; any other page only completes the current load, so
        // scrolling can request the next one.
        waitingViewModel.getLoadMoreEndMutableLiveData().observe(getViewLifecycleOwner(), loadingEnd -> {
           if (loadingEnd){
               nAdapter.getLoadMoreModule().loadMoreEnd(true);
           }else {
               nAdapter.getLoadMoreModule().loadMoreComplete();
           }
        });

        waitingViewModel.changeStateResult.observe(getViewLifecycleOwner(), success -> {
           // After a successful accept or cancel, this list reloads from page 1 and the packaging
           // list reloads as well, once the order tabs' pager exists.
           if (success){
               onRefresh();
               if (((HomeActivity)getActivity()).mAdapter.orderFragment.adapter != null)
                   ((HomeActivity)getActivity()).mAdapter.orderFragment.adapter.packagingFragment.onRefresh();
           }
        });
    }

    /**
     * Reloads from page 1 on every resume. On first display this follows the request from
     * AfterView, so page 1 is requested twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        waitingViewModel.onRefresh();
    }

    /**
     * Builds the adapter with the waiting-row layout and hands it this fragment, which WaitingRow
     * keeps through FragmentInstance to send status changes.
     */
    public void initRecycle() {
        nAdapter = new NAdapter<TOrder>(R.layout.row_orders_waiting);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvWaitingOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvWaitingOrders.setAdapter(nAdapter);
        nAdapter.setFragment(WaitingFragment.this);

        // Passes this fragment as both the swipe-refresh listener and the load-more listener.
        rlvWaitingOrders.setUp(this, this);

    }

    @Override
    public void onRefresh() {
        // Resets the view model to page 1 and reloads.
        waitingViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advances the view model's page and requests it.
        waitingViewModel.onLoadMore();
    }

    /**
     * Sends i_order_id and the enum's e_status value; the outcome comes back through
     * changeStateResult, observed in InitViewModel.
     */
    public void sendChangeOrderStatus(int iOrderId, TOrder.STATUS_ORDER status) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("i_order_id", iOrderId);
        param.put("e_status", status.getValue());
        waitingViewModel.sendChangeStatus(param);
    }

}
