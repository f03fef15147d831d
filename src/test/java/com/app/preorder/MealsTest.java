/*
 * Drives the meals tab, the meal details screen and the add/edit meal form against the seeded stub
 * backend under Robolectric. It checks both what the screens show and what the backend stores.
 * Most tests sign in, open Home through the splash, select the second tab and wait until its list
 * is drawn and no request is running. Form tests build AddMealActivity_ directly from an intent.
 * Every UI step is followed by waitFor, because answers arrive on OkHttp threads and reach the
 * views only when the main looper runs. Each edit of the seeded data is made while holding the
 * backend's monitor.
 */
package com.app.preorder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.model.TMeal;
import com.app.preorder.modules.AddMeal.AddMealActivity_;
import com.app.preorder.modules.Details.MealDetailsActivity_;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Home.Meal.MealViewModel;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J23-J39: the meals tab, meal details and the meal form. */
public class MealsTest extends AppTest {

    /**
     * Home as opened by openMealsTab. list() and the tests reach the meals fragment through its
     * adapter, so this must be set before they are used.
     */
    private ActivityController<HomeActivity_> home;

    // ------------------------------------------------------------------ meals tab (J23-J27)

    /** Signs in, opens Home through the splash and shows the meals tab once its rows are drawn. */
    private void openMealsTab() throws Exception {
        signIn();
        home = openHome();
        // Index 1 is the meals tab. The wait below checks that mealFragment and its view exist
        // before it reads the list.
        home.get().tabLayout.getTabAt(1).select();
        // page 1 is asked for twice on opening (initRecycle, onResume): wait for both answers
        waitFor(() -> home.get().mAdapter.mealFragment != null && home.get().mAdapter.mealFragment.getView() != null
                && list().getChildCount() > 0 && requestsDone());
    }

    private RecyclerView list() {
        // Reads through the fragment's current view on every call instead of keeping a reference
        // to the list.
        return home.get().mAdapter.mealFragment.getView().findViewById(R.id.my_recyclerView);
    }

    /** Searches and waits for the one row found (shown: null for none, then "No data" shows). */
    private void search(String text, String shown) {
        ((EditText) home.get().findViewById(R.id.edt_guide_search)).setText(text);
        home.get().findViewById(R.id.img_search).performClick();
        // data() counts only meals, while the no-data placeholder shows as a drawn child. So "no
        // result" means an empty adapter plus a row reading "No data", and a hit means exactly one
        // meal with its row drawn.
        waitFor(() -> data(list()).size() == (shown == null ? 0 : 1) && row(list(), shown == null ? "No data" : shown) != null);
    }

    /** Adds 15 soups (23 meals: a page of 20 and one of 3) and shows the first page. */
    private void openMealsTabWithTwoPages() throws Exception {
        // Holds the backend's monitor while the seeded meals are extended, as every edit of
        // backend state in these tests does.
        synchronized (backend()) {
            for (int n = 0; n < 15; n++) {
                // Copies meal 5 as a template so each soup carries the same fields. The
                // LinkedHashMap keeps the template's key order.
                Map<String, Object> soup = new LinkedHashMap<>(backend().meal(5));
                // Ids from 100 upward differ from every seeded id these tests use.
                soup.put("pk_i_id", 100 + n);
                soup.put("s_name_en", "Soup " + n);
                backend().meals.add(soup);
            }
        }
        openMealsTab();
        // The first page holds 20 of the 23 meals. The other 3 come only when the list asks for
        // page 2.
        waitFor(() -> data(list()).size() == 20);
    }

    @Test
    public void mealsTabPagesSearchesAndShowsPricesWithCurrency() throws Exception {
        openMealsTabWithTwoPages();
        // Scrolling to position 20, just past the last loaded row, triggers load-more. Page 2 adds
        // the remaining 3, which makes 23.
        list().scrollToPosition(20);
        waitFor(() -> data(list()).size() == 23);
        list().scrollToPosition(22);
        waitFor(() -> row(list(), "Mixed grill") != null);
        View grill = row(list(), "Mixed grill");
        // The grill is stored at 65 with an offer price of 55, as the edit test shows. The row
        // shows the offer price with two decimals and the stored currency, giving "55.00 SAR".
        assertEquals("55.00 SAR", text(grill, R.id.tvPrice));
        assertEquals("Grills", text(grill, R.id.tvCategory));
        assertEquals("950 calories", text(grill, R.id.tvCalories));
        assertEquals("Available", text(grill, R.id.tv_status));

        search("burger", "Beef burger");
        View burger = row(list(), "Beef burger");
        assertEquals("30.00 SAR", text(burger, R.id.tvPrice));
        // A meal in several categories lists them joined by " , ".
        assertEquals("Grills , Sandwiches", text(burger, R.id.tvCategory));
        // For the burger the pending label shows and the status block is hidden, unlike the grill
        // row above.
        assertEquals(View.VISIBLE, burger.findViewById(R.id.tv_pending).getVisibility());
        assertEquals(View.GONE, burger.findViewById(R.id.ll_status).getVisibility());
        // A search with no hit must empty the list rather than keep the burger row.
        search("pizza", null);
    }

    @Test
    public void toggleSwitchesMealAvailability() throws Exception {
        openMealsTab();
        View lemon = row(list(), "Lemon mint");
        // Meal 7 starts unavailable. The label flips at the click, before any answer arrives, and
        // the wait then checks that the backend stored b_enabled as true.
        assertEquals("Unavailable", text(lemon, R.id.tv_status));
        lemon.findViewById(R.id.toggleMeal).performClick();
        assertEquals("Available", text(lemon, R.id.tv_status));
        waitFor(() -> Boolean.TRUE.equals(backend().meal(7).get("b_enabled")));
    }

    @Test
    public void toggleRequestEndsItsProgressState() throws Exception {
        openMealsTab();
        // A ViewModelProvider keyed on the fragment returns the model already stored for that
        // owner and class, so the test watches the same flag the fragment's requests set.
        MealViewModel<?> model = new ViewModelProvider(home.get().mAdapter.mealFragment).get(MealViewModel.class);
        row(list(), "Lemon mint").findViewById(R.id.toggleMeal).performClick();
        // The start flag is already true right after the click, before the answer, and must go
        // back to false once the request ends.
        assertEquals(Boolean.TRUE, model.getStartRequestMutableLiveData().getValue());
        waitFor(() -> Boolean.FALSE.equals(model.getStartRequestMutableLiveData().getValue()));
        assertTrue(Boolean.TRUE.equals(backend().meal(7).get("b_enabled")));
    }

    @Test
    public void deleteAfterConfirmRemovesMeal() throws Exception {
        openMealsTab();
        row(list(), "Lemon mint").findViewById(R.id.imgDelete).performClick();
        // Clicking delete first asks for confirmation, and the latest dialog carries the delete
        // message.
        assertEquals(home.get().getString(R.string.delete_meal_msg), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        confirm();
        // The eight seeded meals minus Lemon mint leave 7 in the list.
        waitFor(() -> backend().meal(7) == null && data(list()).size() == 7);
        assertNull(row(list(), "Lemon mint"));
    }

    @Test
    public void failedOrRefusedDeleteHidesTheSpinner() throws Exception {
        openMealsTab();
        // The tab's own progress view. Deleting shows it, and it must hide again both when the
        // request fails and when the server refuses.
        View progress = home.get().mAdapter.mealFragment.getView().findViewById(R.id.my_progress_view);
        synchronized (backend()) {
            // The test relies on this entry under "meals/delete" in the backend's faults map to
            // make the delete request fail. It is removed again before the second half.
            backend().faults.put("meals/delete", 0);
        }
        row(list(), "Lemon mint").findViewById(R.id.imgDelete).performClick();
        confirm();
        // The spinner is visible right after confirming, so the later wait proves the answer hid
        // it, not that it never appeared.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        synchronized (backend()) {
            backend().faults.remove("meals/delete");
        }
        // pulled to refresh; the meal is then deleted elsewhere, so the server refuses the delete
        home.get().mAdapter.mealFragment.onRefresh();
        // Waits until the refreshed list draws the row again. Only then is the meal removed on the
        // backend alone.
        waitFor(() -> row(list(), "Lemon mint") != null);
        synchronized (backend()) {
            backend().meals.remove(backend().meal(7));
        }
        row(list(), "Lemon mint").findViewById(R.id.imgDelete).performClick();
        confirm();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void refreshThatFindsNoMealsEmptiesTheList() throws Exception {
        openMealsTab();
        search("burger", "Beef burger");
        synchronized (backend()) {
            // Renaming meal 8 makes the burger search match nothing on the next load, while the
            // screen still shows the old result.
            backend().meal(8).put("s_name_en", "Beef patty");
        }
        // back from another screen, the search "burger" now finds nothing
        home.pause().resume();
        // Resuming loads again with the search text still in place. The empty answer must clear
        // the old row and show the placeholder.
        waitFor(() -> data(list()).isEmpty() && row(list(), "No data") != null);
        assertNull(row(list(), "Beef burger"));
    }

    @Test
    public void failedLaterPageKeepsTheListAndIsAskedForAgain() throws Exception {
        openMealsTabWithTwoPages();
        synchronized (backend()) {
            // The test relies on this entry under "meals" to make the page-2 request fail.
            backend().faults.put("meals", 0);
        }
        // Toasts are counted before scrolling so the wait can detect the one the failure shows.
        int toasts = ShadowToast.shownToastCount();
        list().scrollToPosition(20);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        synchronized (backend()) {
            backend().faults.remove("meals");
        }
        // The 20 rows of page 1 survive the failed page.
        assertEquals(20, data(list()).size());
        assertNotNull(row(list(), "Greek salad"));
        // the list's load-more asks again: the failed page 2, not page 3
        home.get().mAdapter.mealFragment.onLoadMore();
        // 20 plus page 2's 3 gives 23. A request for page 3 would add nothing, and this wait would
        // time out.
        waitFor(() -> data(list()).size() == 23);
    }

    @Test
    public void rowOpensDetailsWithExpandableGroupsAndEditOpensForm() throws Exception {
        openMealsTab();
        search("grill", "Mixed grill");
        row(list(), "Mixed grill").performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // Robolectric records the started intent instead of running it, so the test builds the
        // details activity from that intent.
        assertEquals(MealDetailsActivity_.class.getName(), intent.getComponent().getClassName());
        MealDetailsActivity_ details = Robolectric.buildActivity(MealDetailsActivity_.class, intent).setup().get();
        // The details view turns visible once the meal is loaded. The wait also needs exactly one
        // additions group drawn.
        waitFor(() -> details.findViewById(R.id.view).getVisibility() == View.VISIBLE
                && ((RecyclerView) details.findViewById(R.id.rlvAdditions)).getChildCount() == 1);
        assertEquals("Mixed grill", ((TextView) details.findViewById(R.id.tvMeal)).getText().toString());
        assertNotNull(row(details.findViewById(R.id.rlvIngredient), "Garlic sauce"));
        View extras = row(details.findViewById(R.id.rlvAdditions), "Extras");
        View expandable = extras.findViewById(R.id.expandable_layout_emp_details);
        // Each group starts collapsed. ll_expand opens it, and its additions are then drawn in the
        // group's own list.
        assertEquals(View.GONE, expandable.getVisibility());
        extras.findViewById(R.id.ll_expand).performClick();
        waitFor(() -> expandable.getVisibility() == View.VISIBLE && row((ViewGroup) extras.findViewById(R.id.rlvAdditions), "Hummus") != null);
        // Addition prices show with a leading plus, two decimals and the currency, so 7 becomes
        // "+7.00 SAR".
        assertEquals("+7.00 SAR", text(row((ViewGroup) extras.findViewById(R.id.rlvAdditions), "Hummus"), R.id.tvPrice));
        assertNotNull(row(details.findViewById(R.id.rlvOptions), "Size"));

        details.findViewById(R.id.tvAddMeal).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(AddMealActivity_.class.getName(), edit.getComponent().getClassName());
        // The edit button passes the shown meal under the serializable extra "tMeal", and the
        // grill's id is 1.
        assertEquals(1, ((TMeal) edit.getSerializableExtra("tMeal")).getPkIId());
    }

    @Test
    public void detailsResumedAfterTheMealLostItsPartsHideTheirSections() throws Exception {
        signIn();
        TMeal grill = new TMeal();
        // Only the id is set. The screen loads the rest from the backend, which is why the wait
        // looks for drawn additions.
        grill.setPkIId(1);
        ActivityController<MealDetailsActivity_> details = Robolectric.buildActivity(MealDetailsActivity_.class,
                MealDetailsActivity_.intent(RuntimeEnvironment.getApplication()).tMeal(grill).get()).setup();
        // The label and list of each of the three sections, all of which must hide once their part
        // is empty.
        int[] sections = {R.id.tvIngredientLabel, R.id.rlvIngredient, R.id.tvAdditionalLabel, R.id.rlvAdditions, R.id.tvOptionsLabel, R.id.rlvOptions};
        waitFor(() -> details.get().findViewById(R.id.view).getVisibility() == View.VISIBLE
                && details.get().findViewById(R.id.rlvAdditions).getVisibility() == View.VISIBLE);
        // edited elsewhere: no ingredients, additions or options any more
        synchronized (backend()) {
            for (String part : List.of("ingredients", "groups", "options_groups"))
                backend().meal(1).put(part, new ArrayList<>());
        }
        // Pausing and resuming makes the screen load the meal again. The wait lets the new answer
        // arrive before the sections are checked.
        details.pause().resume();
        waitFor(() -> details.get().findViewById(R.id.view).getVisibility() == View.VISIBLE);
        for (int id : sections)
            assertEquals(View.GONE, details.get().findViewById(id).getVisibility());
    }

    // ------------------------------------------------------------------ meal form (J27, J30-J39)

    private static AddMealActivity_ open(Intent intent) {
        // setup() runs the activity up to resume. The wait needs the categories in the view model
        // and the form's main view shown, so callers can fill the form at once.
        AddMealActivity_ form = Robolectric.buildActivity(AddMealActivity_.class, intent).setup().get();
        waitFor(() -> form.addMealViewModel.tCategoriesMutableLiveData.getValue() != null
                && form.findViewById(R.id.ll_view).getVisibility() == View.VISIBLE);
        return form;
    }

    /**
     * Accepts either an activity or a view to look the field up in, so one helper serves the form,
     * its pop-ups and their rows. A missing id ends in a NullPointerException.
     */
    private static void type(Object in, int id, String text) {
        ((EditText) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id))).setText(text);
    }

    /** Opens a pop-up of the form and returns its dialog. */
    private static Dialog popup(Activity form, int id) {
        form.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is the one the click opened. Waiting on isShowing lets any show posted
        // to the main looper run first.
        waitFor(dialog::isShowing);
        return dialog;
    }

    /** A group pop-up: names, then one row per name/price triple, then its button. */
    private static void group(Dialog popup, String ar, String en, Object... rows) {
        // Pop-up fields are looked up on the window's decor view because the dialog is not an
        // activity.
        type(popup.getWindow().getDecorView(), R.id.edt_tittle_ar, ar);
        type(popup.getWindow().getDecorView(), R.id.edt_tittle_en, en);
        ViewGroup ll = popup.findViewById(R.id.ll_row);
        // rows must hold a multiple of three values (ar, en, price). For example, six values make
        // two rows.
        for (int i = 0; i < rows.length; i += 3) {
            popup.findViewById(R.id.ll_add).performClick();
            // Each ll_add click appends one row, so the last child is the one just added.
            View row = ll.getChildAt(ll.getChildCount() - 1);
            type(row, R.id.edt_tittle_ar, (String) rows[i]);
            type(row, R.id.edt_tittle_en, (String) rows[i + 1]);
            type(row, R.id.edtPrice, (String) rows[i + 2]);
        }
        // With no rows given, only the names change before the button is pressed, as the Portion
        // rename in the edit test relies on.
        popup.findViewById(R.id.btn_add).performClick();
    }

    /** Taps the chip or row that shows the text in a pop-up's list, then the pop-up's button. */
    private static void choose(Dialog popup, int listId, String... texts) {
        RecyclerView rv = popup.findViewById(listId);
        // The chooser's list fills from loaded data, so the test waits for drawn rows before
        // tapping.
        waitFor(() -> rv.getChildCount() > 0);
        // Several texts select several entries. A text with no drawn row ends in a
        // NullPointerException.
        for (String text : texts)
            row(rv, text).performClick();
        popup.findViewById(R.id.btn_add).performClick();
    }

    /** The photo picker (request 9647), then UCrop (request 69) writing its output as Android would. */
    private static void pickPhoto(AddMealActivity_ form, int id, byte[] bytes) throws Exception {
        form.findViewById(id).performClick();
        ShadowActivity shadow = shadowOf(form);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(9647, picker.requestCode);
        // The file is created in the form's cache dir and filled before the result is delivered,
        // so it exists when the form reads the path.
        File photo = File.createTempFile("picked_", ".jpg", form.getCacheDir());
        Files.write(photo.toPath(), bytes);
        ArrayList<String> paths = new ArrayList<>(List.of(photo.getPath()));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The form must pass the picked file straight on to UCrop as its input.
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes the bytes to UCrop's output path before the result comes back, so the form
        // uploads exactly these bytes. The add test checks the lengths 3 and 2.
        Files.write(new File(output.getPath()).toPath(), bytes);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    private static void pickDate(AddMealActivity_ form, int id, int year, int month, int day) {
        form.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so (2030, 0, 10) is 10 January 2030.
        dialog.updateDate(year, month, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the form handle the chosen date before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addOpensEmptyFormWhoseMealIsPostedWithEveryPartAndListed() throws Exception {
        openMealsTab();
        // Waits until diets are in the local database before the form opens, because a diet is
        // chosen later.
        waitFor(() -> !DatabaseHelper.getInstance().getDietsDao().getList().isEmpty());
        home.get().findViewById(R.id.floatAddMeal).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // With no "tMeal" extra the form opens empty and titled for adding.
        assertFalse(intent.hasExtra("tMeal"));
        AddMealActivity_ form = open(intent);
        assertEquals(form.getString(R.string.add_meal_title), ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());

        type(form, R.id.edtNameAr, "شوربة عدس");
        type(form, R.id.edtNameEn, "Lentil soup");
        type(form, R.id.edtDescriptionAr, "عدس وليمون");
        type(form, R.id.edtDescriptionEn, "Lentils and lemon");
        type(form, R.id.edtCalories, "300");
        type(form, R.id.edtPrice, "20");
        choose(popup(form, R.id.llViewAllCategory), R.id.rlv_category, "Salads");
        choose(popup(form, R.id.imgAddDiets), R.id.rlv_diets, "Vegan");
        Dialog ingredient = popup(form, R.id.imgAddIngredient);
        type(ingredient.getWindow().getDecorView(), R.id.edt_tittle_ar, "بصل");
        type(ingredient.getWindow().getDecorView(), R.id.edt_tittle_en, "Onion");
        ingredient.findViewById(R.id.btn_add).performClick();
        group(popup(form, R.id.imgAddGroup), "إضافات", "Extras", "خبز", "Bread", "2");
        group(popup(form, R.id.imgAddOptionsGroup), "الحجم", "Size", "صغير", "Small", "0", "كبير", "Large", "6");
        // Two option groups are added, and the second one, Sauce, is deleted after confirming, so
        // only Size reaches the backend.
        group(popup(form, R.id.imgAddOptionsGroup), "صلصة", "Sauce", "ثوم", "Garlic", "1");
        waitFor(() -> row(form.findViewById(R.id.rlvOptionsGroup), "Sauce") != null);
        row(form.findViewById(R.id.rlvOptionsGroup), "Sauce").findViewById(R.id.imgDelete).performClick();
        confirm();
        waitFor(() -> row(form.findViewById(R.id.rlvCategory), "Salads") != null && row(form.findViewById(R.id.rlvDiets), "Vegan") != null
                && row(form.findViewById(R.id.rlvSpecs), "Onion") != null && row(form.findViewById(R.id.rlvGroup), "Extras") != null
                && row(form.findViewById(R.id.rlvOptionsGroup), "Size") != null);
        pickPhoto(form, R.id.ll_add_photo, new byte[]{1, 2, 3});
        // Once a photo is set, the add-photo button hides.
        assertEquals(View.GONE, form.findViewById(R.id.ll_add_photo).getVisibility());
        form.findViewById(R.id.toggleSale).performClick();
        // The sale toggle reveals the offer fields: two dates, a price and a photo.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_sale_view).getVisibility());
        pickDate(form, R.id.edtOfferFromDate, 2030, 0, 10);
        pickDate(form, R.id.edtOfferToDate, 2030, 1, 20);
        type(form, R.id.edtOfferPrice, "15");
        pickPhoto(form, R.id.ll_add_photo_offer, new byte[]{4, 5});

        form.findViewById(R.id.tvAddMeal).performClick();
        // The success dialog shows only after the backend answers, so the stored meal can be read
        // right after.
        waitForSuccess();
        synchronized (backend()) {
            // The new meal is read back under id 9.
            Map<String, Object> meal = backend().meal(9);
            assertEquals("شوربة عدس", meal.get("s_name_ar"));
            assertEquals("Lentils and lemon", meal.get("s_description_en"));
            assertEquals("عدس وليمون", meal.get("s_description_ar"));
            // The price is stored as a double and the calories as an integer: "20" becomes 20.0
            // and "300" becomes 300.
            assertEquals(20.0, meal.get("d_price"));
            assertEquals(300, meal.get("i_calories_num"));
            // Chosen categories and diets are stored by id. Salads is 3 and Vegan is 1 in the
            // seed.
            assertEquals(List.of(3), meal.get("_category_ids"));
            assertEquals(List.of(1), meal.get("_diet_ids"));
            assertEquals("[[بصل, Onion]]", names(meal.get("ingredients")));
            // Groups carry no price, so names() gives each group as [ar, en, rows], with each row
            // as [ar, en, price].
            assertEquals("[[إضافات, Extras, [[خبز, Bread, 2.0]]]]", names(meal.get("groups")));
            assertEquals("[[الحجم, Size, [[صغير, Small, 0.0], [كبير, Large, 6.0]]]]", names(meal.get("options_groups")));
            Map<?, ?> offer = (Map<?, ?>) meal.get("offer");
            // Dates come back as year-month-day: 10 January and 20 February 2030, from the
            // zero-based months picked above.
            assertEquals("2030-01-10 2030-02-20 15.0", offer.get("dt_from_date") + " " + offer.get("dt_to_date") + " " + offer.get("d_new_price"));
            // Each upload is found by the file name at the end of its URL. The lengths 3 and 2
            // match the bytes given for the two photos.
            assertEquals(List.of(3, 2), List.of(upload(meal.get("s_image")).length, upload(meal.get("s_offer_image")).length));
        }
        confirm();
        // Confirming the success dialog finishes the form.
        assertTrue(form.isFinishing());
        home.pause().resume();
        // Resuming Home loads the list again, and it then includes the new meal.
        waitFor(() -> row(list(), "Lentil soup") != null);
    }

    @Test
    public void editOpensFilledFormAndSavesChangedParts() throws Exception {
        openMealsTab();
        search("grill", "Mixed grill");
        row(list(), "Mixed grill").findViewById(R.id.imgEdit).performClick();
        AddMealActivity_ form = open(shadowOf(home.get()).getNextStartedActivity());
        assertEquals("Mixed grill", ((EditText) form.findViewById(R.id.edtNameEn)).getText().toString());
        // The stored price 65 and offer 55 show as whole numbers, with the sale section open.
        assertEquals("65", ((EditText) form.findViewById(R.id.edtPrice)).getText().toString());
        assertEquals("55", ((EditText) form.findViewById(R.id.edtOfferPrice)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_sale_view).getVisibility());
        waitFor(() -> row(form.findViewById(R.id.rlvCategory), "Grills") != null && row(form.findViewById(R.id.rlvSpecs), "Onion") != null
                && row(form.findViewById(R.id.rlvGroup), "Extras") != null && row(form.findViewById(R.id.rlvOptionsGroup), "Size") != null);
        // The first group's stored id is kept, so the end can check that the group was updated in
        // place and not replaced.
        int groupId = ((Number) ((Map<?, ?>) ((List<?>) backend().meal(1).get("groups")).get(0)).get("pk_i_id")).intValue();

        // Tapping Grills and Sandwiches toggles both. Grills, already chosen, is dropped and
        // Sandwiches added, leaving only id 2.
        choose(popup(form, R.id.llViewAllCategory), R.id.rlv_category, "Grills", "Sandwiches");
        row(form.findViewById(R.id.rlvSpecs), "Onion").findViewById(R.id.imgCancel).performClick();
        // Removing Onion leaves Garlic sauce as the only ingredient.
        confirm();
        // the group's stored rows are deleted, the last one too, and a new row replaces them
        row(form.findViewById(R.id.rlvGroup), "Extras").findViewById(R.id.imgEdit).performClick();
        Dialog extras = ShadowDialog.getLatestDialog();
        ViewGroup rows = extras.findViewById(R.id.ll_row);
        // Extras starts with its two stored rows. Each pass deletes the current first row after
        // confirming.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
            confirm();
        }
        assertEquals(0, rows.getChildCount());
        // The same pop-up renames the group to Sides and gives it one new row.
        group(extras, "جوانب", "Sides", "خبز", "Bread", "2");
        row(form.findViewById(R.id.rlvOptionsGroup), "Size").findViewById(R.id.imgEdit).performClick();
        Dialog size = ShadowDialog.getLatestDialog();
        // Size loses its first row, which keeps Large.
        size.<ViewGroup>findViewById(R.id.ll_row).getChildAt(0).findViewById(R.id.imgDelete).performClick();
        confirm();
        // Size is then renamed Portion with no new rows.
        group(size, "المقاس", "Portion");
        type(form, R.id.edtPrice, "70");

        form.findViewById(R.id.tvAddMeal).performClick();
        waitForSuccess();
        synchronized (backend()) {
            Map<String, Object> meal = backend().meal(1);
            assertEquals(70.0, meal.get("d_price"));
            // Still eight meals, so the edit updated meal 1 rather than adding another.
            assertEquals(8, backend().meals.size());
            assertEquals(List.of(2), meal.get("_category_ids"));
            assertEquals("[[ثوم, Garlic sauce]]", names(meal.get("ingredients")));
            assertEquals("[[جوانب, Sides, [[خبز, Bread, 2.0]]]]", names(meal.get("groups")));
            // The group keeps its earlier id, so it was changed in place.
            assertEquals(groupId, ((Map<?, ?>) ((List<?>) meal.get("groups")).get(0)).get("pk_i_id"));
            assertEquals("[[المقاس, Portion, [[كبير, Large, 15.0]]]]", names(meal.get("options_groups")));
            // The offer price, untouched in the form, stays at 55.
            assertEquals(55.0, ((Map<?, ?>) meal.get("offer")).get("d_new_price"));
        }
    }

    @Test
    public void groupsWhoseRowsAreAllDeletedShowNoRows() throws Exception {
        signIn();
        TMeal grill = new TMeal();
        grill.setPkIId(1);
        AddMealActivity_ form = open(AddMealActivity_.intent(RuntimeEnvironment.getApplication()).tMeal(grill).get());
        // Given only id 1, the form loads the grill. The wait needs rows such as Hummus and Large
        // drawn inside the groups.
        waitFor(() -> row(form.findViewById(R.id.rlvGroup), "Hummus") != null && row(form.findViewById(R.id.rlvOptionsGroup), "Large") != null);
        // For the first group of each list, every row is deleted from the top one at a time, and
        // the pop-up is then saved with none.
        for (int list : new int[]{R.id.rlvGroup, R.id.rlvOptionsGroup}) {
            ((ViewGroup) form.findViewById(list)).getChildAt(0).findViewById(R.id.imgEdit).performClick();
            Dialog popup = ShadowDialog.getLatestDialog();
            ViewGroup rows = popup.findViewById(R.id.ll_row);
            while (rows.getChildCount() > 0) {
                rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
                confirm();
            }
            popup.findViewById(R.id.btn_add).performClick();
        }
        // The group names must still show while none of their former rows is drawn.
        waitFor(() -> row(form.findViewById(R.id.rlvGroup), "Extras") != null && row(form.findViewById(R.id.rlvOptionsGroup), "Size") != null);
        for (String gone : List.of("Extra rice", "Hummus"))
            assertNull(row(form.findViewById(R.id.rlvGroup), gone));
        for (String gone : List.of("Regular", "Large"))
            assertNull(row(form.findViewById(R.id.rlvOptionsGroup), gone));
    }

    @Test
    public void categoryAddedFromFormIsOfferedInChooser() throws Exception {
        signIn();
        AddMealActivity_ form = open(AddMealActivity_.intent(RuntimeEnvironment.getApplication()).get());
        for (String name : List.of("Soups", "Breads")) {
            Dialog popup = popup(form, R.id.imgAddCategory);
            type(popup.getWindow().getDecorView(), R.id.edt_tittle_ar, "ع " + name);
            type(popup.getWindow().getDecorView(), R.id.edt_tittle_en, name);
            // Counts the dialogs shown so far, so only the dialogs opened by this add are checked.
            int shown = ShadowDialog.getShownDialogs().size();
            popup.findViewById(R.id.btn_add).performClick();
            waitForSuccess();
            long successes = ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size()).stream()
                    .filter(d -> d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlerType() == SweetAlertDialog.SUCCESS_TYPE).count();
            // Exactly one success dialog must appear for each category added.
            assertEquals(1, successes);
            confirm();
        }
        // The categories grow by the two additions to 7. The second one, Breads, is stored as
        // category 7 with its Arabic name.
        waitFor(() -> form.addMealViewModel.tCategoriesMutableLiveData.getValue().size() == 7);
        assertEquals("ع Breads", backend().category(7).get("s_name_ar"));
        // The new category must be offered in the chooser and be selectable.
        choose(popup(form, R.id.llViewAllCategory), R.id.rlv_category, "Breads");
        waitFor(() -> row(form.findViewById(R.id.rlvCategory), "Breads") != null);
    }

    @Test
    public void formAndPopUpChecksAndServerFieldErrorsShowOnFields() throws Exception {
        signIn();
        TMeal salad = new TMeal();
        salad.setPkIId(4);
        AddMealActivity_ form = open(AddMealActivity_.intent(RuntimeEnvironment.getApplication()).tMeal(salad).get());
        EditText nameAr = form.findViewById(R.id.edtNameAr);
        nameAr.setText("");
        form.findViewById(R.id.tvAddMeal).performClick();
        // Saving with the Arabic name cleared stops at the form's own check, which shows
        // field_required on that field.
        assertEquals(form.getString(R.string.field_required), nameAr.getError());

        Dialog ingredient = popup(form, R.id.imgAddIngredient);
        ingredient.findViewById(R.id.btn_add).performClick();
        assertEquals(form.getString(R.string.field_required), ((EditText) ingredient.findViewById(R.id.edt_tittle_ar)).getError());
        // An ingredient pop-up submitted empty stays open and marks the Arabic name as required.
        assertTrue(ingredient.isShowing());
        ingredient.dismiss();

        nameAr.setText("سلطة");
        // "12.5" passes the form's own checks and is sent. The calories error then comes back from
        // the server and is shown on the field.
        type(form, R.id.edtCalories, "12.5");
        form.findViewById(R.id.tvAddMeal).performClick();
        EditText calories = form.findViewById(R.id.edtCalories);
        waitFor(() -> calories.getError() != null);
        assertEquals("Enter the calories as a whole number", calories.getError().toString());
        // The refused save leaves the backend's Arabic name unchanged.
        assertEquals("سلطة يونانية", backend().meal(4).get("s_name_ar"));
    }

    @Test
    public void rowPriceThatIsNoNumberIsShownOnTheField() throws Exception {
        signIn();
        AddMealActivity_ form = open(AddMealActivity_.intent(RuntimeEnvironment.getApplication()).get());
        for (int id : new int[]{R.id.imgAddGroup, R.id.imgAddOptionsGroup}) {
            Dialog popup = popup(form, id);
            group(popup, "الحجم", "Size", "كبير", "Large", ".");
            EditText price = ((ViewGroup) popup.findViewById(R.id.ll_row)).getChildAt(0).findViewById(R.id.edtPrice);
            // A price of "." is rejected inside the pop-up with invalid_number, for both kinds of
            // group, and the pop-up stays open.
            assertEquals(form.getString(R.string.invalid_number), price.getError().toString());
            assertTrue(popup.isShowing());
            popup.dismiss();
        }
    }

    // ------------------------------------------------------------------ helpers

    private static void waitForSuccess() {
        // Only the latest dialog is examined, so this waits until the newest dialog is a showing
        // success alert.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.SUCCESS_TYPE);
    }

    private static void confirm() {
        // Presses confirm on whichever dialog opened last. A dialog without that button ends in a
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    private static List<?> data(RecyclerView rv) {
        // The adapter's data list, which does not depend on which rows are currently drawn.
        return ((NAdapter<?>) rv.getAdapter()).getData();
    }

    /** The child of the list that shows the text somewhere. */
    private static View row(ViewGroup list, String text) {
        // Returns the first direct child whose subtree shows the exact text, or null. Only
        // children that are currently laid out are searched.
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text))
                return list.getChildAt(i);
        return null;
    }

    private static boolean shows(View view, String text) {
        // Depth-first search. A TextView matches when its whole text equals the given text
        // exactly, and a ViewGroup matches when any descendant does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Names (ar, en), prices and nested items of the meal's stored parts, e.g. [[ar, en, [[ar, en, 2.0]]]]. */
    private static String names(Object rows) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) rows) {
            Map<?, ?> m = (Map<?, ?>) o;
            List<Object> item = new ArrayList<>(List.of(m.get("s_name_ar"), m.get("s_name_en")));
            if (m.get("d_price") != null) item.add(m.get("d_price"));
            // Rows with "additions" nest those. Otherwise "options" is tried, and a null nested
            // list or a null price is left out.
            Object nested = m.containsKey("additions") ? m.get("additions") : m.get("options");
            if (nested != null) item.add(names(nested));
            // Items keep the stored order, so the asserted strings depend on it.
            out.add(item);
        }
        return out.toString();
    }

    private static byte[] upload(Object url) {
        String s = (String) url;
        // Uses the text after the last "/" of the stored URL as the key into the backend's
        // uploads, and returns null when nothing was uploaded under it.
        return backend().uploads.get(s.substring(s.lastIndexOf('/') + 1));
    }
}
