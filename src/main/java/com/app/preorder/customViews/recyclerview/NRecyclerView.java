/*
 * Frame holding a RecyclerView, a SwipeRefreshLayout and a ProgressBar, all inflated from
 * my_recycler_view. Callers set an optional layout manager, empty layout and load-more view plus
 * the required NAdapter, then call one setUp overload, which attaches everything. setAdapter must
 * precede setUp, which otherwise throws. An observer on the adapter hides the progress bar and
 * stops the refresh spinner whenever the adapter reports a full data change.
 */
package com.app.preorder.customViews.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.preorder.R;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public class NRecyclerView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar mProgressBar;
    private NAdapter<?> nAdapter;
    private BaseLoadMoreView loadMoreView;
    private Context context;
    /**
     * Zero means no custom empty layout, and setUp then falls back to R.layout.empty_view.
     */
    private int empty_view = 0;
    /**
     * Defaults to a vertical LinearLayoutManager. Only setUp applies it, so a replacement must be
     * set before setUp.
     */
    private RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

    public NRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public NRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.my_recycler_view, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.my_swipe_refresh);
        mProgressBar = (ProgressBar) findViewById(R.id.my_progress_view);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(NAdapter<?> nAdapter) {
        this.nAdapter = nAdapter;
        if (nAdapter == null) throw new RuntimeException("adapter is null");
        // Only onChanged is overridden, so item-range notifications such as notifyItemInserted
        // leave the progress bar and spinner as they are.
        nAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mProgressBar.setVisibility(GONE);
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    public void setEmptyView(int emptyView) {
        this.empty_view = emptyView;
    }

    public void setUp() {
        mRecyclerView.setLayoutManager(layoutManager);
        if (nAdapter == null)
            throw new RuntimeException("cant setUp without setAdapter");
        nAdapter.setEmptyView(empty_view == 0 ? R.layout.empty_view : empty_view);
        mRecyclerView.setAdapter(nAdapter);
        // Plain setUp turns pull-to-refresh off; the overload that takes a refresh listener
        // switches it back on right after.
        mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * Calls the refresh setup first, because that path runs setUp's adapter check before the
     * load-more module is touched. A load-more view only takes effect if setLoadMoreView was
     * called before this.
     */
    public void setUp(SwipeRefreshLayout.OnRefreshListener onRefreshListener, OnLoadMoreListener onLoadMoreListener) {
        setUp(onRefreshListener);
        if (loadMoreView != null) {
            nAdapter.getLoadMoreModule().setLoadMoreView(loadMoreView);
        }
        nAdapter.getLoadMoreModule().setOnLoadMoreListener(onLoadMoreListener);
        nAdapter.getLoadMoreModule().setAutoLoadMore(true);
        nAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

    }

    public void setUp(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        setUp();
        mSwipeRefreshLayout.setEnabled(true);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);

    }

    public void hideProgress() {
        mProgressBar.setVisibility(GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showProgress() {
        // Clearing the list and notifying fires the observer, which hides the progress bar. Making
        // it visible only after that is what leaves it shown until the next full change.
        nAdapter.getData().clear();
        nAdapter.notifyDataSetChanged();
        mProgressBar.setVisibility(VISIBLE);
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {

        this.loadMoreView = loadMoreView;
    }
}
