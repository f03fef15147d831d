/*
 * Shows a paged, pull-to-refresh list of orders whose status is IN_PROGRESS or DONE, and lets each
 * row change an order's status or send a notification. AfterView must run once the list view is
 * bound: it creates the view model, subscribes to its LiveData, sets up the adapter and then asks
 * for the first page. Refresh and load-more are passed on to the view model, and the list, paging
 * flag and progress values it posts drive the adapter and the loading dialog. Rows call back
 * through sendChangeOrderStatus and sendNotification. A successful status change reloads this list
 * and the sibling order tabs.
 */
package com.app.preorder.modules.Home.Order.Packaging;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TOrder;
import com.app.preorder.model.TabItem;
import com.app.preorder.modules.Home.HomeActivity;
import com.app.preorder.modules.base.BaseActivity;
import com.app.preorder.modules.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.HashMap;

public class PackagingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


    /**
     * Set by the subclass from the layout before AfterView runs, and cleared when the view is
     * destroyed.
     */
    NRecyclerView rlvPackaging;

    /**
     * The observers and adapter must exist before startRequest, because the response callbacks
     * post to LiveData whose observers use nAdapter.
     */
    public void AfterView() {
        InitViewModel();
        initRecycle();
        packagingViewModel.startRequest();
    }

    private PackagingViewModel<TOrder> packagingViewModel;


    private void InitViewModel() {

        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance and
        // its page counter survive configuration changes.
        packagingViewModel = new ViewModelProvider(this).get(PackagingViewModel.class);
        // The response total feeds the count on the second order tab (index 1). This is skipped
        // until the tab layout exists and has tabs. For example, a response with i_total_objects 7
        // replaces that tab item with a count of 7 and redraws the pager.
        packagingViewModel.getBaseModelMutableLiveData().observe(getViewLifecycleOwner(), baseResponse -> {
            if (baseResponse == null) return;
            int i_total_objects = baseResponse.getPagination().i_total_objects;
            if (((HomeActivity) getContext()).mAdapter.orderFragment.tabLayout != null && ((HomeActivity) getContext()).mAdapter.orderFragment.tabLayout.getTabCount() != 0) {

                ((HomeActivity) getContext()).mAdapter.orderFragment.tabItems.set(1, new TabItem(R.drawable.ic_package_orders, i_total_objects, R.string.in_packaging, false));

                ((HomeActivity) getContext()).mAdapter.orderFragment.viewpagerOrders.getAdapter().notifyDataSetChanged();
            }

        });

        // Stops the list's refresh indicator when a request ends. A true value leaves it as it is.
        this.packagingViewModel.getStartRequestMutableLiveData().observe(getViewLifecycleOwner(), isStartRequest -> {
            if (!isStartRequest) {
                rlvPackaging.hideProgress();
            }
        });

        this.packagingViewModel.getListDataMutableLiveData().observe(getViewLifecycleOwner(), list -> {
            // An empty list clears the existing adapter data instead of replacing it, so the empty
            // message is shown. A failed first page also arrives here as an empty list.
            if (list.isEmpty()) {
                nAdapter.getData().clear();
                nAdapter.notifyDataSetChanged();
                nAdapter.setEmptyMsg(getString(R.string.no_orders));
                return;
            }

            // A non-empty list replaces the adapter's data wholesale, and the adapter is set on
            // the list again before redrawing.
            nAdapter.setNewInstance(list);
            this.rlvPackaging.setAdapter(nAdapter);
            nAdapter.notifyDataSetChanged();
        });

        // Drives the blocking loading dialog for status changes: the view model sets it true when
        // a change is sent, and false when a page load returns.
        packagingViewModel.changeStateProgress.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                ((BaseActivity) getActivity()).showLoading(getResources().getString(R.string.waiting));
            } else {
                ((BaseActivity) getActivity()).hideLoading();
            }
        });

        // True when the fetched page was empty, which stops load-more and shows its end state.
        // Otherwise the current load-more finishes and can fire again.
        this.packagingViewModel.getLoadMoreEndMutableLiveData().observe(getViewLifecycleOwner(), loadMoreEnds -> {
            if (loadMoreEnds) {
                nAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                nAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        // The loading dialog is hidden before the null check, so a failed call or an empty body
        // still dismisses it. In that case nothing else happens.
        packagingViewModel.changeStateResult.observe(getViewLifecycleOwner(), statusResponse -> {
            ((HomeActivity) getActivity()).hideLoading();
            if (statusResponse == null) return;

            if (statusResponse.getStatus()) {
                // A status change moves the order between tabs, so this list and the delivery and
                // delivered lists are all reloaded (those once the order tabs' pager exists: tabs
                // restored with Home start before it).
                onRefresh();
                if (((HomeActivity) getActivity()).mAdapter.orderFragment.adapter != null) {
                    ((HomeActivity) getActivity()).mAdapter.orderFragment.adapter.delivaryFragment.onRefresh();
                    ((HomeActivity) getActivity()).mAdapter.orderFragment.adapter.deliveredFragment.onRefresh();
                }

            } else {
                // A false status shows the server's message in an error dialog, and the list stays
                // as it is.
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(statusResponse.getMessage())
                        .setDialogType(SweetAlertDialog.ERROR_TYPE)
                        .show();
            }
        });
    }

    NAdapter<TOrder> nAdapter;

    public void initRecycle() {
        // Each row uses row_orders_packaging. setFragment hands this fragment to the adapter, and
        // PackagingRow keeps it through FragmentInstance to call the send methods.
        this.nAdapter = new NAdapter(R.layout.row_orders_packaging);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvPackaging.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rlvPackaging.setAdapter(nAdapter);
        nAdapter.setFragment(this);
        // This fragment is both the swipe-refresh listener and the load-more listener.
        rlvPackaging.setUp(this, this);

    }

    /**
     * Reloads page 1 whenever the fragment resumes, without showing the refresh indicator.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.packagingViewModel.onRefresh();
    }

    /**
     * Called by the swipe gesture and after successful status changes, including changes made from
     * this tab.
     */
    @Override
    public void onRefresh() {
        this.rlvPackaging.showProgress();
        this.packagingViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        this.packagingViewModel.onLoadMore();
    }


    /**
     * Sends the order id and the enum's server value under i_order_id and e_status. The outcome
     * returns through changeStateResult.
     */
    public void sendChangeOrderStatus(int OrderId, TOrder.STATUS_ORDER status_order) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("i_order_id", OrderId);
        map.put("e_status", status_order.getValue());
        this.packagingViewModel.sendChangeStatus(map);
    }

    /**
     * The loading dialog shown here is hidden by the view model when the call returns, whether it
     * succeeded or failed.
     */
    public void sendNotification(int pkIId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("i_order_id", pkIId);
        MainApplication.getBaseActivity().showLoading(getString(R.string.send_notification));
        this.packagingViewModel.sendNotification(map);

    }
}
