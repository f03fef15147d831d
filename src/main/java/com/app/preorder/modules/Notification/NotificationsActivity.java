/*
 * Lists notifications with pull-to-refresh and load-more, driven by NotificationViewModel. The
 * refresh and load-more callbacks only forward to the view model. Its LiveData then feeds the
 * adapter and the loading state back to the list. Setup runs from AfterView once the views are
 * found.
 */
package com.app.preorder.modules.Notification;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.preorder.R;
import com.app.preorder.customViews.CustomActionBar;
import com.app.preorder.customViews.InerClassInterface;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.model.TNotification;
import com.app.preorder.modules.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class NotificationsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener, InerClassInterface {

    NRecyclerView rlvNotification;
    CustomActionBar actionBar;


    private NotificationViewModel<TNotification> notificationViewModel;
    NAdapter<TNotification> nAdapter;

    /**
     * Order matters: the observers use nAdapter, which initRecycle creates next, and initRecycle's
     * first startRequest needs the view model to exist.
     */
    public void AfterView() { //called once the views are bound
        initActionBar();
        InitViewModel();
        initRecycle();
    }



    public void initActionBar() {
        actionBar.setInerClasClickListener(this).setTittle(getResources().getString(R.string.more)).setMainTittle(getResources().getString(R.string.notification));
        // The action bar's save button is hidden on this screen.
        actionBar.txt_save.setVisibility(View.GONE);
    }
    private void InitViewModel() {
        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        notificationViewModel.getStartRequestMutableLiveData().observe(this, aBoolean -> {
            // A true value is ignored; progress is hidden only when a request ends, on success or
            // failure.
            if (!aBoolean) rlvNotification.hideProgress(); //stop all loading state
        });
        notificationViewModel.getListDataMutableLiveData().observe(this, tNotifications -> {
            if (tNotifications == null) return;
            // An empty list clears the adapter data and sets the message for its empty state. A
            // null list is skipped.
            if (tNotifications.size()==0){
                nAdapter.setEmptyMsg(getResources().getString(R.string.no_data));
                nAdapter.setNewInstance(null);
            }else {
                nAdapter.setNewInstance(tNotifications);
            }
        });
        notificationViewModel.getLoadMoreEndMutableLiveData().observe(this,aBoolean -> {
            // An empty page marks the end, so load-more stops. Otherwise the adapter is told this
            // load finished and may ask for more.
            if (aBoolean) nAdapter.getLoadMoreModule().loadMoreEnd(true); //No More
            else nAdapter.getLoadMoreModule().loadMoreComplete(); //Continue

        });
    }
    public void initRecycle() {
        nAdapter =new NAdapter<>(R.layout.row_notification);
        nAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);//Via Default Animation
        rlvNotification.setLayoutManager(new LinearLayoutManager(this));
        rlvNotification.setAdapter(nAdapter);
        // The activity is passed twice because it implements both the refresh and the load-more
        // listener.
        rlvNotification.setUp(this, this);
        // The first page is requested directly, with the counter still at 1.
        notificationViewModel.startRequest();


    }

    @Override
    public void onRefresh() {
        notificationViewModel.onRefresh();
    }

    @Override
    public void backClick() {
        finish();
    }

    @Override
    public void changeToolBartheme(int r, int g, int b) {

    }
    @Override
    public void onLoadMore() {
        notificationViewModel.onLoadMore();
    }
}
