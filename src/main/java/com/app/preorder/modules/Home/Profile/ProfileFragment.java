/*
 * Shows a restaurant's profile: name, addresses, delivery range and times, opening hours, logo,
 * cover image, accepted payments, a status toggle and a non-interactive map. AfterView runs once
 * the view fields are bound; it connects the ViewModel observers, the payments list and the
 * toggle, then requests the restaurant list. The list observer passes the first restaurant to
 * HandelData, which fills the views, replaces the adapter's payments and positions the map.
 * Changing the logo or the cover goes through a permission check, a file picker, a crop screen and
 * a confirmation dialog before the ViewModel uploads the image. The isSquare field is shared
 * across these steps and decides whether the logo or the cover is being changed.
 */
package com.app.preorder.modules.Home.Profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.preorder.R;
import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.helper.DateFormatHelper;
import com.app.preorder.helper.PermissionMangerHelper;
import com.app.preorder.helper.SweetAlertDialogHelper;
import com.app.preorder.model.TPayment;
import com.app.preorder.model.TRestaurant;
import com.app.preorder.modules.Home.HomeActivity;
import com.app.preorder.modules.Home.Profile.UpdateProfile.UpdateProfileActivity_;
import com.app.preorder.modules.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.yalantis.ucrop.UCrop;
import com.zcw.togglebutton.ToggleButton;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

public class ProfileFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback {

    /**
     * The view references are assigned by ProfileFragment_ in onViewChanged and cleared in its
     * onDestroyView, so they are null outside the view's lifetime.
     */
    RecyclerView rlv_payment;
    SimpleDraweeView img_wall, imgUser;

    ImageView imgPickPhoto;

    TextView tv_name, btn_update, txt_minimum, txt_delivery_time,
            txt_mainAddress, tv_resturant_scope, txt_address
            , tv_sub_address, txt_isavailable, txt_update_cover, tv_time_from;
    ToggleButton toggleProf_status;
    SwipeRefreshLayout swip_refresh;

    NAdapter<TPayment> adapter;

    /**
     * True while the logo is being changed (1:1 crop, logo upload) and false for the cover (2:1
     * crop, cover upload). initFilePicker and initFilePickerCover set it, and onResult,
     * onResultCover and onResultCrop read it.
     */
    public boolean isSquare = false;

    //Expand the mapp fragment to actual activity allows to click and navigate on it
    void ll_map() {
        // Until HandelData has stored a restaurant, taps on the map area do nothing.
        if (tRestaurant == null)
            return;
        // Locale.ENGLISH keeps a dot as the decimal separator, and %f writes six decimals. For
        // example, 30.0444 and 31.2357 give geo:30.044400,31.235700.
        String s_lables = "geo:" + String.format(Locale.ENGLISH, "%f,%f", tRestaurant.getD_latitude(), tRestaurant.getD_longitude());
        Intent intent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(s_lables));
        startActivity(intent);

    }

    void update() {
        // Opens the profile editing screen. When the user returns, onResume requests the profile
        // again, so the edits appear.
        UpdateProfileActivity_.intent(getContext()).start();
    }

    /**
     * Created in InitViewModel through ViewModelProvider(this), so it is scoped to this fragment
     * and survives configuration changes with it.
     */
    ProfileViewModel<TRestaurant> profileViewModel;
    /**
     * user holds the last non-null value from tUserRequestMutableLiveData, and restaurant holds
     * the first entry of the last non-empty restaurant list.
     */
    TRestaurant user, restaurant;

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private final static int REQUEST_PERMISSIONS = 4031;
    /**
     * These are passed to the permission check, so the logo and cover requests use different
     * codes.
     */
    private final static int REQUEST_PERMISSIONSCover = 4032;


    private String imagePath;
    private List<String> photoPaths;
    private Uri uri;
    /**
     * Set to true when the matching picker opens; nothing in this class sets them back to false.
     */
    boolean isCover = false, isLogo = false;

    /**
     * Called by ProfileFragment_ at the end of onViewChanged, after every view field is assigned.
     * The order matters: the ViewModel must exist before the toggle listener and the request use
     * it, and the adapter must be attached before data reaches HandelData.
     */
    public void AfterView() {
        swip_refresh.setOnRefreshListener(this);
        InitViewModel();
        InitRecyclerView();
        InittoggleNearby();
        swip_refresh.setRefreshing(false);
        // onResume also calls startRequest and runs after this on first display, so the first load
        // issues two requests.
        profileViewModel.startRequest();
    }

    TRestaurant tRestaurant;


    private void InittoggleNearby() {
        // Starts off. HandelData later sets the toggle from the restaurant's status: 1 turns it
        // on, 2 turns it off.
        toggleProf_status.setToggleOff();

        toggleProf_status.setOnToggleChanged(
                new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean b) {
                        // Every toggle change sends a status update. The new on/off value b is not
                        // passed to the ViewModel.
                        profileViewModel.updateStatuseRequest();
                    }
                }
        );

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the fragment resumes, for example after coming back from
        // the update screen or the map app.
        profileViewModel.startRequest();
    }

    private void InitRecyclerView() {
        // Each payment is shown with the row_payment_profile layout. PaymentRow needs this
        // fragment, received through FragmentInstance, to read rlv_payment's item count.
        adapter = new NAdapter<>(
                R.layout.row_payment_profile
        );
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setFragment(this);
        // A row-direction FlexboxLayoutManager puts payment rows side by side and wraps them to a
        // new line when they run past the width.
        rlv_payment.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW));
        rlv_payment.setAdapter(adapter);
    }

    private void InitViewModel() {

        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        profileViewModel
                .getStartRequestMutableLiveData()
                .observe(this,
                        isStart -> {
                        }
                );

        profileViewModel.startUpdateImageRequestMutableLiveData.observe(
                this,
                aBoolean -> {

                }
        );

        profileViewModel.updateStatusResponseMutableLiveData.observe(
                this,
                statuseResponse -> {


                }
        );

        profileViewModel
                .getListDataMutableLiveData()
                .observe(this,
                        tRestaurants -> {
                            // A null or empty list is ignored. Otherwise only the first restaurant
                            // is used; it is stored in restaurant and passed to HandelData.
                            if (tRestaurants == null || tRestaurants.isEmpty())
                                return;
                            restaurant = tRestaurants.get(0);
                            if (tRestaurants == null)
                                return;
                            restaurant = tRestaurants.get(0);
                            if (tRestaurants == null && tRestaurants.size() > 0)
                                return;
                            HandelData(restaurant = tRestaurants.get(0));
                        }
                );

        profileViewModel
                .tUserRequestMutableLiveData
                .observe(
                        this,
                        tUser -> {
                            if (tUser == null)
                                return;
                            this.user = tUser;
                        }
                );

        profileViewModel
                .getErrorModelMutableLiveData()
                .observe(this,
                        rError -> {
                            if (rError == null)
                                return;

                            // A dialog is shown only when the error carries no field errors. Its
                            // text is the status message followed directly by the status, with no
                            // separator: "Not found" and "404" give "Not found404".
                            if (rError.error_fields == null || rError.error_fields.size() == 0)
                                SweetAlertDialogHelper
                                        .getInstance()
                                        .setS_msg(rError.getStatusResponse().getMessage() + rError.getStatusResponse().getStatus())
                                        .setDialogType(
                                                SweetAlertDialog.ERROR_TYPE
                                        ).show();
                        }
                );
    }

    private GoogleMap mMap;
    /**
     * Set only when both coordinates are present. onMapReady skips the camera move while this is
     * still null.
     */
    private LatLng companyLatLng;

    // load the data to the screen.
    private void HandelData(TRestaurant tRestaurant) {

        if (tRestaurant == null)
            return;

        // Stored so that ll_map can build the geo link from the last loaded restaurant.
        this.tRestaurant = tRestaurant;

        // The range text is the formatted range, a space and the km string resource.
        tv_resturant_scope.setText(Utils.doublefmt(tRestaurant.getD_range()) + " " + getResources().getString(R.string.km));

        tv_sub_address.setText(tRestaurant.getS_address_description());

        tv_name.setText(tRestaurant.getS_name());

        txt_minimum.setText(tRestaurant.getD_minimum_order_price() + getResources().getString(R.string.space) + MainApplication.getS_currency());

        // For example, from 30 and to 45 give "30 - 45" followed by two spaces and the minute
        // string.
        txt_delivery_time.setText(tRestaurant.getI_delivery_minutes_from() + " - "
                + tRestaurant.getI_delivery_minutes_to() + "  " + getResources().getString(R.string.minute));

        imgUser.setImageURI(tRestaurant.getS_logo());

        img_wall.setImageURI(tRestaurant.getS_cover_image());

        txt_address.setText(tRestaurant.getS_address());

        // The opening and closing times both use DateFormatHelper.timer_format and are joined by "
        // - ".
        tv_time_from.setText(
                DateFormatHelper.
                        GetTimeString(tRestaurant.getT_open_at(), DateFormatHelper.timer_format)
                        + " - " +
                        DateFormatHelper.GetTimeString(tRestaurant.getT_close_at(), DateFormatHelper.timer_format)
        );


        // Any status other than 1 or 2 leaves the toggle as it was.
        if (tRestaurant.getI_status() == 1) {
            toggleProf_status.setToggleOn();
        }

        if (tRestaurant.getI_status() == 2) {
            toggleProf_status.setToggleOff();
        }

        // A null payments list keeps the rows from the previous load; a non-null list replaces
        // them all.
        if (tRestaurant.getPayments() != null)
            adapter.setNewInstance(tRestaurant.getPayments());

        //Build the map
        if (tRestaurant.getD_latitude() != null && tRestaurant.getD_longitude() != null) {

            companyLatLng = new LatLng(tRestaurant.getD_latitude(), tRestaurant.getD_longitude());
        }

        // The map is requested again on every load, so onMapReady recentres it on the latest
        // companyLatLng.
        initMap();

    }

    private void initMap() {
        // The map fragment is found among this fragment's children by R.id.map. getMapAsync calls
        // onMapReady on this fragment once the map is available.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;
            // Zoom level 10 centres on the restaurant. With all gestures disabled, the map is a
            // static preview, and opening a full map is left to ll_map.
            if (companyLatLng != null)
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(companyLatLng, 10));
            mMap.getUiSettings().setAllGesturesEnabled(false);
            mMap.getUiSettings().setZoomGesturesEnabled(false);

        } catch (Exception e) {
            e.getLocalizedMessage();

        }
    }


    @Override
    public void onRefresh() {
        // The refresh spinner is hidden at once rather than when the request finishes.
        swip_refresh.setRefreshing(false);
        profileViewModel.startRequest();
    }

    void picPhoto() {
        // Casting getContext() to HomeActivity requires this fragment to be hosted by
        // HomeActivity. The picker opens only if the permission check returns true.
        if (PermissionMangerHelper.havePermission((HomeActivity) getContext(), REQUEST_PERMISSIONS, true, true, false, false, false)) {
            initFilePicker();
            isLogo = true;
        }
    }

    void picCover() {
        if (PermissionMangerHelper.havePermission((HomeActivity) getContext(), REQUEST_PERMISSIONSCover, true, true, false, false, false)) {
            initFilePickerCover();
            isCover = true;
        }
    }

    public static final int CUSTOM_REQUEST_CODE = 9648;
    public static final int CUSTOM_REQUEST_CODE_Cover = 9647;

    public void initFilePicker() {
        // Logo picks use a 1:1 crop. isSquare stays true until initFilePickerCover sets it to
        // false.
        isSquare = true;
        // setMaxCount(1) limits the pick to one photo. The result comes back to this fragment
        // under CUSTOM_REQUEST_CODE, and ProfileFragment_ routes it to onResult.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTheme(R.style.AppTheme_FilePickerTheme)
                .pickPhoto(this, CUSTOM_REQUEST_CODE);

    }

    public void initFilePickerCover() {
        isSquare = false;
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTheme(R.style.AppTheme_FilePickerTheme)
                .pickPhoto(this, CUSTOM_REQUEST_CODE_Cover);
    }

    /**
     * Reads the picked paths from the SELECTED_PHOTOS extra, keeps only the first, and opens the
     * crop screen. The aspect ratio is 1:1 or 2:1, chosen by isSquare rather than by which picker
     * returned.
     */
    void onResult(int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && data != null) {

            photoPaths = new ArrayList<>();

            photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            // An empty selection stops here, before any crop starts.
            if (photoPaths.isEmpty())
                return;
            imagePath = photoPaths.get(0);
            uri = Uri.fromFile(new File(photoPaths.get(0)));

            //Start crop function here
            if (isSquare)
                Utils.handleCropImage(this.getActivity(), imagePath, 1, 1);
            else
                Utils.handleCropImage(this.getActivity(), imagePath, 2, 1);
        }

    }

    /**
     * Follows the same steps as onResult. ProfileFragment_ routes results for
     * CUSTOM_REQUEST_CODE_Cover here.
     */
    void onResultCover(int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && data != null) {

            photoPaths = new ArrayList<>();

            photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            if (photoPaths.isEmpty())
                return;
            imagePath = photoPaths.get(0);
            uri = Uri.fromFile(new File(photoPaths.get(0)));

            //Start crop function here
            if (isSquare)
                Utils.handleCropImage(this.getActivity(), imagePath, 1, 1);
            else
                Utils.handleCropImage(this.getActivity(), imagePath, 2, 1);
        }

    }

    /**
     * On a successful crop, asks the user to confirm before uploading. Only Yes uploads the image,
     * as logo or cover depending on isSquare, and shows it locally at once.
     */
    public void onResultCrop(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // UCrop.getOutput reads the cropped image's Uri from the result Intent. The Yes
            // handler checks it for null before using it.
            final Uri resultUri = UCrop.getOutput(data);

            SweetAlertDialogHelper.getInstance().
                    setS_msg(getResources().getString(R.string.conferm_imge))
                    .setDialogType(SweetAlertDialog.NORMAL_TYPE)
                    .setB_Cancelable(false)
                    .setRunYesBtn(new Runnable() {
                        @Override
                        public void run() {

                            if (resultUri != null) {
                                if (isSquare) {
                                    // A new part map and the cropped Uri go to setMapPart, and
                                    // then startUpdateImage is called. The logo view shows the
                                    // local image without waiting for the upload.
                                    HashMap<String, RequestBody> data = new HashMap<>();

                                    profileViewModel.setMapPart(data, resultUri);

                                    profileViewModel.startUpdateImage();

                                    imgUser.setImageURI(resultUri);
                                } else {
                                    HashMap<String, RequestBody> data = new HashMap<>();

                                    // Same as the logo branch, but the parts are built by
                                    // setMapPartCover and the image is shown in the cover view.
                                    profileViewModel.setMapPartCover(data, resultUri);

                                    profileViewModel.startUpdateImage();

                                    img_wall.setImageURI(resultUri);
                                }

                            }

                        }
                    })
                    .setRunNoBtn(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })
                    .show();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            SweetAlertDialogHelper.getInstance()
                    .setS_msg(getResources().getString(R.string.error_handler_no_data))
                    .show();
        }
    }
}
