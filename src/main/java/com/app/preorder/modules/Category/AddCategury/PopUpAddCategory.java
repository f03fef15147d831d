/*
 * Shows a dialog for adding or renaming a meal category, hosted by either the category list screen
 * or the add-meal screen. AfterView picks the host from the context, attaches observers on the
 * activity-scoped AddCategoryViewModel and, when a category to edit is present, fills the two name
 * fields. The add button runs AddCategory, which validates both fields and sends a map through the
 * view model. Results come back through the observers, which either dismiss the dialog and then
 * reload the host's categories, or show the server's errors.
 */
package com.app.preorder.modules.Category.AddCategury;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TMealCategory;
import com.app.preorder.modules.AddMeal.AddMealActivity;
import com.app.preorder.modules.Category.CategoryActivity;
import com.app.preorder.modules.base.BasePopUp;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

public class PopUpAddCategory extends BasePopUp {
    /**
     * Scoped to the host activity by ViewModelProvider, so every pop-up opened on that activity
     * shares one instance and its LiveData values.
     */
    public AddCategoryViewModel<TMealCategory> addCategoryViewModel;
    public AlertDialog dialog;
    TextInputEditText edt_tittle_ar;
    EditText edt_tittle_en;

    CategoryActivity activity;

    Button btn_add;
    AddMealActivity addMealActivity;

    Context context;
 /**
  * The category being edited; null means the dialog adds a new one. It decides both the prefilled
  * text and which request AddCategory sends.
  */
 TMealCategory tempCategory;


    public PopUpAddCategory(Context context) {
        super(context);
        this.context = context;

    }

    public PopUpAddCategory(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public PopUpAddCategory(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void AfterView(AlertDialog dialog) {
        this.dialog = dialog;
        // The host is the list screen: the category to edit comes from activity.getCat(), and a
        // non-null one fills both names and relabels the button as an update.
        if (getContext() instanceof CategoryActivity) {
            activity = (CategoryActivity) getContext();
            InitViewModel();
            tempCategory= activity.getCat();

            if (tempCategory != null) {
                edt_tittle_en.setText(tempCategory.getS_name_en());
                edt_tittle_ar.setText(tempCategory.getS_name_ar());
                btn_add.setText(getResources().getString(R.string.update_cat));
            }
        }

        // The add-meal host wires its own observers; the prefill uses whatever tempCategory holds
        // at this point.
        if (getContext() instanceof AddMealActivity) {
            addMealActivity = (AddMealActivity) getContext();
            InitAddMealViewModel();
            if (tempCategory != null) {
                edt_tittle_en.setText(tempCategory.getS_name_en());
                edt_tittle_ar.setText(tempCategory.getS_name_ar());
                btn_add.setText(getResources().getString(R.string.update_cat));
            }

        }
    }



    private void InitViewModel() {
        addCategoryViewModel = new ViewModelProvider(activity).get(AddCategoryViewModel.class);
        // The observers of an earlier pop-up on this activity are dropped, so they don't pile up.
        addCategoryViewModel.getStartRequestMutableLiveData().removeObservers(activity);
        addCategoryViewModel.getListDataMutableLiveData().removeObservers(activity);
        addCategoryViewModel.getStatusResponseMutableLiveData().removeObservers(activity);
        addCategoryViewModel.getErrorModelMutableLiveData().removeObservers(activity);

        // Mirrors the request's running state onto the host's loading indicator.
        addCategoryViewModel.getStartRequestMutableLiveData().observe(activity, aBoolean -> {
            if (aBoolean)
                activity.showLoading(null);
            else
                activity.hideLoading();

        });

        addCategoryViewModel.getListDataMutableLiveData().observe(activity, objects -> {
            if (objects.isEmpty()) {
            }
        });

        // Null is skipped because the view model posts null after errors, failures and clearData.
        // On success the dialog closes and clearData runs before the alert, so a later pop-up on
        // this activity does not receive this success again.
        addCategoryViewModel.getStatusResponseMutableLiveData().observe(activity, statusResponse -> {
            if (statusResponse == null) return;
            if (statusResponse.getStatus()) {
                dialog.dismiss();
                addCategoryViewModel.clearData();

                // The alert can only be closed with OK, and OK reloads the host: the list screen
                // calls its categoryViewModel.onRefresh, and the add-meal screen fetches its
                // categories again.
                SweetAlertDialogHelper.getInstance().setS_title(statusResponse.getMessage()).setDialogType(SweetAlertDialog.SUCCESS_TYPE).setB_Cancelable(false).setS_yes(getResources().getString(R.string.okay)).setRunYesBtn(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() instanceof CategoryActivity) {
                            activity.categoryViewModel.onRefresh();
                        }
                        if (getContext() instanceof AddMealActivity) {
                            addMealActivity.addMealViewModel.getCategories();
                            
                        }
                    }
                }).show();
            } else {
                SweetAlertDialogHelper.getInstance().setDialogType(SweetAlertDialog.ERROR_TYPE).setS_title(statusResponse.getMessage()).show();
            }
        });
        // With no field errors, the server message is shown in an alert; otherwise only the name
        // fields listed in error_fields get inline errors, keyed by the same names the request map
        // uses.
        addCategoryViewModel.getErrorModelMutableLiveData().observe(activity, errorModel -> {
            if (errorModel == null) return;
            if (errorModel.error_fields == null || errorModel.error_fields.size() == 0) {
                SweetAlertDialogHelper.getInstance().setS_msg(errorModel.getStatusResponse().getMessage()).setDialogType(SweetAlertDialog.ERROR_TYPE).show();

            } else {
                if (errorModel.error_fields.containsKey("s_name_ar")) {
                    edt_tittle_ar.setError(errorModel.error_fields.get("s_name_ar"));
                }
                if (errorModel.error_fields.containsKey("s_name_en")) {
                    edt_tittle_en.setError(errorModel.error_fields.get("s_name_en"));
                }
            }
        });


    }

    /**
     * Same wiring as InitViewModel for the add-meal host, without the list-data observer; on
     * success, OK only reloads the add-meal categories.
     */
    private void InitAddMealViewModel() {
        addCategoryViewModel = new ViewModelProvider(addMealActivity).get(AddCategoryViewModel.class);
        addCategoryViewModel.getStartRequestMutableLiveData().removeObservers(addMealActivity);
        addCategoryViewModel.getStatusResponseMutableLiveData().removeObservers(addMealActivity);
        addCategoryViewModel.getErrorModelMutableLiveData().removeObservers(addMealActivity);

        addCategoryViewModel.getStartRequestMutableLiveData().observe(addMealActivity, aBoolean -> {

            if (aBoolean)
                addMealActivity.showLoading("");
            else
                addMealActivity.hideLoading();

        });

        addCategoryViewModel.getStatusResponseMutableLiveData().observe(addMealActivity, statusResponse -> {
            if (statusResponse == null) return;
            if (statusResponse.getStatus()) {
                dialog.dismiss();
                addCategoryViewModel.clearData();

                SweetAlertDialogHelper.getInstance().setS_title(statusResponse.getMessage()).setDialogType(SweetAlertDialog.SUCCESS_TYPE).setB_Cancelable(false).setS_yes(getResources().getString(R.string.okay)).setRunYesBtn(new Runnable() {
                    @Override
                    public void run() {

                        if (getContext() instanceof AddMealActivity) {
                            addMealActivity.addMealViewModel.getCategories();

                        }
                    }
                }).show();
            } else {
                SweetAlertDialogHelper.getInstance().setDialogType(SweetAlertDialog.ERROR_TYPE).setS_title(statusResponse.getMessage()).show();
            }
        });
        addCategoryViewModel.getErrorModelMutableLiveData().observe(addMealActivity, errorModel -> {
            if (errorModel == null) return;
            if (errorModel.error_fields == null || errorModel.error_fields.size() == 0) {
                SweetAlertDialogHelper.getInstance().setS_msg(errorModel.getStatusResponse().getMessage()).setDialogType(SweetAlertDialog.ERROR_TYPE).show();

            } else {
                if (errorModel.error_fields.containsKey("s_name_ar")) {
                    edt_tittle_ar.setError(errorModel.error_fields.get("s_name_ar"));
                }
                if (errorModel.error_fields.containsKey("s_name_en")) {
                    edt_tittle_en.setError(errorModel.error_fields.get("s_name_en"));
                }
            }
        });


    }

    /**
     * Validates the Arabic name first and then the English one; the first field that
     * Utils.isValidField rejects takes focus, and nothing is sent.
     */
    public void AddCategory() {
        if (!Utils.isValidField(getContext(), edt_tittle_ar, null, Utils.Type.GENERAL)) {
            edt_tittle_ar.requestFocus();
            return;
        }
        if (!Utils.isValidField(getContext(), edt_tittle_en, null, Utils.Type.GENERAL)) {
            edt_tittle_en.requestFocus();
            return;
        }

        if (tempCategory == null) {
            addToCategory();
        }

        else if (tempCategory != null){
            updateCategory();

        }

        // The dialog stays open until the request succeeds, so refused input can be corrected.
        // Results arrive later through the activity-scoped observers.
    }



    /**
     * Builds the body from the current text of both fields, under the keys the error observer also
     * checks, and hands it to the view model before starting the request.
     */
    private void addToCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("s_name_ar", edt_tittle_ar.getText().toString());
        map.put("s_name_en", edt_tittle_en.getText().toString());
        addCategoryViewModel.setRequestData(map);
        addCategoryViewModel.startRequest();


    }

    /**
     * Same body as addToCategory plus i_category_id from the edited category; it goes out through
     * the same startRequest call, so the id is what tells this request apart.
     */
    private void updateCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("i_category_id", tempCategory.getPkIId());
        map.put("s_name_ar", edt_tittle_ar.getText().toString());
        map.put("s_name_en", edt_tittle_en.getText().toString());
        addCategoryViewModel.setRequestData(map);
        addCategoryViewModel.startRequest();
    }


}
