/*
 * The home screen. It holds five tab pages in a ViewPager2, driven by a TabLayout with custom tab
 * views. It also shows a notification icon whose image depends on the unread count loaded by
 * HomeDataViewModel, and it runs Play Core in-app update checks. AfterView must run only after the
 * view fields (viewPager, tabLayout, imgNotification) are assigned. It then sets up, in order, the
 * tabs, the view model and the update manager, and finally starts an immediate-update check.
 * Permission and crop results are passed to the profile page through the adapter's stored fragment
 * references.
 */
package com.app.preorder.modules.Home;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.helper.PermissionMangerHelper;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.model.TConstant;
import com.app.preorder.model.TNotificationCount;
import com.app.preorder.model.TabItem;
import com.app.preorder.modules.Home.Meal.MealFragment;
import com.app.preorder.modules.Home.Meal.MealFragment_;
import com.app.preorder.modules.Home.More.MoreFragment;
import com.app.preorder.modules.Home.More.MoreFragment_;
import com.app.preorder.modules.Home.Order.OrderFragment;
import com.app.preorder.modules.Home.Order.OrderFragment_;
import com.app.preorder.modules.Home.Profile.ProfileFragment;
import com.app.preorder.modules.Home.Profile.ProfileFragment_;
import com.app.preorder.modules.Home.bills.BillsFragment;
import com.app.preorder.modules.Home.bills.BillsFragment_;
import com.app.preorder.modules.Notification.NotificationsActivity_;
import com.app.preorder.modules.base.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

/**
 * Activity logic with no layout of its own. The view fields below are filled by HomeActivity_,
 * which then calls AfterView.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Request code matched in onRequestPermissionsResult; a granted result opens the profile
     * page's file picker.
     */
    private static final int REQUEST_PERMISSIONS = 4031;
    /**
     * Request code for the cover-image picker permission; a granted result calls
     * initFilePickerCover on the profile page.
     */
    private static final int REQUEST_PERMISSIONSCover = 4032;
    private static final int REQUEST_PERMISSIONSCrop = 4033;
    private static final int REQUEST_CODE_FLEXIBLE_UPDATE = 1546;
    /**
     * Created in InitUpdate and read by inAppUpdate, so InitUpdate must run first.
     */
    private Task<AppUpdateInfo> appUpdateInfoTask;
    private AppUpdateManager mAppUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * Set to IMMEDIATE in AfterView, after InitUpdate. It is used both for the launch-time update
     * check and for resuming an update flow in onResume.
     */
    private int inAppUpdateType;
    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult to show the
     * download outcome.
     */
    private int RC_APP_UPDATE = 999;
    /**
     * Stays null until InitViewModel runs, which is why UpdateData and onResume check it before
     * use.
     */
    HomeDataViewModel<TNotificationCount> homeDataViewModel;
    NRecyclerView nRecyclerView;

    ImageView imgNotification;

    ViewPager2 viewPager;
    public TabLayout tabLayout;

    public ViewPagerAdapter mAdapter;
    private ArrayList<TabItem> tabItems;

    LayoutInflater layoutInflater;

    /**
     * Runs when imgNotification is clicked; the click handler is wired in
     * HomeActivity_.onViewChanged.
     */
    public void getNotifications() {
        NotificationsActivity_.intent(this).start();
    }

    /**
     * Besides creating pages, the adapter keeps the latest fragment made for each position in
     * public fields. The activity uses them to forward permission and crop results to the profile
     * page.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle) {
            super(supportFragmentManager, lifecycle);
        }

        public OrderFragment orderFragment;
        public MealFragment mealFragment = null;
        public BillsFragment billsFragment = null;
        public MoreFragment moreFragment = null;
        public ProfileFragment profileFragment = null;

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    orderFragment = OrderFragment_.builder().build();
                    return orderFragment;
                case 1:
                    mealFragment = MealFragment_.builder().build();
                    return mealFragment;
                case 2:
                    billsFragment = BillsFragment_.builder().build();
                    return billsFragment;
                case 3:
                    profileFragment = ProfileFragment_.builder().build();
                    return profileFragment;
                case 4:
                    moreFragment = MoreFragment_.builder().build();
                    return moreFragment;
                default:
                    return OrderFragment_.builder().build();
            }
        }

        @Override
        public int getItemCount() {
            // Must equal the number of tabItems entries. TabLayoutMediator calls
            // tabItems.get(position) for each page, so a larger count would index past the list.
            return 5;
        }
    }

    public void AfterView() {
        // Stores the currency label from the local constants table in the application before any
        // page needs it. The lookup result is used directly, so a missing CURRENCY entry would
        // throw here.
        MainApplication.setS_currency(DatabaseHelper.getInstance().getConstant().getItemByKey(TConstant.KEYSTYPE.CURRENCY.getValue()).getNameWithLang());
        tabLayout.setPadding(0, 0, 0, 0);

        // Tabs and pager come first so the pages exist. The view model is next so onResume's
        // refresh has a target. InitUpdate must precede inAppUpdate because it creates
        // appUpdateInfoTask and the manager.
        InitTabsLayout();
        InitViewModel();
        InitUpdate();
        inAppUpdateType = AppUpdateType.IMMEDIATE;
        inAppUpdate();
    }


    /**
     * Shows a one-off dialog, only on phones from one device manufacturer, offering to open this
     * app's notification settings so the user can enable sound.
     */
    private void checkSoundNotafications() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            // The preference is set to true only when the user picks yes. Choosing no leaves it
            // false, so the dialog appears again on the next onResume.
            if (!MainApplication.sMyPrefs.NotificationSoundSettings().get()) {
                SweetAlertDialogHelper.getInstance().setS_title(getString(R.string.sound_setting_title))
                        .setS_msg(getString(R.string.sound_setting_msg)).setS_yes(getString(R.string.sound_setting_yes))
                        .setS_no(getString(R.string.sound_setting_no))
                        .setDialogType(SweetAlertDialog.WARNING_TYPE).setB_Cancelable(false)
                        .setRunYesBtn(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is saved before leaving for the settings screen, so
                                // returning to the app does not show the dialog again.
                                MainApplication.sMyPrefs.NotificationSoundSettings().put(true);
                                Intent intent = new Intent();
                                // The extras are filled under both the older keys and the
                                // platform's EXTRA_APP_PACKAGE key, so the app notification
                                // settings screen can find this package on older and newer Android
                                // releases.
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("app_package", getPackageName());
                                intent.putExtra("app_uid", getApplicationInfo().uid);
                                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                                startActivity(intent);
                            }
                        }).setRunNoBtn(new Runnable() {
                    @Override
                    public void run() {

                    }
                }).show();
            }
        }
    }

    private void InitViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        homeDataViewModel = new ViewModelProvider(this).get(HomeDataViewModel.class);
        homeDataViewModel.getStartRequestMutableLiveData().observe(this, startRequest -> {
        });
        homeDataViewModel.getListDataMutableLiveData().observe(this, tNotifications -> {
            // HomeDataViewModel posts an empty list on error or failure. The icon then keeps its
            // current image.
            if (tNotifications.isEmpty()) return;
            // Only the first element is read; a count of 1 or more shows the "new" icon, and 0
            // shows the all-seen icon.
            if (tNotifications.get(0).getI_notification_count() > 0) {
                imgNotification.setBackground(getResources().getDrawable(R.drawable.ic_notification_new));
            } else {
                imgNotification.setBackground(getResources().getDrawable(R.drawable.ic_notif_all_seen));
            }
        });
    }

    private void InitTabsLayout() {
        tabItems = new ArrayList<>();
        // Only the first item starts as selected, so only the orders tab shows its indicator when
        // the views are first built.
        tabItems.add(new TabItem(R.drawable.tab_orders, R.string.orders, true));
        tabItems.add(new TabItem(R.drawable.tab_meals, R.string.meals, false));
        tabItems.add(new TabItem(R.drawable.tab_bills, R.string.bills, false));
        tabItems.add(new TabItem(R.drawable.tab_profile, R.string.profile, false));
        tabItems.add(new TabItem(R.drawable.tab_more, R.string.more, false));
        // The pager must have its adapter before TabLayoutMediator.attach in onCreateTabLayout,
        // because the mediator builds one tab per adapter item.
        InitViewPager();
        onCreateTabLayout();
        switchContent(0);
        // getTabAt(0) is non-null only because the mediator has already created the tabs.
        tabLayout.getTabAt(0).select();

        // The two-argument getColor overload exists from API 23 (M), hence the version check.
        // Below that, the default indicator color stays.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent, null));
        }
    }

    public void switchContent(int id) {// load fragment when user' select tab
        viewPager.setCurrentItem(id);
    }

    private void onCreateTabLayout() {
        // Called once per position: it inflates row_tab, fills the icon and title from tabItems,
        // and shows the viewSelected bar based on the item's initial selected flag.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            FrameLayout view = (FrameLayout) LayoutInflater.from(HomeActivity.this).inflate(R.layout.row_tab, null);
            ((ImageView) view.findViewById(R.id.image_icon)).setImageResource(tabItems.get(position).getIcon());
            ((TextView) view.findViewById(R.id.txt_tap_tittle)).setText(tabItems.get(position).getTitle());
            view.findViewById(R.id.viewSelected).setVisibility(tabItems.get(position).isSelected() ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);

        }).attach();
        // Selection after startup is tracked here rather than in tabItems, by toggling each tab's
        // viewSelected bar on select and unselect.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the selected tab's position so the page and the tab stay in
                // step.
                switchContent(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.viewSelected).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.viewSelected).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    private void InitViewPager() {
        // The adapter gets the activity's lifecycle and fragment manager, so it can restore pages
        // itself after the activity is recreated.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(mAdapter);
        // Pages restored with the activity are not made again by createFragment.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFragment) mAdapter.orderFragment = (OrderFragment) fragment;
            if (fragment instanceof ProfileFragment) mAdapter.profileFragment = (ProfileFragment) fragment;
        }
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // recreated when the user switches between them.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // The result is checked again through PermissionMangerHelper, not from
                // grantResults, before the profile page opens its picker.
                if (PermissionMangerHelper.havePermission(this, REQUEST_PERMISSIONS, true, true, false, false, false)) {//permission success
                    mAdapter.profileFragment.initFilePicker();
                }
                break;
            case REQUEST_PERMISSIONSCover:
                if (PermissionMangerHelper.havePermission(this, REQUEST_PERMISSIONSCover, true, true, false, false, false)) {//permission success
                    mAdapter.profileFragment.initFilePickerCover();
                }
                break;
        }
    }

    /**
     * Called from HomeActivity_.onActivityResult when the request code is UCrop's crop code; the
     * result is handed to the profile page unchanged.
     */
    void onResultCrop(int resultCode, Intent data) {
        mAdapter.profileFragment.onResultCrop(resultCode, data);
    }

    /**
     * Re-fetches the unread notification count. It is safe to call before InitViewModel because of
     * the null check.
     */
    public void UpdateData() {
        if (homeDataViewModel != null)
            homeDataViewModel.startRequest();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the notification icon and the sound-settings
        // check are refreshed each time.
        UpdateData();
        checkSoundNotafications();
        try {
            // The first query resumes an immediate update that the app started earlier but that is
            // still in progress, for example after the user left the update screen.
            mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        mAppUpdateManager.startUpdateFlowForResult(
                                info, inAppUpdateType, this, RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            });
            // The second query covers an update that finished downloading while the app was in the
            // background; the snackbar offers to install it.
            mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (homeDataViewModel != null) {
            homeDataViewModel.startRequest();
        }
        super.onResume();
    }

    /**
     * Displays the snackbar notification and call to action.
     * Needed only for Flexible app update
     */
    private void popupSnackbarForCompleteUpdate() {
        try {
            // Anchored to the pager and shown with no timeout, so it stays until the user acts on
            // it or it is replaced.
            Snackbar snackbar =
                    Snackbar.make(
                            findViewById(R.id.viewpager),
                            "An update has just been downloaded.\nRestart to update",
                            Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("INSTALL", view -> {
                if (mAppUpdateManager != null) {
                    // completeUpdate installs the downloaded update and restarts the app.
                    mAppUpdateManager.completeUpdate();
                }
            });


            snackbar.setActionTextColor(
                    getResources().getColor(R.color.colorAccent));
            snackbar.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Needed only for FLEXIBLE update
     */
    @Override
    protected void onDestroy() {
        // Removes the listener registered in InitUpdate. mAppUpdateManager is set in AfterView, so
        // this relies on AfterView having run.
        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        super.onDestroy();
    }

    void InitUpdate() {
        // Creates instance of the manager.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task that you use to check for an update.
        appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();

        // Create a listener to track request state updates.
        installStateUpdatedListener = state -> {
            // Fires during a flexible download whenever the install state changes; only the
            // DOWNLOADED state shows the install prompt.
            if (state.installStatus() == InstallStatus.DOWNLOADED)
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                popupSnackbarForCompleteUpdate();
        };
// Before starting an update, register a listener for updates.
        mAppUpdateManager.registerListener(installStateUpdatedListener);
    }

    private void inAppUpdate() {
        try {
            // Uses the task created in InitUpdate. If it has already completed, the listener still
            // runs with the stored result.
            appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // The flow starts only when the store reports a new version and that version
                    // allows the current update type (IMMEDIATE, set in AfterView).
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(inAppUpdateType)) {
                        try {
                            mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, inAppUpdateType, HomeActivity.this, RC_APP_UPDATE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the update flow are handled here. Any other result code, such as the
        // crop result, is handled in HomeActivity_.
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "App download starts...", Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "App download canceled.", Toast.LENGTH_LONG).show();
            } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Toast.makeText(this, "App download failed.", Toast.LENGTH_LONG).show();
            }
        }
    }


}
