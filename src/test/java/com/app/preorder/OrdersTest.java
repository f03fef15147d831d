package com.app.preorder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.api.controller.ConstantController;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Home.Order.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

public class OrdersTest extends AppTest {

    @Test
    public void explore() throws Exception {
        long t0=System.currentTimeMillis();
        signIn();
        System.out.println("EXPLORE t signin "+(System.currentTimeMillis()-t0));
        RetrofitHelper.getRetrofit().create(ConstantController.class).getConstant(new HashMap<>()).execute();
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        waitFor(() -> home.mAdapter.orderFragment != null && home.mAdapter.orderFragment.adapter != null
                && home.mAdapter.orderFragment.adapter.waitingFragment != null);
        System.out.println("EXPLORE t home "+(System.currentTimeMillis()-t0));
        OrderFragment of = home.mAdapter.orderFragment;
        RecyclerView rv = of.adapter.waitingFragment.getView().findViewById(R.id.my_recyclerView);
        waitFor(() -> rv.getAdapter() != null && ((NAdapter<?>) rv.getAdapter()).getData().size() > 0);
        System.out.println("EXPLORE data " + ((NAdapter<?>) rv.getAdapter()).getData().size() + " children " + rv.getChildCount());
        System.out.println("EXPLORE frags " + of.adapter.packagingFragment + " " + of.adapter.delivaryFragment + " " + of.adapter.deliveredFragment);
        System.out.println("EXPLORE tabs " + of.tabLayout.getTabCount() + " items " + of.tabItems.size());
        for (int i = 0; i < of.tabLayout.getTabCount(); i++) {
            View cv = of.tabLayout.getTabAt(i).getCustomView();
            System.out.println("EXPLORE tab " + i + " " + ((TextView) cv.findViewById(R.id.tvNotiCount)).getText() + " vis " + cv.findViewById(R.id.tvNotiCount).getVisibility() + " noti " + of.tabItems.get(i).getNotiCount());
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        System.out.println("EXPLORE children after idleFor " + rv.getChildCount()+" t "+(System.currentTimeMillis()-t0));
        System.out.println("EXPLORE rv " + rv.getWidth()+"x"+rv.getHeight()+" att "+rv.isAttachedToWindow()+" lr "+rv.isLayoutRequested()+" vp "+of.viewpagerOrders.getWidth()+"x"+of.viewpagerOrders.getHeight()+" decor "+home.getWindow().getDecorView().getWidth()+" lm "+rv.getLayoutManager());
        if (rv.getChildCount() > 0) {
            View row = rv.getChildAt(0);
            System.out.println("EXPLORE row " + ((TextView) row.findViewById(R.id.tvNumber)).getText() + " | " + ((TextView) row.findViewById(R.id.tvPrice)).getText() + " | " + ((TextView) row.findViewById(R.id.tvDate)).getText() + " | " + ((TextView) row.findViewById(R.id.tvWaitingCount)).getText());
        }
    }
}
