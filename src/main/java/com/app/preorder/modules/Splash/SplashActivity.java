/*
 * Shows the splash layout and then decides where the app goes next. If the launch intent carries a
 * usable notification action, checkNotifications builds the target intent, and the splash finishes
 * and starts it at once. Otherwise the splash starts the two SplashViewModel requests and posts
 * NextScreenAction to run after SPLASH_TIME_OUT. NextScreenAction opens home for a logged-in user
 * with a token, or shows the login pop-up. onDestroy clears the handler, so a splash destroyed
 * before the delay ends never runs NextScreenAction.
 */
package com.app.preorder.modules.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.model.TConstant;
import com.app.preorder.model.TNotification;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Login.PopUpLogin;
import com.app.preorder.modules.Notification.NotificationsActivity_;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.app.preorder.modules.base.BaseActivity;

public class SplashActivity extends BaseActivity {


    /**
     * Delay in milliseconds before NextScreenAction runs, here 2.5 seconds.
     */
    private static final long SPLASH_TIME_OUT = 2500;
    SplashViewModel<TConstant> splashViewModel;
    public PopUpLogin popUpLogin;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature has to come before any content is added, so both window calls precede
        // super.onCreate and setContentView; adding content first makes requestFeature throw.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // a notification tap opens its target screen directly
        Intent iNotification = checkNotifications();
        if (iNotification != null) {
            // Finishing first keeps the splash out of the back stack behind the notification
            // target.
            this.finish();
            startActivity(iNotification);
        } else {


            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The provider scopes the view model to this activity; the raw class token is assigned
            // to a TConstant-typed reference through an unchecked conversion.
            splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
            splashViewModel.getStartRequestMutableLiveData().observe(this, aBoolean -> {

            });
            splashViewModel.getListDataMutableLiveData().observe(this, tConstants -> {


            });
            splashViewModel.startRequest();
            splashViewModel.getDiets();
            // Runs on the looper of the thread calling onCreate, after the full delay, whether or
            // not the two requests above have returned, unless the splash is destroyed first.
            handler.postDelayed(() -> NextScreenAction(), SPLASH_TIME_OUT);
        }

    }

    private void NextScreenAction() {
        // Both checks must pass; TextUtils.isEmpty treats null and "" alike, so a set login flag
        // with a missing token still leads to the login pop-up.
        if (MainApplication.sMyPrefs.ISLogin().get() && !TextUtils.isEmpty(MainApplication.sMyPrefs.UserAccessToken().get())) {
            // The three flags clear the current task, so home becomes its only activity and Back
            // from home does not return here.
            HomeActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            finish();
        } else {
            // The pop-up is inflated with the inflater of whatever activity
            // MainApplication.getBaseActivity returns, not necessarily this one.
            popUpLogin = (PopUpLogin) MainApplication.getBaseActivity().mLayoutInflater.inflate(R.layout.activity_login_pop_up, null);
            Utils.showPopup(popUpLogin, true, false, new Runnable() {
                @Override
                public void run() {

                }
            });
        }

    }

    /**
     * Returns null for no extras, a missing or zero i_action, or unparsable values. With
     * ORDER_STATUS and fk_i_data_id "0" it returns the home intent; with "42" it returns order
     * details for OrderId 42. Any other nonzero action returns the notifications list.
     */
    private Intent checkNotifications() {
        int iDataId = 0;
        if (getIntent().getExtras() == null)
            return null;

        try {
            // FCM puts the data values into the launch intent as Strings.
            int iAction = getIntent().hasExtra("i_action") ? Integer.parseInt(String.valueOf(getIntent().getExtras().get("i_action"))) : 0;
            iDataId = getIntent().hasExtra("fk_i_data_id") ? Integer.parseInt(String.valueOf(getIntent().getExtras().get("fk_i_data_id"))) : 0;
            if (iAction == 0) {
                return null;
            } else if (iAction == TNotification.NOTIFICATIONACTION.ORDER_STATUS.getValue()) {
                if (iDataId == 0)
                    return HomeActivity_.intent(this).get();
                return OrderDetailsActivity_.intent(this).OrderId(iDataId).get();
            } else {
                return NotificationsActivity_.intent(this).get();
            }
        } catch (Exception e) {
            // A value such as "abc" throws NumberFormatException, which is logged here before the
            // method returns null; appending "" turns a null message into the text "null".
            MainApplication.AndroidLog(e.getMessage() + "");
        }

        return null;
    }


    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // NextScreenAction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
