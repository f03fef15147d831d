package com.app.preorder.modules.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Base activity class. The activity in front is kept as MainApplication's base activity, which
 * the dialogs, pop-ups and permission requests are shown on.
 */
public class BaseActivity extends AppCompatActivity {
    public LayoutInflater mLayoutInflater;
    protected MainApplication mApp;
    private SweetAlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainApplication.setBaseActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.setBaseActivity(this);
    }

    /**
     * Shows a progress dialog with the message, or a default one when it is null or empty.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setTitleText(TextUtils.isEmpty(message) ? getString(R.string.waiting) : message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}
