/*
 * Hosts the order screens as four swipeable pages under a tab strip with custom tab headers. After
 * the views are bound, AfterView posts the tab setup. That setup fills tabItems, sets the
 * ViewPagerAdapter and then links the tabs to the pager with TabLayoutMediator, which needs the
 * pager's adapter set before attach. Tab headers take their selected look, title and badge from
 * tabItems by position, and the selection listener restyles the headers as the user moves between
 * tabs.
 */
package com.app.preorder.modules.Home.Order;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.preorder.R;
import com.app.preorder.helper.FontHelper;
import com.app.preorder.model.TabItem;
import com.app.preorder.modules.Home.Order.Delivered.DeliveredFragment;
import com.app.preorder.modules.Home.Order.Delivered.DeliveredFragment_;
import com.app.preorder.modules.Home.Order.InDelivary.InDelivaryFragment;
import com.app.preorder.modules.Home.Order.InDelivary.InDelivaryFragment_;
import com.app.preorder.modules.Home.Order.Packaging.PackagingFragment;
import com.app.preorder.modules.Home.Order.Packaging.PackagingFragment_;
import com.app.preorder.modules.Home.Order.Waiting.WaitingFragment;
import com.app.preorder.modules.Home.Order.Waiting.WaitingFragment_;
import com.app.preorder.modules.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment {
    /**
     * Tab descriptions read by position 0 to 3; the first one starts selected, matching the
     * pager's first page.
     */
    public ArrayList<TabItem> tabItems = new ArrayList<>();

    public ViewPager2 viewpagerOrders;
    public TabLayout tabLayout;

    public ViewPagerAdapter adapter;


    public void AfterView() {

        // Posting defers the tab setup to a later message on the current thread's looper, after
        // onViewChanged and onViewCreated have returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initTabLayoutWithCustomView();
            }
        });
    }

    private void initTabLayoutWithCustomView() {

        // Order here must match the page order in createFragment: waiting, packaging, in delivery,
        // delivered.
        tabItems.add(new TabItem(R.drawable.ic_waiting_orders, R.string.in_waiting, true));
        tabItems.add(new TabItem(R.drawable.ic_package_orders, R.string.in_packaging, false));
        tabItems.add(new TabItem(R.drawable.ic_package_orders, R.string.in_delivary, false));
        tabItems.add(new TabItem(R.drawable.ic_deliever_orders, R.string.delivered, false));

        InitViewPager();
        onCreateTabLayout();
    }

    private void InitViewPager() {

        adapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle());
        // A limit of 3 with four pages keeps every page created, so each tab's fragment stays
        // alive while another is shown.
        viewpagerOrders.setOffscreenPageLimit(3);
        viewpagerOrders.setAdapter(adapter);
        // Pages restored with the fragment are not made again by createFragment.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof WaitingFragment) adapter.waitingFragment = (WaitingFragment) fragment;
            if (fragment instanceof PackagingFragment) adapter.packagingFragment = (PackagingFragment) fragment;
            if (fragment instanceof InDelivaryFragment) adapter.delivaryFragment = (InDelivaryFragment) fragment;
            if (fragment instanceof DeliveredFragment) adapter.deliveredFragment = (DeliveredFragment) fragment;
        }
    }

    private void onCreateTabLayout() {
        new TabLayoutMediator(tabLayout, viewpagerOrders, (tab, position) -> {
            // Called by the mediator once per position to build that tab's custom header.
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            RelativeLayout tabHeader = (RelativeLayout) inflater.inflate(R.layout.row_tab_orders, null);
            View tabSelected = tabHeader.findViewById(R.id.viewSelected);
            tabSelected.setVisibility(tabItems.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);

            TextView tvNotiCount = tabHeader.findViewById(R.id.tvNotiCount);
            TextView tvTabTitle = tabHeader.findViewById(R.id.tvTabTitle);

            // The badge background is red for waiting and green for packaging and in delivery; the
            // delivered tab keeps the layout's own background.
            if (position == 0) {
                tvNotiCount.setBackgroundResource(R.drawable.shap_circle_red_corner);
            }
            if (position == 1) {
                tvNotiCount.setBackgroundResource(R.drawable.shap_circle_green_corner);
            }
            if (position == 2) {
                tvNotiCount.setBackgroundResource(R.drawable.shap_circle_green_corner);
            }

            // Concatenating with an empty string passes text to setText; an int alone would be
            // taken as a string resource id.
            tvNotiCount.setText("" + tabItems.get(position).getNotiCount());
            // A count of 0 hides the badge entirely.
            tvNotiCount.setVisibility(tabItems.get(position).getNotiCount() == 0 ? View.GONE : View.VISIBLE);
            tvTabTitle.setText(tabItems.get(position).getTitle());
            tvTabTitle.setTypeface(FontHelper.getTypeFace(tabItems.get(position).isSelected() ? FontHelper.FONT_TYPE.BOOK : FontHelper.FONT_TYPE.LIGHT));
            tvTabTitle.setSelected(tabItems.get(position).isSelected());
            tvTabTitle.setTextColor(tabItems.get(position).isSelected() ? getResources().getColor(R.color.text_color_red) : getResources().getColor(R.color.view_gray_ACACAC));

            tab.setCustomView(tabHeader);

        }).attach();

        // This listener only restyles headers and moves the pager; the mediator's own link keeps
        // pager swipes and tab selection in step.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchContent(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.viewSelected).setVisibility(View.VISIBLE);
                    TextView tvTabTitle = view.findViewById(R.id.tvTabTitle);
                    tvTabTitle.setSelected(true);
                    tvTabTitle.setTypeface(FontHelper.getTypeFace(FontHelper.FONT_TYPE.BOOK));
                    tvTabTitle.setTextColor(getResources().getColor(R.color.text_color_red));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.viewSelected).setVisibility(View.INVISIBLE);
                    TextView tvTabTitle = view.findViewById(R.id.tvTabTitle);
                    tvTabTitle.setSelected(false);
                    tvTabTitle.setTypeface(FontHelper.getTypeFace(FontHelper.FONT_TYPE.LIGHT));
                    tvTabTitle.setTextColor(getResources().getColor(R.color.view_gray_ACACAC));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Also called by onTabSelected when a tab is chosen.
     */
    public void switchContent(int pos) {
        viewpagerOrders.setCurrentItem(pos);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the page fragments and keeps a reference to each page it makes in the matching public
     * field.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {

        public WaitingFragment waitingFragment = null;
        public PackagingFragment packagingFragment = null;
        public InDelivaryFragment delivaryFragment = null;
        public DeliveredFragment deliveredFragment = null;

        public ViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int pos) {

            // Each case both stores and returns a new fragment, replacing any reference held for
            // that position.
            switch (pos) {
                case 0:
                    waitingFragment = WaitingFragment_.builder().build();
                    return waitingFragment;

                case 1:
                    packagingFragment = PackagingFragment_.builder().build();
                    return packagingFragment;
                case 2:
                    delivaryFragment = InDelivaryFragment_.builder().build();
                    return delivaryFragment;

                case 3:
                    deliveredFragment = DeliveredFragment_.builder().build();
                    return deliveredFragment;


                // Positions outside 0 to 3 are not requested by the pager while getItemCount
                // returns 4; this fallback is not stored in any field.
                default:
                    return WaitingFragment_.builder().build();
            }
        }

        @Override
        public int getItemCount() {
            // Must stay equal to the number of tabItems entries, which the mediator indexes by
            // position.
            return 4;
        }
    }
}
