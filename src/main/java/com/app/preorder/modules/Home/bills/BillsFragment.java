/*
 * Shows the paged invoice list. Once its views are bound, AfterView wires observers onto a
 * BillsViewModel and then sets up the list, whose pull-to-refresh and load-more callbacks go to
 * the view model's page reset and page advance. The loading, list and end-of-pages LiveData drive
 * the progress indicator, the adapter content and the load-more state.
 */
package com.app.preorder.modules.Home.bills;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.preorder.R;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.model.TInvoices;
import com.app.preorder.modules.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BillsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    NAdapter<TInvoices> nAdapter;
    RecyclerView rlvMore;
    NRecyclerView rlvBills;
    BillsViewModel<TInvoices> billsViewModel;

    public void AfterView() {
        // Observers and the view model must exist before initRecycle, which starts the first
        // request.
        InitViewModel();
        initRecycle();
    }

    private void InitViewModel() {
        billsViewModel = new ViewModelProvider(this).get(BillsViewModel.class);
        billsViewModel.getStartRequestMutableLiveData().observe(getViewLifecycleOwner(), isLoading -> {
            if (!isLoading)
                rlvBills.hideProgress();

        });
        billsViewModel.getListDataMutableLiveData().observe(getViewLifecycleOwner(), invoices -> {
            // An empty list only sets the empty message; the adapter's data is replaced only when
            // invoices arrive.
            if (invoices.isEmpty())
                nAdapter.setEmptyMsg(getString(R.string.no_data));
            else
                nAdapter.setNewInstance(invoices);
        });
        billsViewModel.getLoadMoreEndMutableLiveData().observe(getViewLifecycleOwner(), isEmpty -> {
            // True when the last page came back empty, which ends load-more for the list;
            // otherwise the current load finishes and more can be requested.
            if (isEmpty) nAdapter.getLoadMoreModule().loadMoreEnd(true);
            else nAdapter.getLoadMoreModule().loadMoreComplete();
        });
    }

    public void initRecycle() {
        nAdapter = new NAdapter<TInvoices>(R.layout.row_bill);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rlvBills.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvBills.setAdapter(nAdapter);
        nAdapter.setFragment(this);
        rlvBills.setUp(this, this);
        billsViewModel.startRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page one.
        billsViewModel.onRefresh();
    }

    @Override
    public void onRefresh() {
        rlvBills.showProgress();
        billsViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        billsViewModel.onLoadMore();
    }
}
