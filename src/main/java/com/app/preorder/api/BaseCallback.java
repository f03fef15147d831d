/*
 * A Retrofit callback base that reacts to HTTP 401 responses and to request failures. A 401 opens
 * a confirmation dialog whose yes button signs the user out. Signing out deletes the stored user,
 * clears the login and location preferences, and restarts the splash screen in a new task.
 * Failures show a toast chosen by the exception type.
 */
package com.app.preorder.api;

import android.content.Intent;
import android.util.Log;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.modules.Splash.SplashActivity_;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base Callback to avoid adding some code to each callback
 */
public class BaseCallback<T> implements Callback<T> {


    /**
     * The stored user is looked up by UserLoginID before that preference is cleared below, so the
     * delete must stay first. The login rule is reset to -1 rather than null.
     */
    public static void LogoutFromApp() {

        DatabaseHelper.getInstance().getUserDao()
                .delete(DatabaseHelper.getInstance().getUserDao()
                        .getUserByID(MainApplication.sMyPrefs.UserLoginID().get().intValue()));
        MainApplication.sMyPrefs.ISLogin().put(false);
        MainApplication.sMyPrefs.UserAccessToken().put(null);//for user access token
        MainApplication.sMyPrefs.UserLoginID().put(null);
        MainApplication.sMyPrefs.UserFCMToken().put(null);
        MainApplication.sMyPrefs.UserFCMId().put(null);
        MainApplication.sMyPrefs.Longitud().put(null);
        MainApplication.sMyPrefs.Latitude().put(null);

        MainApplication.sMyPrefs.UserLoginRule().put(-1);
        // FLAG_ACTIVITY_NEW_TASK is required because the start uses the application context, and
        // CLEAR_TASK removes the old back stack. finishAffinity then closes the remaining
        // activities of the current one.
        SplashActivity_.intent(MainApplication.sContext)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
        MainApplication.getBaseActivity().finishAffinity();


    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A status code of 0 is ignored before the enum lookup.
        if (response.code() == 0) return;
        // Maps the code through the int overload below; any code other than 401, such as 200 or
        // 500, becomes NONE and does nothing.
        RESPONSE_CODE response_code = RESPONSE_CODE.valueOf(response.code());
        switch (response_code) {
            case UNAUTHORIZED:
                // Logout happens only when the user confirms in the dialog, not on the 401 itself.
                SweetAlertDialogHelper
                        .getInstance()
                        .setS_msg(MainApplication.sContext.getResources().getString(R.string.logout_app_msg))
                        .setRunYesBtn(new Runnable() {
                            @Override
                            public void run() {

                                LogoutFromApp();
                            }
                        })
                        .show();

                break;
            case NONE:
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.d("TAG", "onFailure : " + t.getMessage());
        // SocketTimeoutException and ConnectException are both IOException subclasses. Within that
        // branch, socket timeouts get the generic message and other I/O errors get the
        // connectivity message.
        if (t != null && (t instanceof IOException || t instanceof SocketTimeoutException || t instanceof ConnectException)) {
            if (t instanceof SocketTimeoutException
                    || t instanceof TimeoutException) {
                MainApplication.AndroidToast("Oops something went wrong");
            } else {
                MainApplication.AndroidToast("Please check your internet connection...");
            }
        } else {
            MainApplication.AndroidToast("Oops something went wrong");
        }

    }

    public enum RESPONSE_CODE {
        UNAUTHORIZED(401),
        NONE(-1);

        int value;

        /**
         * A linear search over the constants that falls back to NONE when no code matches. This
         * int overload sits beside the enum's built-in valueOf(String).
         */
        public static RESPONSE_CODE valueOf(int value) {
            for (RESPONSE_CODE code : values()) {
                if (value == code.getValue()) {
                    return code;
                }
            }
            return NONE;

        }

        RESPONSE_CODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }
}
