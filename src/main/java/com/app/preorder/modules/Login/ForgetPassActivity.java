/*
 * Lets a user request a password reset by email. sendEmail validates the field and hands a
 * one-entry map to ForgetPassDataViewModel, whose startRequest feeds three LiveData streams
 * observed here. The loading stream toggles a progress indicator. The status stream shows a
 * success dialog that clears the field and closes the screen, and the error stream puts server
 * field errors on the email box. ForgetPassActivity_ assigns the view fields before initViews
 * runs.
 */
package com.app.preorder.modules.Login;

import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.customViews.CustomActionBar;
import com.app.preorder.customViews.InerClassInterface;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.base.BaseActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassActivity extends BaseActivity implements InerClassInterface {

    EditText edtEmail;
    Button btn_send;
    CustomActionBar actionBar;
    ForgetPassDataViewModel<TUser> forgetPassDataViewModel;


    public ForgetPassActivity() {

    }

    // Called by the generated subclass once the views are bound.
    public void initViews() {
        initActionBar();
        InitViewModel();

    }


    public void initActionBar() {
        actionBar.setInerClasClickListener(this)
                .setTittle(getResources().getString(R.string.login))
                .setMainTittle(getResources().getString(R.string.forget));

    }


    @Override
    public void changeToolBartheme(int r, int g, int b) {

    }

    private void InitViewModel() {

        // The view model is scoped to this activity, so a rotation keeps the same instance and any
        // request in flight. The observers below use this activity as their owner, so they stop
        // receiving updates once it is destroyed.
        forgetPassDataViewModel = new ViewModelProvider(this).get(ForgetPassDataViewModel.class);
        // The view model posts true when a request starts and false on its response or failure, so
        // the indicator is shown and hidden once per request.
        forgetPassDataViewModel.getStartRequestMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading(getResources().getString(R.string.waiting));
            } else {
                hideLoading();
            }
        });
        forgetPassDataViewModel.getStatusResponseMutableLiveData().observe(this, statusResponse -> {
            if (statusResponse == null)
                return;
            // Reached only for a successful reply. Pressing the dialog's confirm button clears the
            // email and closes the screen.
            SweetAlertDialogHelper.getInstance().setS_msg(statusResponse.getMessage()).setDialogType(SweetAlertDialog.SUCCESS_TYPE).setRunYesBtn(new Runnable() {
                @Override
                public void run() {
                    edtEmail.setText("");
                    finish();
                }
            }).show();

        });

        forgetPassDataViewModel.getErrorModelMutableLiveData().observe(this, baseResponse -> {
            if (baseResponse == null)
                return;
            // Only replies that carry field errors give feedback. An s_email entry marks the email
            // box, and any other field opens an error dialog whose text is the message followed by
            // the status value. A reply without field errors shows nothing here.
            if (baseResponse.error_fields != null && baseResponse.error_fields.size() != 0) {
                if (baseResponse.error_fields.containsKey("s_email")) {
                    edtEmail.setError(baseResponse.error_fields.get("s_email"));
                } else {
                    SweetAlertDialogHelper.getInstance().setS_msg(baseResponse.getStatusResponse().getMessage() + baseResponse.getStatusResponse().getStatus()).setDialogType(SweetAlertDialog.ERROR_TYPE).show();
                }
            }
        });
    }

    @Override
    public void backClick() {
        finish();
    }

    public void sendEmail() {
        // Invalid input stops here with focus on the field, and no request is sent.
        if (!Utils.isValidField(this, edtEmail, null, Utils.Type.email)) {
            edtEmail.requestFocus();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The key s_email is the one the error observer looks up, so a server complaint about it
        // lands on this field.
        map.put("s_email", edtEmail.getText().toString());
        forgetPassDataViewModel.setRequestData(map);
        forgetPassDataViewModel.startRequest();
    }
}
