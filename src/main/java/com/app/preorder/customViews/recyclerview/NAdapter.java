/*
 * Generic list adapter, built on BaseQuickAdapter with load-more and drag support, that leaves row
 * binding to each row's own view. The root view of every row must implement ViewBinder. convert
 * passes it this adapter, the fragment given through setFragment, the item and the row's position.
 * setLoadMore and setEmptyMsg configure paging and the empty state, and NRecyclerView drives this
 * same adapter.
 */
package com.app.preorder.customViews.recyclerview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;
import com.app.preorder.modules.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    private BaseFragment baseFragment;

    public NAdapter(int layoutResId) {
        super(layoutResId);
    }


    public NAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // A row whose root view is not a ViewBinder makes convert throw a RuntimeException, so the
        // layout passed as layoutResId needs such a root.
        if (helper.itemView instanceof ViewBinder) {
            ((ViewBinder<T>) helper.itemView).AdapterInstance(this);
            ((ViewBinder<T>) helper.itemView).FragmentInstance(baseFragment);
            ((ViewBinder<T>) helper.itemView).bindViews(item, helper.getAdapterPosition());
        } else throw new RuntimeException("view must implements viewbinder interface");
    }


    /**
     * With a null loadMoreView the module keeps its current load-more view. Automatic loading and
     * loading on a short first page are switched on in every call.
     */
    public void setLoadMore(BaseLoadMoreView loadMoreView, OnLoadMoreListener onLoadMoreListener) {
        if (loadMoreView != null) {
            this.getLoadMoreModule().setLoadMoreView(loadMoreView);
        }
        this.getLoadMoreModule().setOnLoadMoreListener(onLoadMoreListener);
        this.getLoadMoreModule().setAutoLoadMore(true);
        this.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public void setEmptyMsg(String msg) {
        // A null or empty message leaves the current empty view unchanged.
        if (TextUtils.isEmpty(msg))return;
        View view = MainApplication.getBaseActivity().getLayoutInflater().inflate(R.layout.empty_view, null, false);
        ((TextView) view.findViewById(R.id.text)).setText(msg);
        setEmptyView(view);
    }

    public BaseFragment getFragment() {
        return baseFragment;
    }

    public void setFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }
}
