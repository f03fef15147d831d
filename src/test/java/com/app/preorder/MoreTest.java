/*
 * Robolectric tests drive the More tab and the category, notification, complaint and contact
 * screens it opens against the test backend from backend(), checking adapter data, dialogs,
 * toasts, started intents and the backend's own tables. Most tests follow one path: signIn(),
 * build the screen, wait until the adapter holds the expected first page, act through views, then
 * assert on both sides. Backend tables are seeded before signIn() and before the screen is built,
 * so the first load already sees added rows. Endpoints are made to fail through backend().faults
 * keyed by path, and each test removes its fault before it asserts or retries.
 */
package com.app.preorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.modules.Category.CategoryActivity_;
import com.app.preorder.modules.Category.AddCategury.PopUpAddCategory;
import com.app.preorder.modules.Complaint.ComplaintActivity_;
import com.app.preorder.modules.Complaint.ComplaintRow;
import com.app.preorder.modules.Complaint.ComplaintViewModel;
import com.app.preorder.modules.Contact.ContactUsActivity_;
import com.app.preorder.modules.Contact.ContactViewModel;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Notification.NotificationRow;
import com.app.preorder.modules.Notification.NotificationViewModel;
import com.app.preorder.modules.Notification.NotificationsActivity_;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.app.preorder.modules.Splash.SplashActivity_;
import com.app.preorder.modules.base.BaseViewModel;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J52-J65: the More tab and the screens it opens. */
public class MoreTest extends AppTest {

    // ------------------------------------------------------------------ More tab (J52, J65)

    /** Signs in, opens Home through the splash and shows the More tab. */
    private static HomeActivity_ openMoreTab() throws Exception {
        // A session must exist first; the logout test shows that without one the splash shows the
        // login pop-up instead of Home.
        signIn();
        HomeActivity_ activity = openHome().get();
        // Index 4 is the tab whose fragment the helper waits for, so it must stay the More tab's
        // position.
        activity.tabLayout.getTabAt(4).select();
        // The wait checks both the fragment field and its view, because the tests call
        // findViewById on that view and a null view would fail.
        waitFor(() -> activity.mAdapter.moreFragment != null && activity.mAdapter.moreFragment.getView() != null);
        return activity;
    }

    @Test
    public void moreTabOpensEachEntry() throws Exception {
        HomeActivity_ home = openMoreTab();
        View more = home.mAdapter.moreFragment.getView();
        // Entries and screens are parallel arrays; position i of one must match position i of the
        // other.
        int[] entries = {R.id.tvCategory, R.id.tvComplaint, R.id.tvContactUs, R.id.tvNotification};
        Class<?>[] screens = {CategoryActivity_.class, ComplaintActivity_.class, ContactUsActivity_.class, NotificationsActivity_.class};
        for (int i = 0; i < entries.length; i++) {
            more.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's record, so each click is
            // checked against its own intent and not an earlier one.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logoutFromMoreTab() throws Exception {
        HomeActivity_ home = openMoreTab();
        // Token and login id are read before the logout click, since the logout empties the
        // preferences they come from.
        String token = MainApplication.sMyPrefs.UserAccessToken().get();
        int id = MainApplication.sMyPrefs.UserLoginID().get();
        home.mAdapter.moreFragment.getView().findViewById(R.id.tvLogout).performClick();
        // The session flag turning off marks the end of logout, and only then are the backend and
        // database checked.
        waitFor(() -> !MainApplication.sMyPrefs.ISLogin().get());
        // The backend object is the lock around its tables, here and in the other helpers.
        synchronized (backend()) {
            assertFalse(backend().tokens.containsKey(token));
        }
        assertTrue(android.text.TextUtils.isEmpty(MainApplication.sMyPrefs.UserAccessToken().get()));
        // The stored user row for the captured id must be gone from the local database, not only
        // the preferences.
        assertNull(DatabaseHelper.getInstance().getUserDao().getUserByID(id));
        assertTrue(home.isFinishing());
        // The splash start is read from the application's shadow rather than from the finishing
        // Home activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity_.class.getName(), next.getComponent().getClassName());
        // the splash, without a session, shows the login pop-up
        Robolectric.buildActivity(SplashActivity_.class, next).setup();
        // Advancing the main looper by 2.5 seconds gives the splash's delayed work time to run
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ll_forget));
    }

    // ------------------------------------------------------------------ categories (J53-J58)

    private static CategoryActivity_ openCategories() throws Exception {
        signIn();
        // The intent comes from the generated intent builder, so the screen starts with what that
        // builder puts in it.
        CategoryActivity_ activity = Robolectric.buildActivity(CategoryActivity_.class,
                CategoryActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        // Five is the backend's seeded category count; later tests rely on ids 1 to 5 sitting at
        // adapter positions 0 to 4.
        waitFor(() -> activity.nAdapter.getData().size() == 5 && requestsDone());
        return activity;
    }

    private static RecyclerView list(Activity activity, int id) {
        // The id names the NRecyclerView wrapper, and getmRecyclerView gives the RecyclerView that
        // holds adapter and holders.
        return ((NRecyclerView) activity.findViewById(id)).getmRecyclerView();
    }

    /** The row at the adapter position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first puts the position inside the laid-out range, or
        // findViewHolderForAdapterPosition returns null and the call below throws.
        list.scrollToPosition(position);
        // Robolectric does not lay the list out on its own; measuring it exactly at 1080 by 1920
        // and laying it out binds the visible rows. A position equal to the data size binds the
        // load-more footer, which the paging tests use to ask for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // The view under the id must be a TextView, or the cast throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A text of the latest dialog (R.id.title_text or R.id.content_text of a SweetAlertDialog). */
    private static String dialogText(int id) {
        // With no dialog yet the text is empty rather than a NullPointerException, so waitFor
        // predicates can poll with equals before the dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : text(dialog.getWindow().getDecorView(), id);
    }

    private static void confirmDialog() {
        // Clicks the confirm button of the latest dialog; with no dialog shown this throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    private static long mealsIn(int categoryId) {
        synchronized (backend()) {
            // contains compares boxed Integers, so a meal counts only if its _category_ids list
            // holds the id as an Integer. mealsIn(1) is the count the Grills row must show.
            return backend().meals.stream().filter(m -> ((List<?>) m.get("_category_ids")).contains(categoryId)).count();
        }
    }

    /** Fills a backend table up to the count with copies of its row at index, under new ids. */
    private static void fillUp(List<Map<String, Object>> table, int index, int count) {
        synchronized (backend()) {
            // Nothing is added when the table already has count rows; the index must point at an
            // existing row.
            while (table.size() < count) {
                // The HashMap copy is shallow: nested values such as id lists are shared with the
                // source row.
                Map<String, Object> copy = new HashMap<>(table.get(index));
                // Each copy's id is 1000 plus the table size at that moment, so a five-row table
                // grows with ids 1005, 1006 and on, never repeating.
                copy.put("pk_i_id", 1000 + table.size());
                table.add(copy);
            }
        }
    }

    /**
     * Page 2 of this screen's list fails on a dropped connection: the first page stays, and the
     * next load-more brings page 2, which the list's observers hear.
     */
    private static void failedPageTwoComesNext(Class<? extends FragmentActivity> screen, int listId,
            Class<? extends BaseViewModel> viewModel, String path, int pageSize, int all) {
        // The screen is built without an intent, so it starts from its defaults.
        FragmentActivity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = list(activity, listId);
        NAdapter<?> adapter = (NAdapter<?>) list.getAdapter();
        // The first page must be complete and no request left pending, or the fault below could
        // hit the first load instead of page 2.
        waitFor(() -> adapter.getData().size() == pageSize && requestsDone());
        // The observer is added before the failure, so the later emission with the full list is
        // recorded.
        List<Integer> heard = heard(activity, new ViewModelProvider(activity).get(viewModel).getListDataMutableLiveData());
        // A fault value of 0 on the list path is the one these paging tests pair with the
        // connection toast.
        backend().faults.put(path, 0);
        // Binding the row at position pageSize lays out the load-more footer, which asks for page
        // 2 while the fault is set.
        row(list, pageSize);
        waitForConnectionToast();
        assertEquals(pageSize, adapter.getData().size());
        // The fault must go before the retry, or page 2 fails again and the wait below never ends.
        backend().faults.remove(path);
        ((OnLoadMoreListener) activity).onLoadMore();
        // For notifications this waits for a list of 25, that is 20 from page 1 plus 5 from page
        // 2.
        waitFor(() -> heard.contains(all));
    }

    /** Waits for the toast that a dropped connection gives. */
    private static void waitForConnectionToast() {
        // The literal on the left keeps the check false rather than throwing while no toast exists
        // yet.
        waitFor(() -> "Please check your internet connection...".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The sizes of the lists that an observer of the screen's list data hears from now on. */
    private static List<Integer> heard(LifecycleOwner screen, LiveData<? extends List<?>> listData) {
        List<Integer> sizes = new ArrayList<>();
        // LiveData hands an observer its current value once the owner is active, so the first size
        // recorded can be the page already loaded.
        listData.observe(screen, list -> sizes.add(list.size()));
        return sizes;
    }

    @Test
    public void categoriesListedWithCountsAndStatus() throws Exception {
        CategoryActivity_ activity = openCategories();
        RecyclerView list = list(activity, R.id.rlvCategory);
        // Row 0 is Grills, enabled; row 3 is Drinks, disabled, so both status strings are checked.
        View grills = row(list, 0), drinks = row(list, 3);
        assertEquals("Grills", text(grills, R.id.txt_meal_tittle));
        // The row's count must equal the backend's number of meals in category 1.
        assertEquals(String.valueOf(mealsIn(1)), text(grills, R.id.txt_count));
        assertEquals(activity.getString(R.string.cat_statuse), text(grills, R.id.txt_isavailable));
        assertEquals("Drinks", text(drinks, R.id.txt_meal_tittle));
        assertEquals(activity.getString(R.string.cat_statuse_off), text(drinks, R.id.txt_isavailable));
    }

    @Test
    public void addCategory() throws Exception {
        CategoryActivity_ activity = openCategories();
        activity.findViewById(R.id.floating).performClick();
        // The pop-up is read from the activity after the click, since the click is what sets that
        // field.
        PopUpAddCategory popUp = activity.popUpAddCategory;
        ((TextView) popUp.findViewById(R.id.edt_tittle_ar)).setText("عصائر");
        ((TextView) popUp.findViewById(R.id.edt_tittle_en)).setText("Juices");
        popUp.findViewById(R.id.btn_add).performClick();
        waitFor(() -> dialogText(R.id.title_text).equals("The category was added"));
        confirmDialog();
        // The new category is appended, so with five seeded it sits at index 5 in both the adapter
        // and the backend table.
        waitFor(() -> activity.nAdapter.getData().size() == 6);
        assertEquals("Juices", activity.nAdapter.getData().get(5).getS_name_en());
        synchronized (backend()) {
            assertEquals("عصائر", backend().categories.get(5).get("s_name_ar"));
        }
    }

    @Test
    public void editCategoryNames() throws Exception {
        CategoryActivity_ activity = openCategories();
        // Row 1 is Sandwiches, category id 2; its edit icon opens the same pop-up filled in and
        // labelled for update.
        row(list(activity, R.id.rlvCategory), 1).findViewById(R.id.img_edite).performClick();
        PopUpAddCategory popUp = activity.popUpAddCategory;
        TextView en = popUp.findViewById(R.id.edt_tittle_en);
        assertEquals("Sandwiches", en.getText().toString());
        assertEquals(activity.getString(R.string.update_cat), text(popUp, R.id.btn_add));
        en.setText("Wraps");
        popUp.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "Wraps".equals(backend().category(2).get("s_name_en")));
        // The count staying at five shows the edit changed a row and did not add one.
        assertEquals(5, backend().categories.size());
    }

    @Test
    public void deleteCategoryAfterConfirm() throws Exception {
        CategoryActivity_ activity = openCategories();
        row(list(activity, R.id.rlvCategory), 4).findViewById(R.id.img_remove).performClick();
        // The remove icon only asks; the backend still has all five rows until the dialog is
        // confirmed.
        assertEquals(5, backend().categories.size());
        confirmDialog();
        waitFor(() -> activity.nAdapter.getData().size() == 4);
        // Row 4 is category id 5, so that id must be gone from the backend.
        assertNull(backend().category(5));
    }

    @Test
    public void reorderCategoriesByDrag() throws Exception {
        CategoryActivity_ activity = openCategories();
        RecyclerView list = list(activity, R.id.rlvCategory);
        // Laying out from row 0 binds holders 0 to 2, which the drag calls need.
        row(list, 0);
        RecyclerView.ViewHolder grills = list.findViewHolderForAdapterPosition(0);
        DragAndSwipeCallback drag = activity.nAdapter.getDraggableModule().getItemTouchHelperCallback();
        // The drag is driven through the callback itself: select, move from 0 to 2, then clearView
        // to end it, which is when the new order reaches the backend.
        drag.onSelectedChanged(grills, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMoved(list, grills, 0, list.findViewHolderForAdapterPosition(2), 2, 0, 0);
        drag.clearView(list, grills);
        // Moving Grills from first to third gives ids 1, 2 and 3 the sorts 3, 1 and 2; the wait on
        // id 1 covers the update before all three are read.
        waitFor(() -> ((Number) backend().category(1).get("i_sort")).intValue() == 3);
        List<Object> order = new ArrayList<>();
        synchronized (backend()) {
            for (int id = 1; id <= 3; id++)
                order.add(backend().category(id).get("i_sort"));
        }
        assertEquals(List.of(3, 1, 2), order);
    }

    @Test
    public void toggleEnablesCategory() throws Exception {
        CategoryActivity_ activity = openCategories();
        RecyclerView list = list(activity, R.id.rlvCategory);
        // Row 3 is Drinks, disabled, so the toggle must enable it.
        row(list, 3).findViewById(R.id.toggleCategory).performClick();
        waitFor(() -> Boolean.TRUE.equals(backend().category(4).get("b_enabled")));
        // The backend change and the adapter change are waited for separately, since the row text
        // is read only after the adapter item flips.
        waitFor(() -> activity.nAdapter.getData().get(3).isbEnabled());
        // The row is laid out again so the text read is the rebound one.
        assertEquals(activity.getString(R.string.cat_statuse), text(row(list, 3), R.id.txt_isavailable));
    }

    @Test
    public void categoriesLoadByPagesAndToggleOnTheSecond() throws Exception {
        fillUp(backend().categories, 3, 26); // disabled copies of Drinks: 20 on page 1, 6 on page 2
        signIn();
        CategoryActivity_ activity = Robolectric.buildActivity(CategoryActivity_.class).setup().get();
        RecyclerView list = list(activity, R.id.rlvCategory);
        waitFor(() -> activity.nAdapter.getData().size() == 20);
        // the second page fails: the first stays, and the next load-more asks for page 2 again
        backend().faults.put("meal_categories", 0);
        row(list, 20);
        waitForConnectionToast();
        assertEquals(20, activity.nAdapter.getData().size());
        backend().faults.remove("meal_categories");
        activity.onLoadMore();
        waitFor(() -> activity.nAdapter.getData().size() == 26);
        // Position 22 lies on page 2, which covers positions 20 to 25.
        row(list, 22).findViewById(R.id.toggleCategory).performClick();
        // The id comes from the adapter because fillUp assigned the copies ids from 1000 upward.
        int id = activity.nAdapter.getData().get(22).getPkIId();
        waitFor(() -> Boolean.TRUE.equals(backend().category(id).get("b_enabled")));
        waitFor(() -> activity.nAdapter.getData().get(22).isbEnabled());
        assertEquals(activity.getString(R.string.cat_statuse), text(row(list, 22), R.id.txt_isavailable));
    }

    @Test
    public void categoryDeleteAnsweredWithEmptyErrorKeepsTheList() throws Exception {
        CategoryActivity_ activity = openCategories();
        // 500 on the delete path gives the error answer this test is about.
        backend().faults.put("meal_categories/delete", 500);
        row(list(activity, R.id.rlvCategory), 4).findViewById(R.id.img_remove).performClick();
        confirmDialog();
        // The waiting dialog closing marks the end of the failed request.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the waiting dialog
        backend().faults.remove("meal_categories/delete");
        assertEquals(5, activity.nAdapter.getData().size());
        assertEquals(5, backend().categories.size());
    }

    @Test
    public void categoryToggleAnsweredWithEmptyErrorKeepsTheStatus() throws Exception {
        CategoryActivity_ activity = openCategories();
        RecyclerView list = list(activity, R.id.rlvCategory);
        backend().faults.put("meal_categories/status", 500);
        row(list, 3).findViewById(R.id.toggleCategory).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the waiting dialog
        backend().faults.remove("meal_categories/status");
        // The Drinks row must still show the off status after the failed toggle.
        assertEquals(activity.getString(R.string.cat_statuse_off), text(row(list, 3), R.id.txt_isavailable));
        assertEquals(Boolean.FALSE, backend().category(4).get("b_enabled"));
    }

    @Test
    public void categoryMistakesAreRefused() throws Exception {
        CategoryActivity_ activity = openCategories();
        // an empty Arabic name is stopped in the pop-up
        activity.findViewById(R.id.floating).performClick();
        PopUpAddCategory popUp = activity.popUpAddCategory;
        ((TextView) popUp.findViewById(R.id.edt_tittle_en)).setText("Juices");
        // Only the English name is filled, so the Arabic field must get the required-field error.
        popUp.findViewById(R.id.btn_add).performClick();
        assertEquals(activity.getString(R.string.field_required), ((TextView) popUp.findViewById(R.id.edt_tittle_ar)).getError().toString());
        // The pop-up must stay open after a local validation error.
        assertTrue(popUp.dialog.isShowing());
        // a name that another category has is refused by the backend and shown on its field
        ((TextView) popUp.findViewById(R.id.edt_tittle_ar)).setText("عصائر");
        ((TextView) popUp.findViewById(R.id.edt_tittle_en)).setText("Salads");
        popUp.findViewById(R.id.btn_add).performClick();
        // The backend's refusal arrives later than the click, so the test waits for the error on
        // the English field.
        waitFor(() -> ((TextView) popUp.findViewById(R.id.edt_tittle_en)).getError() != null);
        assertEquals("A category already has this name", ((TextView) popUp.findViewById(R.id.edt_tittle_en)).getError().toString());
        // a category that still holds meals is not deleted
        row(list(activity, R.id.rlvCategory), 0).findViewById(R.id.img_remove).performClick();
        confirmDialog();
        // The refusal comes as dialog content text, so the wait reads content_text rather than
        // title_text.
        waitFor(() -> dialogText(R.id.content_text).startsWith("This category still has"));
        assertEquals(5, backend().categories.size());
    }

    @Test
    public void refusedCategoryKeepsThePopUpAndItsInput() throws Exception {
        CategoryActivity_ activity = openCategories();
        activity.findViewById(R.id.floating).performClick();
        PopUpAddCategory popUp = activity.popUpAddCategory;
        ((TextView) popUp.findViewById(R.id.edt_tittle_ar)).setText("عصائر");
        ((TextView) popUp.findViewById(R.id.edt_tittle_en)).setText("Salads");
        popUp.findViewById(R.id.btn_add).performClick();
        waitFor(() -> ((TextView) popUp.findViewById(R.id.edt_tittle_en)).getError() != null);
        // After the refusal the pop-up is still showing and its Arabic text is kept.
        assertTrue(popUp.dialog.isShowing());
        assertEquals("عصائر", text(popUp, R.id.edt_tittle_ar));
    }

    @Test
    public void categoryAddedFromAPopUpOpenedTwice() throws Exception {
        CategoryActivity_ activity = openCategories();
        activity.findViewById(R.id.floating).performClick();
        // Cancelling leaves the first pop-up behind, and the second click sets popUpAddCategory to
        // the pop-up used below.
        activity.popUpAddCategory.dialog.cancel(); // the user closes the first one
        activity.findViewById(R.id.floating).performClick();
        PopUpAddCategory popUp = activity.popUpAddCategory;
        ((TextView) popUp.findViewById(R.id.edt_tittle_ar)).setText("عصائر");
        ((TextView) popUp.findViewById(R.id.edt_tittle_en)).setText("Juices");
        popUp.findViewById(R.id.btn_add).performClick();
        waitFor(() -> dialogText(R.id.title_text).equals("The category was added"));
        // A successful add closes the pop-up it came from.
        assertFalse(popUp.dialog.isShowing());
    }

    // ------------------------------------------------------------------ notifications (J59, J60)

    @Test
    public void notificationsListedByPages() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(NotificationsActivity_.class).setup().get();
        RecyclerView list = list(activity, R.id.rlvNotification);
        NAdapter<?> adapter = (NAdapter<?>) list.getAdapter();
        // The first page holds 20 notifications; 25 exist in all.
        waitFor(() -> adapter.getData().size() == 20);
        View newest = row(list, 0);
        assertEquals("New order", text(newest, R.id.tv_tittle));
        assertEquals("Order #1023 is waiting for you", text(newest, R.id.tv_details));
        // Laying out position 20 binds the footer, which loads the 5 left.
        row(list, 20); // the load-more footer asks for page 2
        waitFor(() -> adapter.getData().size() == 25);
    }

    @Test
    public void notificationsSecondPageFailureKeepsTheFirst() throws Exception {
        signIn();
        // Notifications come 20 a page, 25 in all.
        failedPageTwoComesNext(NotificationsActivity_.class, R.id.rlvNotification, NotificationViewModel.class, "notifications", 20, 25);
    }

    @Test
    public void notificationRowBoundToNothingIgnoresATap() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(NotificationsActivity_.class).setup().get();
        RecyclerView list = list(activity, R.id.rlvNotification);
        waitFor(() -> ((NAdapter<?>) list.getAdapter()).getData().size() == 20);
        NotificationRow row = (NotificationRow) row(list, 0);
        // Binding null leaves the row with no notification, so the tap must start nothing.
        row.bindViews(null, 0);
        row.performClick();
        // With nothing bound, no intent is recorded at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationOpensItsOrder() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(NotificationsActivity_.class).setup().get();
        RecyclerView list = list(activity, R.id.rlvNotification);
        waitFor(() -> ((NAdapter<?>) list.getAdapter()).getData().size() == 20);
        row(list, 0).performClick(); // the newest: a new order
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity_.class.getName(), next.getComponent().getClassName());
        // A default of 0 keeps a missing extra from passing; the newest notification must carry
        // order id 23.
        assertEquals(23, next.getIntExtra(OrderDetailsActivity_.ORDER_ID_EXTRA, 0));
    }

    // ------------------------------------------------------------------ complaints (J61, J62)

    @Test
    public void complaintsListedAndComplainantCalled() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(ComplaintActivity_.class).setup().get();
        RecyclerView list = list(activity, R.id.rlvComplaint);
        // Four complaints are seeded; rows 0 and 3 are checked.
        waitFor(() -> ((NAdapter<?>) list.getAdapter()).getData().size() == 4);
        View first = row(list, 0);
        Map<String, Object> complaint = backend().complaints.get(0);
        assertEquals(complaint.get("s_user_name"), text(first, R.id.tv_name));
        // The phone is shown inside parentheses with spaces.
        assertEquals("( " + complaint.get("s_user_phone") + " )", text(first, R.id.tv_phone));
        assertEquals("Delay", text(first, R.id.tv_tittle));
        assertTrue(text(first, R.id.tv_desc).startsWith("Order #1002"));
        first.findViewById(R.id.tv_phone).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Tapping the phone dials it through ACTION_DIAL with a tel: URI, not a direct call.
        assertEquals("tel:" + complaint.get("s_user_phone"), call.getDataString());
        // the complainant without a phone
        View last = row(list, 3);
        // The last complainant has no phone, so the not_found text is shown in its place.
        assertEquals("( " + activity.getString(R.string.not_found) + " )", text(last, R.id.tv_phone));
        last.findViewById(R.id.tv_phone).performClick();
        // With no number, tapping the phone starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** J61: a long complaint shows its first lines; its label shows all of it, the next label trims it again. */
    @Test
    public void longComplaintExpandsAndCollapses() throws Exception {
        signIn();
        // Both texts have five lines, so either is trimmed behind a See More label.
        String full = "Order #1002: cold\nsoup\nand\nno\nspoon", other = "Order #1003: late\nand\nno\nnapkins\nat all";
        synchronized (backend()) {
            backend().complaints.get(0).put("s_order", full);
            backend().complaints.get(1).put("s_order", other);
        }
        Activity activity = Robolectric.buildActivity(ComplaintActivity_.class).setup().get();
        RecyclerView list = list(activity, R.id.rlvComplaint);
        waitFor(() -> ((NAdapter<?>) list.getAdapter()).getData().size() == 4);
        TextView desc = row(list, 0).findViewById(R.id.tv_desc);
        // Advancing the main looper 100 milliseconds lets posted work on the text view run before
        // its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The last word is missing while the text is trimmed.
        assertFalse(desc.getText().toString().contains("spoon"));
        clickLabel(desc);
        // Expanded, the text is the full complaint plus " See Less".
        assertEquals(full + " See Less", desc.getText().toString());
        clickLabel(desc);
        assertTrue(desc.getText().toString().endsWith(".. See More"));
        assertFalse(desc.getText().toString().contains("spoon"));
        // the row bound again to another complaint, as the list does when it reuses rows
        ((ComplaintRow) row(list, 0)).bindViews(((NAdapter<?>) list.getAdapter()).getData().get(1), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        clickLabel(desc);
        assertEquals(other + " See Less", desc.getText().toString());
    }

    private static void clickLabel(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void complaintsLoadByPages() throws Exception {
        // Complaint 0 is copied up to 25 rows, 20 on page 1 and 5 on page 2.
        fillUp(backend().complaints, 0, 25);
        signIn();
        failedPageTwoComesNext(ComplaintActivity_.class, R.id.rlvComplaint, ComplaintViewModel.class, "complaints", 20, 25);
    }

    // ------------------------------------------------------------------ contact us (J63, J64)

    @Test
    public void contactMessagesListedAndSent() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(ContactUsActivity_.class).setup().get();
        RecyclerView list = list(activity, R.id.rlvChat);
        NAdapter<?> adapter = (NAdapter<?>) list.getAdapter();
        // Seven messages are seeded.
        waitFor(() -> adapter.getData().size() == 7);
        assertEquals("When will the burger be approved?", text(row(list, 0), R.id.tvMsg));
        TextView field = activity.findViewById(R.id.edtEmail);
        field.setText("Please call us");
        activity.findViewById(R.id.img_send_msg).performClick();
        // The adapter and backend both reach 8 once the send is done; the backend appends it at
        // index 7.
        waitFor(() -> adapter.getData().size() == 8);
        assertEquals("Please call us", backend().messages.get(7).get("s_message"));
        // Row 0 switches from a seeded message to the sent one, so the list shows the newest
        // message first.
        assertEquals("Please call us", text(row(list, 0), R.id.tvMsg));
        // A successful send clears the field.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void contactEmptyMessageRefused() throws Exception {
        signIn();
        ContactUsActivity_ activity = Robolectric.buildActivity(ContactUsActivity_.class).setup().get();
        waitFor(() -> ((NAdapter<?>) list(activity, R.id.rlvChat).getAdapter()).getData().size() == 7);
        activity.findViewById(R.id.img_send_msg).performClick(); // empty: nothing is sent
        // An empty field never starts a request, so the send flag stays null.
        assertNull(new ViewModelProvider(activity).get(ContactViewModel.class).startSendRequestMutableLiveData.getValue());
        TextView field = activity.findViewById(R.id.edtEmail);
        // Spaces pass the local empty check and go to the backend, which answers with the error
        // dialog.
        field.setText("   "); // blank: the backend refuses it
        activity.findViewById(R.id.img_send_msg).performClick();
        waitFor(() -> dialogText(R.id.content_text).equals("Write a message first"));
        // The refused text stays in the field, and the backend still has 7 messages.
        assertEquals("   ", field.getText().toString());
        assertEquals(7, backend().messages.size());
    }

    @Test
    public void contactSendAnsweredWithEmptyErrorKeepsTheText() throws Exception {
        signIn();
        ContactUsActivity_ activity = Robolectric.buildActivity(ContactUsActivity_.class).setup().get();
        waitFor(() -> ((NAdapter<?>) list(activity, R.id.rlvChat).getAdapter()).getData().size() == 7);
        // The ViewModelProvider returns the activity's own model, so this is the model the screen
        // uses for sending.
        ContactViewModel<?> model = new ViewModelProvider(activity).get(ContactViewModel.class);
        backend().faults.put("contacts", 500);
        TextView field = activity.findViewById(R.id.edtEmail);
        field.setText("Please call us");
        activity.findViewById(R.id.img_send_msg).performClick();
        // The send flag turning false marks the end of the failed request.
        waitFor(() -> Boolean.FALSE.equals(model.startSendRequestMutableLiveData.getValue()));
        backend().faults.remove("contacts");
        // The text stays in the field after the failed send.
        assertEquals("Please call us", field.getText().toString());
        assertEquals(7, backend().messages.size());
    }

    @Test
    public void contactMessagesLoadByPages() throws Exception {
        // 55 rows give a full page of 50 and a second page of 5.
        fillUp(backend().messages, 0, 55); // 50 a page
        signIn();
        failedPageTwoComesNext(ContactUsActivity_.class, R.id.rlvChat, ContactViewModel.class, "contacts", 50, 55);
    }
}
