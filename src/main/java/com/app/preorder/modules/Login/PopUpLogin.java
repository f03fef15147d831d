/*
 * Login form shown from the splash screen. It validates email and password and sends them through
 * a LoginViewModel scoped to SplashActivity. On success it stores the session in preferences and
 * opens the home screen as a fresh task. AfterView receives the dialog and loads the currency
 * constant. Only when the host is SplashActivity does it create the view model and its observers,
 * and login depends on that setup. PopUpLogin_ binds the view fields and click handlers, and the
 * forgot-password link opens ForgetPassActivity_.
 */
package com.app.preorder.modules.Login;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.model.TConstant;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Splash.SplashActivity;
import com.app.preorder.modules.base.BasePopUp;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopUpLogin extends BasePopUp {

    SplashActivity activity;
    Context context;
    TextInputEditText edtEmail;
    TextInputLayout ll_pass;
    TextInputLayout ll_email;

    EditText edtPass;


    LinearLayout liner_forget;
    Button btn_login;
    AlertDialog dialog;
    public LoginViewModel<TUser> tUserLoginViewModel;

    public PopUpLogin(Context context) {
        super(context);
        this.context=context;
    }

    public PopUpLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

    }

    public PopUpLogin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;

    }

    @Override
    public void AfterView(AlertDialog dialog) {
        this.dialog = dialog;
        // The currency text is refreshed from the local constants table each time AfterView runs.
        // When no constant is stored, MainApplication keeps its previous value.
        TConstant tConstant = DatabaseHelper.getInstance().getConstant().getItemByKey(TConstant.KEYSTYPE.CURRENCY.getValue());
        if (tConstant != null)
            MainApplication.setS_currency(tConstant.getNameWithLang());

        // activity and tUserLoginViewModel are assigned only in this branch, so with any other
        // host they stay null.
        if (getContext() instanceof SplashActivity) {
            activity = (SplashActivity) getContext();
            InitViewModel();

            ll_pass.addOnEditTextAttachedListener(new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
                    ll_pass.setSelected(true);

                }

            });
            ll_email.addOnEditTextAttachedListener(new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
                    ll_email.setSelected(true);

                }

            });

        }
    }

    private void InitViewModel() {

        // The view model is scoped to the splash activity rather than to this popup, so the
        // instance lives as long as that activity. Each call adds a new set of observers to the
        // same LiveData.
        tUserLoginViewModel = new ViewModelProvider(activity).get(LoginViewModel.class);
        tUserLoginViewModel.getStartRequestMutableLiveData().observe(activity, aBoolean -> {
            if (aBoolean) {
                activity.showLoading(getResources().getString(R.string.login_waiting));
            } else {
                activity.hideLoading();
            }
        });

        // An empty list marks an error or a failure and is ignored. Otherwise the first element is
        // taken as the logged-in user.
        tUserLoginViewModel.getListDataMutableLiveData().observe(activity, new Observer<List<TUser>>() {
            @Override
            public void onChanged(List<TUser> itemList) {
                if (itemList.isEmpty())
                    return;
                handelUser(itemList.get(0));
            }

        });
        tUserLoginViewModel.getErrorModelMutableLiveData().observe(activity, baseResponse -> {
            if (baseResponse == null)
                return;
            // Field errors go to the matching inputs, and both can be set from one reply. A reply
            // without field errors shows its status message in a dialog instead.
            if (baseResponse.error_fields != null && baseResponse.error_fields.size() != 0) {
                if (baseResponse.error_fields.containsKey("s_email")) {
                    edtEmail.setError(baseResponse.error_fields.get("s_email"));
                }
                if (baseResponse.error_fields.containsKey("s_password")) {
                    edtPass.setError(baseResponse.error_fields.get("s_password"));
                }
            } else {
                SweetAlertDialogHelper.getInstance().setS_msg(baseResponse.getStatusResponse().getMessage()).setDialogType(SweetAlertDialog.ERROR_TYPE).show();
            }
        });

        tUserLoginViewModel.errorStringMutableLiveData.observe(activity, s -> {
            SweetAlertDialogHelper.getInstance().setS_msg(s).show();


        });
    }


    private void handelUser(TUser model) {
        // Session state is written to preferences before the home screen starts. The coordinates
        // are narrowed to float, so a latitude of 24.123456789 is stored as about 24.123457.
        MainApplication.sMyPrefs.UserAccessToken().put(model.getS_access_token());
        MainApplication.sMyPrefs.UserLoginID().put(model.getPkIId());
        MainApplication.sMyPrefs.ISLogin().put(true);
        MainApplication.sMyPrefs.Latitude().put((float) model.getD_latitude());
        MainApplication.sMyPrefs.Longitud().put((float) model.getD_longitude());
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so Back does
        // not return to login. The finish call also closes the splash activity itself.
        HomeActivity_.intent(getContext())
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
        activity.finish();
    }

    public void login() {

        // Email is checked before password, and the first failing field takes focus. Nothing is
        // sent unless both checks pass.
        if (!Utils.isValidField(getContext(), edtEmail, null, Utils.Type.email)) {
            edtEmail.requestFocus();
            return;
        }

        if (!Utils.isValidField(getContext(), edtPass, null, Utils.Type.pass)) {

            edtPass.requestFocus();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The keys s_email and s_password match the error_fields keys handled in InitViewModel.
        map.put("s_email", edtEmail.getText().toString());
        map.put("s_password", edtPass.getText().toString());
        tUserLoginViewModel.setRequestData(map);
        tUserLoginViewModel.startRequest();
    }


    public void getPass() {
        ForgetPassActivity_.intent(getContext()).start();
    }
}
