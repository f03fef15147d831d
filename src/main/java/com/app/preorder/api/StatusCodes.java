package com.app.preorder.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public enum StatusCodes {


    /**
     * ACCESS_TOKEN_MISSING and ACCESS_TOKEN_INVALID share 405, so they always trigger together.
     */
    RESULT(999999), CODE(-1), ERROR(0), SUCCESS(1), SHOW_MESSAGE(2), HIDE_MESSAGE(4), FORM(8), ACCESS_TOKEN_MISSING(405), ACCESS_TOKEN_INVALID(405), USER_DEACTIVATED(415);

    public int mCode;

    StatusCodes(int code) {
        this.mCode = code;
    }

    // Each code is treated as a bit mask of the flags below
    public void handleCode(final Context context, String strMessage, boolean show) {
        // ERROR is 0 and has no bit to test, so only the code 0 itself shows its snackbar. CODE (-1)
        // has all bits set and passes every other test. 415 contains all of 405's bits plus 2 and
        // 8, so it also passes those tests.
        int code = mCode;
        if (code == ERROR.mCode) {
            showSnake(context, strMessage, show);
        }
        if ((code & SHOW_MESSAGE.mCode) == SHOW_MESSAGE.mCode) {
            showSnake(context, strMessage, show);

        }
        if ((code & FORM.mCode) == FORM.mCode) {



            showSnake(context, strMessage, show);
        }
        if ((code & ACCESS_TOKEN_MISSING.mCode) == ACCESS_TOKEN_MISSING.mCode) {


            showLogoutToast(context, strMessage, show);
        }
        if ((code & ACCESS_TOKEN_INVALID.mCode) == ACCESS_TOKEN_INVALID.mCode) {


            showLogoutToast(context, strMessage, show);
        }
        if ((code & USER_DEACTIVATED.mCode) == USER_DEACTIVATED.mCode) {


            showLogoutToast(context, strMessage, show);
        }
    }

    private void showToast(Context context, String strMessage, boolean show) {

        if (show) {
            Toast.makeText(context, strMessage, Toast.LENGTH_LONG).show();

        }

    }

    /**
     * context must be an Activity. The snackbar stays until it is dismissed, and show=false
     * suppresses it.
     */
    private void showSnake(Context context, String strMessage, boolean show) {
        if (show) {
            Activity activity = (Activity) context;
            View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(rootView, strMessage, Snackbar.LENGTH_INDEFINITE);
            snackbar.getView().setBackgroundColor(Color.RED);

            snackbar.show();

        }
    }

    private void showLogoutToast(final Context context, String strMessage, boolean show) {
    }

}
