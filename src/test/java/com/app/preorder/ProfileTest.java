/*
 * Robolectric tests for the restaurant profile tab on Home and for the update-profile screen, run
 * against the fake backend that AppTest provides. Tests either sign in and open Home's fourth tab
 * with openProfileTab, or launch the update screen directly with openUpdate. They drive the views
 * with clicks, then check what is shown or what the backend stored. Outside results are fed back
 * in by hand through Robolectric shadows: permission answers, the photo picker, the crop screen,
 * the location picker and time pickers. Every read or write of the backend's maps happens while
 * holding the backend object's lock.
 */
package com.app.preorder;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Home.Profile.ProfileFragment;
import com.app.preorder.modules.Home.Profile.UpdateProfile.PaymentUpdateRow;
import com.app.preorder.modules.Home.Profile.UpdateProfile.UpdateProfileActivity_;
import com.google.android.gms.maps.SupportMapFragment;
import com.schibstedspain.leku.LocationPickerActivity;
import com.yalantis.ucrop.UCrop;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import droidninja.filepicker.FilePickerActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J42-J51: the profile tab and the update-profile screen. */
public class ProfileTest extends AppTest {
    /**
     * Order matters: answerPermissions pairs these names with three results by position, and j44
     * compares the requested array to this one element by element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Kept so tests can save, pause, resume or destroy Home after opening it, and so a restored
     * Home can reuse its launch intent.
     */
    private ActivityController<HomeActivity_> homeController;
    private HomeActivity_ home;
    /**
     * Root view of the profile fragment, set by openProfileTab; tests read the tab's text views
     * and toggle through it.
     */
    private View tab;

    /** Signs in, starts the app and opens Home's fourth tab, once it shows the restaurant. */
    private ProfileFragment openProfileTab() throws Exception {
        // Sign-in must come first; Home and the profile request rely on it.
        signIn();
        homeController = openHome();
        home = homeController.get();
        home.tabLayout.getTabAt(3).select();
        // The non-empty name shows the restaurant has been loaded from the backend. requestsDone
        // keeps the test from running while other requests are still in flight.
        waitFor(() -> home.mAdapter.profileFragment != null && home.mAdapter.profileFragment.getView() != null
                && text(home.mAdapter.profileFragment.getView(), R.id.tv_name).length() > 0 && requestsDone());
        tab = home.mAdapter.profileFragment.getView();
        return home.mAdapter.profileFragment;
    }

    /**
     * Accepts any intent, so a test can replay the one the profile tab started.
     */
    private UpdateProfileActivity_ openUpdate(Intent intent) {
        UpdateProfileActivity_ update = Robolectric.buildActivity(UpdateProfileActivity_.class, intent).setup().get();
        // The update screen shows ll_view only after its data has arrived. The short idle
        // afterwards lets work posted to the main looper, such as binding the delivery-method
        // list, run before the test reads rows.
        waitFor(() -> update.findViewById(R.id.ll_view).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return update;
    }

    private UpdateProfileActivity_ openUpdate() throws Exception {
        signIn();
        return openUpdate(new Intent(RuntimeEnvironment.getApplication(), UpdateProfileActivity_.class));
    }

    /**
     * Throws ClassCastException if the id is not a TextView or subclass, and NullPointerException
     * if it is absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Reads one field of the backend's restaurant record under the same lock the tests use for
     * writes. Tests poll it with waitFor until a save or status change lands.
     */
    private static Object restaurant(String key) {
        synchronized (backend()) {
            return backend().restaurant.get(key);
        }
    }

    /**
     * Assumes the most recent dialog is a SweetAlertDialog; a time picker or any other dialog
     * shown last would fail the cast.
     */
    private static SweetAlertDialog alert() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the time field and sets the time in the picker it opens. */
    private static void pickTime(EditText field, int hour, int minute) {
        // The click opens a picker seeded from the field's current time. Pressing the positive
        // button is what hands the time back to the screen, and the idle runs whatever the screen
        // posts afterwards.
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The delivery-method row whose title is the given text. */
    private static View deliveryRow(Activity activity, String title) {
        // Only rows currently laid out as children are searched, so the list must already be
        // bound. A missing title fails with an AssertionError naming it.
        RecyclerView list = activity.findViewById(R.id.rlv_payment);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.tv_tittle).equals(title))
                return list.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    /** Answers Home's permission request as Android does, all granted or all denied. */
    private void answerPermissions(int requestCode, boolean granted) {
        // On grant the permissions are set on the application first, so later permission checks by
        // the app also pass; on denial nothing is set.
        if (granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Builds the data the framework returns for a permission request: the names plus one
        // result per name, all the same. The who string routes it to onRequestPermissionsResult
        // rather than onActivityResult.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result, result});
        shadowOf(home).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, answer);
    }

    /** Gives the photo picker's result: one image file of the test's making. */
    private File pickPhoto(ShadowActivity shadow) throws Exception {
        // Consumes the next for-result start, which must be the file picker. The fake image is
        // three bytes written to Home's cache directory, and the returned path list is the extra
        // the picker result carries.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = new File(home.getCacheDir(), "picked.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>(List.of(photo.getPath()));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        return photo;
    }

    @Test
    public void j42ProfileTabShowsRestaurantAndRefreshes() throws Exception {
        ProfileFragment profile = openProfileTab();
        assertEquals("Olive Courtyard", text(tab, R.id.tv_name));
        // Expected texts come from the backend's seeded restaurant record. The minimum order is
        // rendered with one decimal and a currency suffix.
        assertEquals("25.0 SAR", text(tab, R.id.tv_minimum));
        assertEquals("20 - 40  " + home.getString(R.string.minute), text(tab, R.id.tv_delivery_time));
        assertEquals("12 " + home.getString(R.string.km), text(tab, R.id.tv_resturant_scope));
        assertEquals("09:00 AM - 11:30 PM", text(tab, R.id.tv_time_from));
        assertEquals("Olaya St, Riyadh", text(tab, R.id.tv_address));
        assertEquals("Next to the pharmacy, ground floor", text(tab, R.id.tv_sub_address));
        assertTrue(((ToggleButton) tab.findViewById(R.id.toggleProf_status)).isToggleOn());
        RecyclerView payments = tab.findViewById(R.id.rlv_payment);
        assertEquals(2, payments.getAdapter().getItemCount());

        // Changes the stored name behind the screen's back, so only a fresh request can make the
        // new name appear.
        synchronized (backend()) {
            backend().restaurant.put("s_name", "Olive Courtyard Grill");
        }
        profile.onRefresh(); // what the swipe-refresh layout calls on a pull
        waitFor(() -> text(tab, R.id.tv_name).equals("Olive Courtyard Grill"));
    }

    @Test
    public void j43ToggleChangesTheRestaurantStatus() throws Exception {
        openProfileTab();
        ToggleButton toggle = tab.findViewById(R.id.toggleProf_status);
        toggle.performClick(); // the user closes the restaurant
        // Succeeds once the backend has stored i_status as 2. The toggle must also end up off.
        waitFor(() -> Integer.valueOf(2).equals(restaurant("i_status")));
        assertFalse(toggle.isToggleOn());
    }

    @Test
    public void j44LogoIsPickedCroppedConfirmedAndUploaded() throws Exception {
        openProfileTab();
        ShadowActivity shadow = shadowOf(home);
        tab.findViewById(R.id.imgPickPhoto).performClick();
        // Picking a logo starts with a request for the storage and camera permissions; granting
        // them leads on to the photo picker.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        answerPermissions(asked.requestCode, true);
        File photo = pickPhoto(shadow);

        // The crop screen starts with the picked file as input and a square 1:1 ratio; the cover
        // test expects 2:1 instead.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No real crop screen runs, so the test writes four bytes to the output URI itself. The
        // upload check below can then tell the cropped bytes apart from the picked ones.
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{4, 5, 6, 7}); // what UCrop writes
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // A confirmed crop is not uploaded straight away; the screen first asks for confirmation.
        assertEquals(home.getString(R.string.conferm_imge), alert().getContentText());
        alert().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> ((String) restaurant("s_logo")).contains("logo-"));
        String stored = ((String) restaurant("s_logo")).replaceAll(".*/", "");
        synchronized (backend()) {
            assertArrayEquals(new byte[]{4, 5, 6, 7}, backend().uploads.get(stored));
        }
    }

    /** J44 when Android restored Home (the app was stopped while UCrop was open): the result still reaches the tab. */
    @Test
    public void j44CropResultReachesTheRestoredProfileTab() throws Exception {
        openProfileTab();
        Bundle state = new Bundle();
        // Saves Home's state and then destroys it, as Android does when the process is stopped.
        // Rebuilding with that Bundle restores the tabs from saved state instead of building them
        // afresh.
        homeController.saveInstanceState(state).pause().stop().destroy();
        home = Robolectric.buildActivity(HomeActivity_.class, homeController.getIntent()).setup(state).get();
        waitFor(AppTest::requestsDone);
        // Calls onActivityResult directly on the new Home. The error alert proves the result still
        // reaches the restored profile tab.
        home.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent());
        assertEquals(home.getString(R.string.error_handler_no_data), alert().getContentText());
    }

    @Test
    public void j44CoverPermissionDenialPickerAndCropError() throws Exception {
        openProfileTab();
        ShadowActivity shadow = shadowOf(home);
        tab.findViewById(R.id.tv_update_cover).performClick();
        // Remembered so the test can check that the re-request after a denial reuses the cover's
        // request code, not the logo's.
        int coverCode = shadow.getLastRequestedPermission().requestCode;
        // Denied: the screen asks again, and the answer must come back to the cover's request.
        answerPermissions(coverCode, false);
        assertEquals(coverCode, shadow.getLastRequestedPermission().requestCode);
        answerPermissions(coverCode, true);
        pickPhoto(shadow);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // A 2:1 crop ratio marks this as the cover flow. A crop error then shows the same no-data
        // alert as on a restored Home.
        assertEquals(2f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        shadow.receiveResult(crop.intent, UCrop.RESULT_ERROR, new Intent());
        assertEquals(home.getString(R.string.error_handler_no_data), alert().getContentText());
    }

    @Test
    public void j45LocationOpensMapsApp() throws Exception {
        ProfileFragment profile = openProfileTab();
        // The map is a child fragment of the profile tab, so it is looked up in the child fragment
        // manager.
        assertTrue(profile.getChildFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        tab.findViewById(R.id.ll_map).performClick();
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The coordinates are written with six decimals in the geo URI.
        assertEquals("geo:24.713600,46.675300", maps.getDataString());
    }

    @Test
    public void j47UpdateProfileLoadsFieldsAndDeliveryMethods() throws Exception {
        UpdateProfileActivity_ update = openUpdate();
        assertEquals("Olive Courtyard", text(update, R.id.edtName));
        assertEquals("25.0", text(update, R.id.edtMinimum_order));
        assertEquals("20", text(update, R.id.edtFromDelivery));
        assertEquals("40", text(update, R.id.edtToDelivery));
        assertEquals("09:00 AM", text(update, R.id.et_from));
        assertEquals("11:30 PM", text(update, R.id.et_to));
        // Minimum order keeps one decimal, while range and car price show as whole numbers;
        // delivery times are split into from and to fields.
        assertEquals("12", text(update, R.id.et_resturants_scope));
        assertEquals("5", text(update, R.id.edtDeliveryCarPrice));
        assertEquals("Olaya St, Riyadh", text(update, R.id.tv_address));
        assertEquals("Next to the pharmacy, ground floor", text(update, R.id.edtLocationDesc));
        // Seeded i_delivery_ids: car, pick-up and restaurant delivery; not the delivery company.
        assertTrue(deliveryRow(update, "Car pick-up").findViewById(R.id.tv_tittle).isSelected());
        assertTrue(deliveryRow(update, "Pick-up at the restaurant").findViewById(R.id.tv_tittle).isSelected());
        assertTrue(deliveryRow(update, "Restaurant delivery").findViewById(R.id.tv_tittle).isSelected());
        assertFalse(deliveryRow(update, "Delivery company").findViewById(R.id.tv_tittle).isSelected());
    }

    @Test
    public void j48PickedLocationShowsItsAddress() throws Exception {
        UpdateProfileActivity_ update = openUpdate();
        update.findViewById(R.id.ll_address).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(update).getNextStartedActivityForResult();
        assertEquals(LocationPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Supplies the picker's result extras directly; only location_address is checked, as the
        // new address text.
        shadowOf(update).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("latitude", 24.69).putExtra("longitude", 46.72).putExtra("location_address", "Tahlia St, Riyadh"));
        assertEquals("Tahlia St, Riyadh", text(update, R.id.tv_address));
    }

    @Test
    public void j49PickedTimesShowAndReopenAtThemselves() throws Exception {
        UpdateProfileActivity_ update = openUpdate();
        EditText from = update.findViewById(R.id.et_from), to = update.findViewById(R.id.et_to);
        pickTime(from, 14, 30);
        pickTime(to, 22, 15);
        // The 24-hour times picked are shown in 12-hour form: 14:30 becomes "02:30 PM" and 22:15
        // becomes "10:15 PM".
        assertEquals("02:30 PM", from.getText().toString());
        assertEquals("10:15 PM", to.getText().toString());
        // Reopening each field must seed its picker with that field's own last picked time, not
        // the other field's.
        to.performClick();
        ShadowTimePickerDialog reopened = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog());
        assertEquals(22, reopened.getHourOfDay());
        assertEquals(15, reopened.getMinute());
        from.performClick();
        assertEquals(14, shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay());
    }

    @Test
    public void j50OnlyTheCarMethodCanBeSelected() throws Exception {
        UpdateProfileActivity_ update = openUpdate();
        deliveryRow(update, "Car pick-up").performClick();
        // Lets the row rebind after the click before its selection is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(deliveryRow(update, "Car pick-up").findViewById(R.id.tv_tittle).isSelected());
        // Only the car row may be toggled. Tapping another row shows an alert and leaves that
        // row's selection as it was.
        deliveryRow(update, "Restaurant delivery").performClick(); // not the restaurant's to change
        assertEquals(update.getString(R.string.contact_to_admin), alert().getContentText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(deliveryRow(update, "Restaurant delivery").findViewById(R.id.tv_tittle).isSelected());
    }

    @Test
    public void deliveryRowBoundToNothingIgnoresTaps() throws Exception {
        UpdateProfileActivity_ update = openUpdate();
        View car = deliveryRow(update, "Car pick-up");
        ((PaymentUpdateRow) car).bindViews(null, 0);
        car.performClick();
        car.findViewById(R.id.tv_tittle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(deliveryRow(update, "Car pick-up").findViewById(R.id.tv_tittle).isSelected());
    }

    @Test
    public void j46j51UpdateFromTabSavesAndTabShowsIt() throws Exception {
        openProfileTab();
        // The update button starts the update screen; the test replays that same intent so the
        // extras the tab sends are used.
        tab.findViewById(R.id.tv_update).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdateProfileActivity_.class.getName(), next.getComponent().getClassName());
        UpdateProfileActivity_ update = openUpdate(next);
        ((EditText) update.findViewById(R.id.edtName)).setText("Olive Garden House");
        ((EditText) update.findViewById(R.id.et_resturants_scope)).setText("15");
        update.findViewById(R.id.txt_save).performClick();
        // A loading dialog is shown first, so the wait is for the latest dialog to be a
        // SweetAlertDialog of success type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && alert().getAlerType() == SweetAlertDialog.SUCCESS_TYPE); // after the loading dialog
        assertEquals("The profile was saved", alert().getContentText());
        assertEquals("Olive Garden House", restaurant("s_name"));
        // The range entered as "15" is stored as a double. The shown times are stored in 24-hour
        // form: "11:30 PM" becomes "23:30:00".
        assertEquals(15.0, restaurant("d_range"));
        assertEquals("09:00:00", restaurant("t_open_at"));
        assertEquals("23:30:00", restaurant("t_close_at"));
        // The three seeded delivery methods are saved as comma-separated ids. Latitude is kept
        // from the loaded record because no location was picked.
        assertEquals("11,12,13", restaurant("i_delivery_ids"));
        assertEquals(24.7136, (Double) restaurant("d_latitude"), 1e-9);
        alert().findViewById(R.id.confirm_button).performClick();
        assertTrue(update.isFinishing());

        // Pausing and resuming Home makes the tab load the saved profile again.
        homeController.pause().resume(); // back on the tab
        waitFor(() -> text(tab, R.id.tv_name).equals("Olive Garden House"));
        assertEquals("15 " + home.getString(R.string.km), text(tab, R.id.tv_resturant_scope));
    }

    @Test
    public void updateProfileChecksFieldsTimesAndDeliveryMethods() throws Exception {
        synchronized (backend()) {
            // Seeds only the car method, so deselecting it later leaves no method selected.
            backend().restaurant.put("i_delivery_ids", "11"); // the car method only
        }
        UpdateProfileActivity_ update = openUpdate();
        EditText name = update.findViewById(R.id.edtName), range = update.findViewById(R.id.et_resturants_scope);
        View save = update.findViewById(R.id.txt_save);

        // A name of only a space counts as empty and is rejected before any request is sent.
        name.setText(" ");
        save.performClick();
        assertEquals(update.getString(R.string.field_required), name.getError().toString());

        name.setText("Olive Garden House");
        range.setText("0"); // refused by the backend
        save.performClick();
        // A range of 0 passes the screen's own checks and is refused by the backend. The backend's
        // message lands on the range field and the stored name stays unchanged.
        waitFor(() -> range.getError() != null);
        assertEquals("Enter a delivery range above 0 km", range.getError().toString());
        assertEquals("Olive Courtyard", restaurant("s_name"));

        EditText from = update.findViewById(R.id.et_from), to = update.findViewById(R.id.et_to);
        pickTime(from, 14, 30);
        // A closing time earlier than the opening time is refused with an alert, and the to field
        // keeps its previous value.
        pickTime(to, 9, 0); // closing before opening
        assertEquals(update.getString(R.string.to_required), alert().getContentText());
        assertEquals("11:30 PM", to.getText().toString());

        // Restoring a valid range isolates the next failure to the empty delivery-method
        // selection.
        range.setText("12");
        deliveryRow(update, "Car pick-up").performClick(); // no method left
        save.performClick();
        assertEquals(update.getString(R.string.delivery_required), alert().getContentText());
    }
}
