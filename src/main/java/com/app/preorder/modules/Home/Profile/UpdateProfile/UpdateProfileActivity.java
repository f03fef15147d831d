/*
 * Lets the user view and edit a profile record (name, delivery minutes, opening hours, range,
 * prices, map location and delivery methods) through UpdateProfileViewModel. initViews hides the
 * form behind a progress bar, registers LiveData observers and then asks for the user; the first
 * user returned fills the form and reveals it. The map picker's result comes back through
 * onResult, and the two time pickers keep From no later than To once both are picked. btn_save
 * validates the fields, builds a request map and hands it to the view model, whose status and
 * error LiveData drive a success dialog or per-field error feedback.
 */
package com.app.preorder.modules.Home.Profile.UpdateProfile;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.CustomActionBar;
import com.app.preorder.customViews.InerClassInterface;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.helper.DateFormatHelper;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TConstant;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.schibstedspain.leku.LocationPickerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class UpdateProfileActivity extends BaseActivity implements InerClassInterface {
    private static final String TAG = "UpdateProfileActivity";

    CustomActionBar actionBar;

    RecyclerView rlv_payment;
    TextView tv_address;
    EditText edtName;
    EditText edtDeliveryCarPrice;
    EditText edtFromDelivery;

    EditText edtToDelivery;
    EditText et_resturants_scope;
    EditText edtMinimum_order;
    EditText edtLocationDesc;

    EditText et_from;
    EditText et_to;
    public TextView txt_save;

    View ll_view;
    ProgressBar progress_bar;

    NAdapter<TConstant> adapter;
    /**
     * Set only by the time pickers after a choice is accepted, never by loading the profile, so
     * times loaded from the server do not block a later pick.
     */
    boolean isFromChosen, isToChosen;
    List<TConstant> tPaymentMethod = new ArrayList<>();
    /**
     * Holds the same items the adapter shows; btn_save reads isSelected on these items to build
     * the id list, so it is refilled together with the adapter.
     */
    List<TConstant> deliveryMethodsList = new ArrayList<>();
    String deliveryMethodsString = "";
    boolean first_time = false;
    double longitude;
    TUser tUser;
    Calendar myCalendar = Calendar.getInstance();
    /**
     * The pickers change only hour and minute, so the date part of both calendars comes from when
     * the activity was created.
     */
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();

    private UpdateProfileViewModel<TUser> updateProfileViewModel;

    /**
     * UpdateProfileActivity_.onActivityResult routes this request code to onResult.
     */
    static final int MAP_POIS_BUTTON_REQUEST_CODE = 2;

    /**
     * Taken from the loaded profile, replaced by a picker result in onResult, and sent as
     * d_latitude on save; longitude follows the same path.
     */
    private double latitude;

    /**
     * Runs once the layout's views are bound, showing the progress bar and hiding the form until
     * initUserData reveals it. The titles set here are replaced by initActionBar a few lines
     * later.
     */
    public void initViews() {
        actionBar.setInerClasClickListener(this)
                .setTittle(getResources().getString(R.string.more))
                .setMainTittle(getResources().getString(R.string.category));;
        actionBar.txt_save.setVisibility(View.VISIBLE);
        progress_bar.setVisibility(View.VISIBLE);
        ll_view.setVisibility(View.GONE);
        deliveryMethodsList = new ArrayList<>();
        // Observers are registered here although the adapter is only created in initRecyclerView;
        // LiveData delivers values only once the activity is started, and by then initRecyclerView
        // has run.
        InitViewModel();
        initActionBar();
        initRecyclerView();
    }

    private void InitViewModel() {
        updateProfileViewModel = new ViewModelProvider(this).get(UpdateProfileViewModel.class);
        updateProfileViewModel.initDeleiveryMethods();
        // Mirrors the view model's request-in-progress flag onto the loading overlay.
        updateProfileViewModel.getStartRequestMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading("");
            } else {
                hideLoading();
            }
        });
        updateProfileViewModel.getStatusResponseMutableLiveData().observe(this, statusResponse -> {
            if (statusResponse == null) {
                return;
            }
            // dialog type 2: success
            SweetAlertDialogHelper.getInstance()
                    .setS_msg(statusResponse.getMessage())
                    .setB_Cancelable(false)
                    .setDialogType(SweetAlertDialog.SUCCESS_TYPE)
                    .setRunYesBtn(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    })
                    .show();
        });
        // Only the first user is used; an empty list leaves the progress bar showing and the form
        // hidden.
        updateProfileViewModel.tUserListMutableLiveData.observe(this, tUsers -> {
            if (!tUsers.isEmpty()) {
                initUserData(tUsers.get(0));
            }
        });

        // Adapter and local list get the same items, so btn_save checks selection on exactly what
        // the user sees.
        updateProfileViewModel.deliveryMethods.observe(this, tConstants -> {
            adapter.setNewInstance(tConstants);
            deliveryMethodsList.clear();
            deliveryMethodsList.addAll(tConstants);
            rlv_payment.getAdapter().notifyDataSetChanged();
        });
        updateProfileViewModel.getErrorModelMutableLiveData().observe(this, errorModel -> {
            if (errorModel == null)
                return;

            // dialog type 1: error
            if (errorModel.error_fields == null || errorModel.error_fields.size() == 0) {
                SweetAlertDialogHelper.getInstance()
                        .setS_msg(errorModel.getStatusResponse().getMessage())
                        .setDialogType(SweetAlertDialog.ERROR_TYPE)
                        .show();
            } else {
                if (errorModel.error_fields.containsKey("s_name")) {
                    edtName.setError(errorModel.error_fields.get("s_name"));
                } else if (errorModel.error_fields.containsKey("s_address")) {
                    // Address and payment-method errors go to a dialog; every other key goes to
                    // setError on its matching field, which also takes focus.
                    SweetAlertDialogHelper.getInstance()
                            .setS_msg(errorModel.error_fields.get("s_address"))
                            .show();
                    tv_address.requestFocus();
                } else if (errorModel.error_fields.containsKey("i_delivery_minutes_from")) {
                    edtFromDelivery.setError(errorModel.error_fields.get("i_delivery_minutes_from"));
                    edtFromDelivery.requestFocus();
                } else if (errorModel.error_fields.containsKey("i_delivery_minutes_to")) {
                    edtToDelivery.setError(errorModel.error_fields.get("i_delivery_minutes_to"));
                    edtToDelivery.requestFocus();
                } else if (errorModel.error_fields.containsKey("d_range")) {
                    et_resturants_scope.setError(errorModel.error_fields.get("d_range"));
                    et_resturants_scope.requestFocus();
                } else if (errorModel.error_fields.containsKey("d_minimum_order_price")) {
                    edtMinimum_order.setError(errorModel.error_fields.get("d_minimum_order_price"));
                    edtMinimum_order.requestFocus();
                } else if (errorModel.error_fields.containsKey("t_open_at")) {
                    et_from.setError(errorModel.error_fields.get("t_open_at"));
                    et_from.requestFocus();
                } else if (errorModel.error_fields.containsKey("t_close_at")) {
                    et_to.setError(errorModel.error_fields.get("t_close_at"));
                    et_to.requestFocus();
                } else if (errorModel.error_fields.containsKey("s_payment_methods")) {
                    SweetAlertDialogHelper.getInstance()
                            .setS_msg(errorModel.error_fields.get("s_payment_methods"))
                            .setDialogType(SweetAlertDialog.ERROR_TYPE)
                            .show();
                }
            }

        });
        // Requested last, after every observer is in place.
        updateProfileViewModel.getUser();
    }

    /**
     * Fills the form from the loaded user; a null user leaves the form hidden.
     */
    private void initUserData(TUser tUser) {
        if (tUser == null)
            return;
        this.tUser = tUser;
        first_time = true;

        updateProfileViewModel.getConstant();

        edtName.setText(tUser.getS_name());
        // Whole numbers become text by concatenation with an empty string; range and car delivery
        // price go through Utils.doublefmt instead.
        edtMinimum_order.setText(tUser.getD_minimum_order_price() + "");
        edtFromDelivery.setText(tUser.getI_delivery_minutes_from() + "");
        edtToDelivery.setText(tUser.getI_delivery_minutes_to() + "");
        et_from.setText(DateFormatHelper.GetTimeString(tUser.getT_open_at(), DateFormatHelper.timer_format));
        et_to.setText(DateFormatHelper.GetTimeString(tUser.getT_close_at(), DateFormatHelper.timer_format));
        et_resturants_scope.setText(Utils.doublefmt(tUser.getD_range()));
        edtDeliveryCarPrice.setText(Utils.doublefmt(tUser.getD_car_delivery_price()));

        latitude = tUser.getD_latitude();
        longitude = tUser.getD_longitude();

        // Stored as floats in preferences; address() reads these back to center the location
        // picker.
        MainApplication.sMyPrefs.Latitude().put((float) tUser.getD_latitude());
        MainApplication.sMyPrefs.Longitud().put((float) tUser.getD_longitude());

        // Falls back to coordinate text such as "24.7,46.6" when the profile has no address
        // string.
        tv_address.setText(
                (TextUtils.isEmpty(tUser.getS_address())) ? tUser.getD_latitude() + "," + tUser.getD_longitude() :
                        tUser.getS_address());
        edtLocationDesc.setText(tUser.getS_address_description());

        // Swaps the progress bar for the form only after every field is filled.
        ll_view.setVisibility(View.VISIBLE);
        progress_bar.setVisibility(View.GONE);


    }

    /**
     * Delivery methods use the row_payment_method item layout, placed in rows by a
     * FlexboxLayoutManager.
     */
    private void initRecyclerView() {
        adapter = new NAdapter<TConstant>(R.layout.row_payment_method);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        rlv_payment.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));
        rlv_payment.setAdapter(adapter);
    }

    @Override
    public void changeToolBartheme(int r, int g, int b) {

    }

    public void initActionBar() {
        actionBar.setInerClasClickListener(this)
                .setTittle(getResources().getString(R.string.Profile))
                .setMainTittle(getResources().getString(R.string.Profile_update));;
    }

    /**
     * Opens the location picker centered on the coordinates saved in preferences by initUserData;
     * the chosen place comes back to onResult under MAP_POIS_BUTTON_REQUEST_CODE.
     */
    public void address() {
        Intent locationPickerIntent = new LocationPickerActivity.Builder().
                withLocation(MainApplication.sMyPrefs.Latitude().get().floatValue(),
                        MainApplication.sMyPrefs.Longitud().get().floatValue()).
                withUnnamedRoadHidden().
                withLegacyLayout().
                build(this);

        startActivityForResult(locationPickerIntent, MAP_POIS_BUTTON_REQUEST_CODE);
    }

    /**
     * Hands a list position to the view model's setSelectedObj; selection is later read back in
     * btn_save through each item's isSelected.
     */
    public void clickedPosition(int position) {

        updateProfileViewModel.setSelectedObj(position);
    }

    /**
     * Only a successful result with data updates the location; missing coordinate extras read as
     * 0.0. With no address text the label shows the two coordinates joined by a comma.
     */
    void onResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            latitude = data.getDoubleExtra("latitude", 0.0d);
            Log.d("LATITUDE****", latitude + "");
            longitude = data.getDoubleExtra("longitude", 0.0d);
            String address = data.getStringExtra("location_address");
            if (!TextUtils.isEmpty(address)) {
                tv_address.setText(address);
            } else {
                tv_address.setText(latitude + "," + longitude);
            }
            tv_address.setTextColor(getResources().getColor(R.color.text_black_color));

        }

    }

    @Override
    public void backClick() {
        finish();
    }


    protected void et_from() {
        timeFromPicker();
    }

    protected void et_to() {
        timeToPicker();
    }

    /**
     * Opens a 12-hour picker at the last From time. A choice is rejected only when a To time was
     * already picked and is earlier: From 18:00 against To 09:00 shows from_required and leaves
     * et_from unchanged. The calendar keeps the rejected time either way, so the next dialog opens
     * there.
     */
    private void timeFromPicker() {

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (timePicker, selectedHour, selectedMinute) -> {
            myCalendarFrom.set(Calendar.HOUR_OF_DAY, selectedHour);
            myCalendarFrom.set(Calendar.MINUTE, selectedMinute);
            if (isToChosen && myCalendarTo.getTimeInMillis() < myCalendarFrom.getTimeInMillis()) {
                SweetAlertDialogHelper.getInstance().setS_msg(getString(R.string.from_required))
                        .show();
            } else {
                et_from.setText(DateFormatHelper.timer_format.format(myCalendarFrom.getTime()));
                isFromChosen = true;
            }
        }, myCalendarFrom.get(Calendar.HOUR_OF_DAY),
                myCalendarFrom.get(Calendar.MINUTE), false);
        timePickerDialog.show();

    }

    /**
     * Same check for the closing time: with From already picked at 10:00, choosing 08:30 shows
     * to_required, while choosing 22:00 is written to et_to and sets isToChosen.
     */
    private void timeToPicker() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (timePicker, selectedHour, selectedMinute) -> {
            myCalendarTo.set(Calendar.HOUR_OF_DAY, selectedHour);
            myCalendarTo.set(Calendar.MINUTE, selectedMinute);
            if (isFromChosen && myCalendarTo.getTimeInMillis() < myCalendarFrom.getTimeInMillis()) {
                SweetAlertDialogHelper.getInstance().setS_msg(getString(R.string.to_required))
                        .show();
            } else {
                et_to.setText(DateFormatHelper.timer_format.format(myCalendarTo.getTime()));
                isToChosen = true;
            }
        }, myCalendarTo.get(Calendar.HOUR_OF_DAY),
                myCalendarTo.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    /**
     * Checks required fields in the order below and focuses the first one that fails; car delivery
     * price and location description are not checked.
     */
    void btn_save() {

        if (!Utils.isValidField(this, edtName, null, Utils.Type.GENERAL)) {
            edtName.requestFocus();
        } else if (!Utils.isValidField(this, edtMinimum_order, null, Utils.Type.GENERAL)) {
            edtMinimum_order.requestFocus();
        } else if (!Utils.isValidField(this, edtFromDelivery, null, Utils.Type.GENERAL)) {
            edtFromDelivery.requestFocus();
        } else if (!Utils.isValidField(this, edtToDelivery, null, Utils.Type.GENERAL)) {
            edtToDelivery.requestFocus();
        } else if (!Utils.isValidField(this, et_from, null, Utils.Type.GENERAL)) {
            et_from.requestFocus();
        } else if (!Utils.isValidField(this, et_to, null, Utils.Type.GENERAL)) {
            et_to.requestFocus();
        } else if (!Utils.isValidField(this, et_resturants_scope, null, Utils.Type.GENERAL)) {
            et_resturants_scope.requestFocus();
        } else if (TextUtils.isEmpty(tv_address.getText())) {
            tv_address.requestFocus();
            SweetAlertDialogHelper.getInstance().setS_msg(getString(R.string.must_choose_address)).show();
        } else {
            // Joins the ids of selected delivery methods with commas: with ids 3, 5, 8 and only 3
            // and 8 selected the result is "3,8". With none selected it stays empty, which blocks
            // the save.
            deliveryMethodsString = "";
            for (int i = 0; i < deliveryMethodsList.size(); i++) {
                if (i == deliveryMethodsList.size() - 1) {
                    if (deliveryMethodsList.get(i).isSelected())
                        deliveryMethodsString = deliveryMethodsString + deliveryMethodsList.get(i).getPkIId();
                } else {
                    if (deliveryMethodsList.get(i).isSelected())
                        deliveryMethodsString =
                                deliveryMethodsString + deliveryMethodsList.get(i).getPkIId() + ",";
                }
            }
            if (TextUtils.isEmpty(deliveryMethodsString)) {

                SweetAlertDialogHelper.getInstance()
                        .setS_msg(getString(R.string.delivery_required))
                        .show();
            } else {
                // Text fields are sent as strings while coordinates go in as doubles; opening and
                // closing times are turned into 24-hour text with English digits.
                HashMap<String, Object> map = new HashMap<>();
                map.put("s_name", edtName.getText().toString());
                map.put("s_address", tv_address.getText().toString());
                map.put("i_delivery_minutes_from", edtFromDelivery.getText().toString());
                map.put("i_delivery_minutes_to", edtToDelivery.getText().toString());
                map.put("d_minimum_order_price", edtMinimum_order.getText().toString());
                map.put("d_car_delivery_price", edtDeliveryCarPrice.getText().toString());
                map.put("t_open_at", Utils.convertNumberToEN(timeConversion(et_from.getText().toString())));
                map.put("t_close_at", Utils.convertNumberToEN(timeConversion(et_to.getText().toString())));
                map.put("d_longitude", longitude);
                map.put("d_range", et_resturants_scope.getText().toString());
                map.put("d_latitude", latitude);
                map.put("i_delivery_ids", deliveryMethodsString);
                // The description key is left out of the map when the field is blank.
                if(!TextUtils.isEmpty(edtLocationDesc.getText())){
                    map.put("s_address_description", edtLocationDesc.getText().toString());
                }

                // The request starts only after the map is handed over; progress, success and
                // errors come back through the observers set up in InitViewModel.
                updateProfileViewModel.setMap(map);
                updateProfileViewModel.startRequest();
            }


        }
    }

    // Converts a 12-hour "hh:mm AM/PM" time into a 24-hour "HH:mm " string.
    public static String timeConversion(String time) {

        // Expects two leading hour digits, as in "07:30 PM": 7 % 12 = 7, plus 12 for PM gives
        // "19:30 ". The modulo maps 12 to 0 first, so "12:15 AM" gives "00:15 " and "12:15 PM"
        // gives "12:15 ". A shorter string or non-digits there throw.
        int hours = Integer.parseInt(time.substring(0, 2));
        hours %= 12;
        String time_F = "";
        if (time.endsWith("PM")) {

            time_F = String.format("%02d", hours + 12) + time.substring(2, 6);
        } else {

            time_F = String.format("%02d", hours) + time.substring(2, 6);
        }
        time_F.replace("AM", " ");
        time_F.replace("PM", " ");
        return time_F;
    }
}
