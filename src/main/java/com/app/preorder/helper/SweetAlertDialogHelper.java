/*
 * Builds and shows a SweetAlertDialog from values given through chained setters, each of which
 * returns the same helper so a caller can configure it and call show in one expression. show reads
 * every field at the time it is called and falls back to string resources for empty button labels.
 * It adds a button only for each Runnable that was set, then shows the dialog on the activity
 * returned by MainApplication.getBaseActivity(). With neither a title nor a message, it shows a
 * toast instead of a dialog.
 */
package com.app.preorder.helper;

import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;

public class SweetAlertDialogHelper {
    /**
     * Starts as an empty string rather than null, so if no message is set either, show treats the
     * dialog as having nothing to display.
     */
    private String s_title = "";
    private String s_msg;
    private String s_yes;
    private String s_no;
    private int dialogType = SweetAlertDialog.WARNING_TYPE;
    private boolean b_Cancelable = true;
    private Runnable runYesBtn;
    private Runnable runNoBtn;

    /**
     * Returns a new helper on every call, so settings never carry over from one dialog to the
     * next.
     */
    public static SweetAlertDialogHelper getInstance() {
        return new SweetAlertDialogHelper();
    }

    public SweetAlertDialogHelper setS_title(String s_title) {
        this.s_title = s_title;
        return this;
    }

    public SweetAlertDialogHelper setS_msg(String s_msg) {
        this.s_msg = s_msg;
        return this;
    }

    public SweetAlertDialogHelper setS_yes(String s_yes) {
        this.s_yes = s_yes;
        return this;
    }

    public SweetAlertDialogHelper setS_no(String s_no) {
        this.s_no = s_no;
        return this;
    }

    public SweetAlertDialogHelper setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public SweetAlertDialogHelper setB_Cancelable(boolean b_Cancelable) {
        this.b_Cancelable = b_Cancelable;
        return this;
    }

    public SweetAlertDialogHelper setRunYesBtn(Runnable runYesBtn) {
        this.runYesBtn = runYesBtn;
        return this;
    }

    public SweetAlertDialogHelper setRunNoBtn(Runnable runNoBtn) {
        this.runNoBtn = runNoBtn;
        return this;
    }

    public void show() {
        // TextUtils.isEmpty treats null and zero-length strings alike; when both are empty, only a
        // toast with the inter_msg string appears and no dialog is built.
        if (TextUtils.isEmpty(s_title) && TextUtils.isEmpty(s_msg)) {
            MainApplication.AndroidToast(MainApplication.sContext.getString(R.string.inter_msg));
            return;
        }

        SweetAlertDialog pDialog = new SweetAlertDialog(MainApplication.getBaseActivity(), dialogType);

        pDialog.setTitleText(s_title);

        if (!TextUtils.isEmpty(s_msg))
            pDialog.setContentText(s_msg);

        // The defaults are written back into the fields, so calling show again on the same helper
        // reuses the resolved labels.
        if(TextUtils.isEmpty(s_yes)){
            s_yes = MainApplication.sContext.getString(R.string.ok);
        }
        if(TextUtils.isEmpty(s_no)){
            s_no = MainApplication.sContext.getString(R.string.cancel);
        }

        // Without a yes action, no confirm text or listener is set here.
        if (runYesBtn != null) {
            pDialog.setConfirmText(s_yes);
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // Dismissing before running the action means the dialog is already closed even
                    // if the action throws.
                    sDialog.dismiss();
                    runYesBtn.run();
                }
            });
        }

        if (runNoBtn != null) {
            pDialog.setCancelText(s_no);
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    runNoBtn.run();
                }
            });
        }
        // One flag controls both the back button and touches outside the dialog.
        pDialog.setCancelable(b_Cancelable);
        pDialog.setCanceledOnTouchOutside(b_Cancelable);
        pDialog.show();
    }
}
