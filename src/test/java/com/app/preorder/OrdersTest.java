/*
 * Robolectric tests that drive the orders tab of the home screen, the order details screen and the
 * bills list against the backend returned by backend(), then check both what the screens show and
 * the state that backend holds. openOrders signs in, builds Home and waits until the pager's pages
 * exist and no request is in flight. list, item and row then find rows only after the RecyclerView
 * has loaded and laid them out, fault makes chosen request paths fail, and status reads an order's
 * state back from the backend. Every change to backend data is made while holding the backend's
 * monitor, the same lock that fault takes.
 */
package com.app.preorder;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.preorder.customViews.recyclerview.NAdapter;
import com.app.preorder.model.TInvoices;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Home.Order.Delivered.DeliveredViewModel;
import com.app.preorder.modules.Home.Order.OrderFragment;
import com.app.preorder.modules.Home.Order.Waiting.WaitingViewModel;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.app.preorder.modules.base.BaseViewModel;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders tab (its four lists), order details and bills (issue 5: J10-J22, J40, J41). */
public class OrdersTest extends AppTest {
    /**
     * Set by openOrders or by the turning test; badge, history and the tests read it, so it is
     * null until one of them runs.
     */
    private HomeActivity_ home;
    /**
     * The pager adapter of the orders fragment, captured once it exists; it holds the waiting,
     * packaging, delivery and history page fragments.
     */
    private OrderFragment.ViewPagerAdapter pages;

    /**
     * Signs in before Home is built, then waits on deliveredFragment and requestsDone together, so
     * each test starts with every page created and every answer to the opening requests received.
     */
    private void openOrders() throws Exception {
        signIn();
        home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        // some lists ask for page 1 more than once on opening: wait for every answer
        waitFor(() -> home.mAdapter.orderFragment.adapter != null && home.mAdapter.orderFragment.adapter.deliveredFragment != null
                && requestsDone());
        // Read only after the wait, since the adapter is still null while Home is being set up.
        pages = home.mAdapter.orderFragment.adapter;
    }

    /**
     * Builds the details screen from any intent and waits until ll_view is visible, which the
     * tests treat as the sign that the order has been loaded and shown.
     */
    private static OrderDetailsActivity_ details(Intent intent) {
        OrderDetailsActivity_ details = Robolectric.buildActivity(OrderDetailsActivity_.class, intent).setup().get();
        waitFor(() -> details.findViewById(R.id.ll_view).getVisibility() == View.VISIBLE);
        return details;
    }

    /**
     * Signs in first, then opens details through an intent that carries only the order id.
     */
    private static OrderDetailsActivity_ details(int orderId) throws Exception {
        signIn();
        return details(OrderDetailsActivity_.intent(app()).OrderId(orderId).get());
    }

    /** Taps the history tab, whose page loads when it is shown. */
    private Fragment history() {
        // Index 3 is the history tab; idling the main looper for a second lets the tab selection
        // and the page load it starts run before the fragment is returned.
        home.mAdapter.orderFragment.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return pages.deliveredFragment;
    }

    /** The list of a page once it holds n rows. */
    private static RecyclerView list(Fragment page, int n) {
        // The wait needs exactly n rows, so list(page, 20) passes only while page 1 is all that is
        // loaded and list(page, 0) waits for an emptied list; call it before a load-more adds
        // rows.
        RecyclerView rv = page.getView().findViewById(R.id.my_recyclerView);
        waitFor(() -> rv.getAdapter() != null && ((NAdapter<?>) rv.getAdapter()).getData().size() == n);
        return rv;
    }

    /** The row at this position, once laid out. */
    private static View item(RecyclerView rv, int pos) {
        // scrollToPosition only asks for a scroll; layout happens when the main looper runs, so
        // each poll idles 100 ms before it looks for the holder.
        rv.scrollToPosition(pos);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The row of the order or bill with this id. */
    private static View row(RecyclerView rv, int id) {
        // A linear search over rows that may be orders or bills, each cast by its runtime type. In
        // the waiting list the newest order, 23, is at position 0, so row(rv, 23) stops at pos 0;
        // an id that is not there runs pos past the end and data.get throws.
        List<?> data = ((NAdapter<?>) rv.getAdapter()).getData();
        int pos = 0;
        while ((data.get(pos) instanceof TOrder ? ((TOrder) data.get(pos)).getPkIId() : ((TInvoices) data.get(pos)).getPkIId()) != id)
            pos++;
        return item(rv, pos);
    }

    /**
     * The view with this id anywhere under parent must exist and be a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The direct child with this id (the nested order lines reuse ids of the screen and of each other). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T child(View parent, int id) {
        // The loop has no bound: it searches direct children only, unlike findViewById, which
        // could return a nested line's view with the same id; if no child matches, getChildAt
        // returns null past the end and getId throws.
        for (int i = 0; ; i++)
            if (((ViewGroup) parent).getChildAt(i).getId() == id) return (T) ((ViewGroup) parent).getChildAt(i);
    }

    /**
     * Searches from the content root, so any view on the screen can be read by id.
     */
    private static String text(android.app.Activity screen, int id) {
        return text(screen.findViewById(android.R.id.content), id);
    }

    /** A price without the currency (set by Home, which these screens may be opened without). */
    private static String amount(String price) {
        // Keeps everything before the last space, so "104.0 SAR" gives "104.0"; a price without a
        // space makes lastIndexOf return -1 and substring throw.
        return price.substring(0, price.lastIndexOf(' '));
    }

    private String badge(int tab) {
        // A hidden count gives "", which is what the tests expect when no order is in that tab;
        // with 23 waiting orders, badge(0) gives "23".
        View count = home.mAdapter.orderFragment.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tvNotiCount);
        return count.getVisibility() == View.VISIBLE ? ((TextView) count).getText().toString() : "";
    }

    private static Object status(int orderId) {
        // Reads e_status straight from the backend's order map, so the check does not depend on
        // what the screen shows.
        return backend().order(orderId).get("e_status");
    }

    private static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SweetAlertDialog dialog() {
        // Casts the latest dialog of any kind, so it throws if the newest dialog is not a
        // SweetAlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Makes the stub backend fail requests to this path with this code (0: a dropped connection), or stop (null). */
    private static void fault(String path, Integer code) {
        // Paths are separate keys, so faulting "orders" does not fault "orders/status"; a null
        // code removes the entry and lets later requests succeed.
        synchronized (backend()) {
            if (code == null) backend().faults.remove(path);
            else backend().faults.put(path, code);
        }
    }

    /** n more orders in this status, newer than the seeded ones. */
    private static void moreOrders(String status, int n) {
        // Each placed order has its status overwritten in the returned map;
        // moreOrders("IN_PROGRESS", 20) plus the 5 seeded packaging orders gives the 25 that the
        // packaging page test expects.
        synchronized (backend()) {
            for (int k = 0; k < n; k++)
                backend().placeOrder(101, 13, 1).put("e_status", status);
        }
    }

    /**
     * Page 2 of this list fails on a dropped connection: the 20 rows shown stay, and the next
     * load-more (the footer scrolled to again) brings page 2, so the list ends with all rows.
     */
    private static void failedPageTwoComesNext(Fragment page, String path, int all) {
        // Waits for a full page 1 first, and records the toast count before faulting, so the wait
        // below sees the toast of this failed load rather than an earlier one.
        RecyclerView rv = list(page, 20);
        int toasts = ShadowToast.shownToastCount();
        // Set before the scroll so that the page-2 request is the one that fails.
        fault(path, 0);
        rv.scrollToPosition(20);   // the load-more footer asks for page 2
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // Cleared only after the failure toast, so the retry succeeds; the 20 asserted next shows
        // that the failed page added no rows.
        fault(path, null);
        assertEquals(20, ((NAdapter<?>) rv.getAdapter()).getData().size());
        ((OnLoadMoreListener) page).onLoadMore();
        // The total is page 1 plus the rest, for example 20 + 3 = 23 waiting orders.
        list(page, all);
    }

    @Test
    public void waitingOrdersAreListedWithTheirCountAndPageOnScroll() throws Exception {   // J10
        openOrders();
        // Page 1 holds 20 rows, while the badge below counts all 23 waiting orders.
        RecyclerView rv = list(pages.waitingFragment, 20);
        View first = item(rv, 0);
        Map<String, Object> newest = backend().order(23);
        assertEquals("#1023", text(first, R.id.tvNumber));
        // The price row is the backend's raw total followed by " SAR", so the expected text is
        // built from the same map.
        assertEquals(newest.get("d_total_price") + " SAR", text(first, R.id.tvPrice));
        assertEquals(newest.get("i_total_quantity") + " items", text(first, R.id.tvWaitingCount));
        assertFalse(text(first, R.id.tvDate).isEmpty());
        assertEquals("23", badge(0));

        // Position 20 is the load-more footer after the 20 rows; laying it out asks for page 2,
        // which brings the list to 23.
        item(rv, 20);   // scrolled to the end, the load-more footer asks for page 2
        list(pages.waitingFragment, 23);
    }

    @Test
    public void aWaitingPageThatFailsKeepsTheOrdersAndComesNext() throws Exception {
        openOrders();
        failedPageTwoComesNext(pages.waitingFragment, "orders", 23);
    }

    @Test
    public void waitingOrdersWithoutLinesShowNoCountInAReusedRow() throws Exception {
        // Set before openOrders so that the first load already sees these orders with no lines.
        synchronized (backend()) {
            for (int id = 4; id <= 13; id++)   // the orders at rows 10 to 19
                backend().order(id).put("details", new ArrayList<>());
        }
        openOrders();
        RecyclerView rv = list(pages.waitingFragment, 20);
        // Sixty steps of 60 px, with the looper idled between them, push rows off the top so their
        // holders are rebound lower down.
        for (int k = 0; k < 60; k++) {   // scrolled down step by step, so rows that leave the top are reused below
            rv.scrollBy(0, 60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // the load-more that the scroll may have started has answered; rows 10 to 19 in view again
        waitFor(AppTest::requestsDone);
        rv.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int checked = 0;
        // Only rows that are laid out now can be checked; null holders are skipped, and checked >
        // 0 makes sure at least one was.
        for (int pos = 10; pos < 20; pos++) {
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(pos);
            if (row == null) continue;
            // An empty count shows that binding clears the text a reused row may still carry from
            // an order that has lines.
            assertEquals("", text(row.itemView, R.id.tvWaitingCount));
            checked++;
        }
        assertTrue(checked > 0);
    }

    @Test
    public void acceptingAWaitingOrderMovesItToPackaging() throws Exception {   // J11
        openOrders();
        row(list(pages.waitingFragment, 20), 23).findViewById(R.id.tvAccept).performClick();
        // The waiting badge falling from 23 to 22 shows that the list reloaded after the accept.
        waitFor(() -> "22".equals(badge(0)));
        assertEquals("IN_PROGRESS", status(23));
        // Packaging had 5 seeded orders, so the accepted one makes 6.
        RecyclerView packaging = list(pages.packagingFragment, 6);
        assertEquals(home.getString(R.string.in_progress), text(row(packaging, 23), R.id.tvStatus));
    }

    @Test
    public void rejectingAWaitingOrderAsksFirstThenCancelsIt() throws Exception {   // J12
        openOrders();
        row(list(pages.waitingFragment, 20), 22).findViewById(R.id.imgCancel).performClick();
        // The dialog appears before any request: the status is asserted still PENDING until the
        // confirm button is pressed.
        assertEquals(home.getString(R.string.delete_order_msg), dialog().getContentText());
        assertEquals("PENDING", status(22));
        dialog().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> "22".equals(badge(0)));
        assertEquals("CANCELLED", status(22));
    }

    @Test
    public void aWaitingOrderWhoseChangeFailsLeavesNoLoadingShown() throws Exception {
        openOrders();
        RecyclerView rv = list(pages.waitingFragment, 20);
        // Each fault shows a loading dialog right after the click, which must close once the
        // request fails, with the order left PENDING.
        for (int code : new int[]{0, 500}) {   // a dropped connection, an error answer without a body
            fault("orders/status", code);
            row(rv, 23).findViewById(R.id.tvAccept).performClick();
            assertTrue(dialog().isShowing());
            waitFor(() -> !dialog().isShowing());
            assertEquals("PENDING", status(23));
        }
        fault("orders/status", null);
        // The status change succeeds but the reload fails; the wait needs both the new status and
        // the loading dialog gone.
        fault("orders", 500);   // the order is accepted, the list that reloads after it gets an error
        row(rv, 23).findViewById(R.id.tvAccept).performClick();
        waitFor(() -> "IN_PROGRESS".equals(status(23)) && !dialog().isShowing());
        fault("orders", null);
    }

    @Test
    public void packagingOrdersShowTheirStepAndButton() throws Exception {   // J13
        openOrders();
        // Seeded orders 24 to 28 each sit at a different packaging step, so each row shows its own
        // status and button text.
        RecyclerView rv = list(pages.packagingFragment, 5);
        assertEquals("5", badge(1));
        View restaurantDelivers = row(rv, 24);
        assertEquals(home.getString(R.string.in_progress), text(restaurantDelivers, R.id.tvStatus));
        assertEquals(home.getString(R.string.done_process), text(restaurantDelivers, R.id.tvAccept));
        assertEquals(View.VISIBLE, restaurantDelivers.findViewById(R.id.ll_send_notif).getVisibility());
        // Order 25, unlike 24, hides the notify layout.
        assertEquals(View.GONE, row(rv, 25).findViewById(R.id.ll_send_notif).getVisibility());
        View pickUp = row(rv, 26);
        assertEquals(home.getString(R.string.enable_to_deliver), text(pickUp, R.id.tvStatus));
        assertEquals(home.getString(R.string.done_delivered), text(pickUp, R.id.tvAccept));
        View driverPending = row(rv, 27);
        assertEquals(home.getString(R.string.ready_to_deliverd), text(driverPending, R.id.tvStatus));
        assertEquals(home.getString(R.string.wate_for_accept_driver_msg), text(driverPending, R.id.tvAccept));
        assertEquals(home.getString(R.string.deliverd_to_driver), text(row(rv, 28), R.id.tvAccept));
    }

    @Test
    public void packagingOrdersAdvanceToTheNextStep() throws Exception {   // J14
        openOrders();
        RecyclerView rv = list(pages.packagingFragment, 5);
        row(rv, 24).findViewById(R.id.tvAccept).performClick();
        // The row is found again on each poll because the list reloads and rebinds; order 24 stays
        // in packaging as DONE, so the count stays 5.
        waitFor(() -> home.getString(R.string.done_delivered).equals(text(row(list(pages.packagingFragment, 5), 24), R.id.tvAccept)));
        assertEquals("DONE", status(24));

        row(rv, 28).findViewById(R.id.tvAccept).performClick();
        // Order 28 leaves packaging for delivery: 2 seeded plus 1 gives 3.
        list(pages.delivaryFragment, 3);
        assertEquals("IN_DELIVERY", status(28));

        // Packaging now holds 4; order 26 delivered makes history 5 + 1 = 6.
        row(list(pages.packagingFragment, 4), 26).findViewById(R.id.tvAccept).performClick();
        list(pages.deliveredFragment, 6);
        assertEquals("DELIVERED", status(26));
    }

    @Test
    public void aPackagingChangeAnsweredWithAnErrorLeavesNoLoadingShown() throws Exception {
        openOrders();
        RecyclerView rv = list(pages.packagingFragment, 5);
        // A 500 on the status change must close the loading dialog and leave order 24 IN_PROGRESS.
        fault("orders/status", 500);
        row(rv, 24).findViewById(R.id.tvAccept).performClick();
        assertTrue(dialog().isShowing());
        waitFor(() -> !dialog().isShowing());
        fault("orders/status", null);
        assertEquals("IN_PROGRESS", status(24));
    }

    @Test
    public void aPackagingPageThatFailsKeepsTheOrdersAndComesNext() throws Exception {
        // Added before openOrders so that the first packaging load already sees 25 orders.
        moreOrders("IN_PROGRESS", 20);
        openOrders();
        failedPageTwoComesNext(pages.packagingFragment, "orders", 25);
    }

    @Test
    public void customerIsToldTheOrderWillBeReady() throws Exception {   // J15
        openOrders();
        row(list(pages.packagingFragment, 5), 24).findViewById(R.id.ll_send_notif).performClick();
        // Polled under the backend lock; the first push must be about order 24.
        waitFor(() -> {
            synchronized (backend()) {
                return !backend().customerPushes.isEmpty() && backend().customerPushes.get(0).get("i_order_id").equals(24);
            }
        });
        waitFor(() -> !dialog().isShowing());   // the "sending" dialog closes on the answer
    }

    @Test
    public void inDeliveryOrdersShowTheDriversState() throws Exception {   // J16
        openOrders();
        // Two seeded orders are in delivery; order 29 shows the driver's state as its status text.
        RecyclerView rv = list(pages.delivaryFragment, 2);
        assertEquals("2", badge(2));
        assertEquals("The driver is on the way", text(row(rv, 29), R.id.tvStatus));
    }

    @Test
    public void anInDeliveryPageThatFailsKeepsTheOrdersAndComesNext() throws Exception {
        // 2 seeded plus 20 added gives 22.
        moreOrders("IN_DELIVERY", 20);
        openOrders();
        failedPageTwoComesNext(pages.delivaryFragment, "orders", 22);
    }

    @Test
    public void historyLabelsDeliveredAndDeclinedOrders() throws Exception {   // J17
        openOrders();
        RecyclerView rv = list(history(), 5);
        assertEquals(home.getString(R.string.delivered), text(row(rv, 33), R.id.tvStatus));
        assertEquals(home.getString(R.string.decline), text(row(rv, 34), R.id.tvStatus));
    }

    @Test
    public void aRowOpensItsOrder() throws Exception {   // J18
        openOrders();
        // getNextStartedActivity returns the intent without starting it, so details(next) builds
        // the screen from that intent.
        row(list(history(), 5), 34).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailsActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("#1034", text(details(next), R.id.tvTitle));
    }

    @Test
    public void ordersTabsKeepNoObserversOfAViewTheyLost() throws Exception {
        openOrders();
        list(pages.waitingFragment, 20);
        list(history(), 5);
        Fragment[] tabs = {pages.waitingFragment, pages.deliveredFragment};
        // ViewModelProvider with the same fragment as owner returns the models that fragment
        // already uses, which the loads above have observed.
        BaseViewModel<?>[] models = {new ViewModelProvider(tabs[0]).get(WaitingViewModel.class),
                new ViewModelProvider(tabs[1]).get(DeliveredViewModel.class)};
        for (int i = 0; i < tabs.length; i++) {
            // Detaching destroys the fragment's view; no observer may stay on the list LiveData
            // after that.
            tabs[i].getParentFragmentManager().beginTransaction().detach(tabs[i]).commitNow();   // its view is destroyed
            assertFalse(models[i].getListDataMutableLiveData().hasObservers());
        }
    }

    /** J10: Home made again (the phone turned) shows the orders again and keeps its tabs working. */
    @Test
    public void ordersTabSurvivesTurningThePhone() throws Exception {
        signIn();
        // The controller is kept so that recreate can rebuild the same activity.
        ActivityController<HomeActivity_> controller = Robolectric.buildActivity(HomeActivity_.class).setup();
        home = controller.get();
        waitFor(() -> home.mAdapter.orderFragment.adapter != null && home.mAdapter.orderFragment.adapter.waitingFragment != null);
        list(home.mAdapter.orderFragment.adapter.waitingFragment, 20);
        // recreate yields a new Home, so home and pages are read again; the refresh afterwards
        // checks that the new page still loads its 20 rows.
        home = controller.recreate().get();
        waitFor(() -> home.mAdapter.orderFragment.adapter != null);
        pages = home.mAdapter.orderFragment.adapter;
        list(pages.waitingFragment, 20);
        pages.waitingFragment.onRefresh();
        list(pages.waitingFragment, 20);
    }

    @Test
    public void orderDetailsShowTheOrder() throws Exception {   // J19
        // For order 24 the subtotal 104.0 plus delivery 10.0 gives the 114.0 total.
        OrderDetailsActivity_ details = details(24);
        assertEquals("#1024", text(details, R.id.tvTitle));
        assertEquals("Delivery method: Restaurant delivery", text(details, R.id.tvCarDelivery));
        assertTrue(text(details, R.id.tv_address).contains("Home\n King Fahd Rd, Riyadh"));
        assertEquals("104.0", amount(text(details, R.id.tvOrderTotal)));
        assertEquals("10.0", amount(text(details, R.id.tvOrderDelivery)));
        // child is used because nested order lines reuse tvTotalPrice, so findViewById could
        // return a line's price instead of the screen's total.
        assertEquals("114.0", amount(((TextView) child(details.findViewById(R.id.ll_view), R.id.tvTotalPrice)).getText().toString()));
        assertEquals(app().getString(R.string.done_process), text(details, R.id.tvPackagingAccept));

        // Nested lists: each order line holds addition groups, each group holds items, and options
        // are reached through child because rlvOptions ids repeat.
        View line = item(details.findViewById(R.id.rlvAdditions), 0);
        assertEquals("x1", text(line, R.id.tvNumber));
        assertEquals("Mixed grill", text(line, R.id.tvName));
        assertEquals("60.00", amount(text(line, R.id.tvTotalPrice)));
        assertEquals("( Without : Onion )", text(line, R.id.tvIngredient));
        View extras = item(line.findViewById(R.id.rlvAdditions), 0);
        assertEquals("Extras", text(extras, R.id.tvGroupName));
        View rice = item(extras.findViewById(R.id.rlvAdditions), 0);
        assertEquals("Extra rice", text(rice, R.id.tvName));
        assertEquals("5.00", amount(text(rice, R.id.tvPrice)));
        View size = item(child(line, R.id.rlvOptions), 0);
        assertEquals("Size", text(size, R.id.tvGroupName));
        assertEquals("Regular", text(item(size.findViewById(R.id.rlvOptions), 0), R.id.tvName));
    }

    @Test
    public void orderStatusChangesFromItsDetails() throws Exception {   // J20
        // Order 23 starts PENDING; accepting shows the packaging layout and sets IN_PROGRESS, then
        // the packaging button sets DONE and its label turns to waiting for a driver.
        OrderDetailsActivity_ details = details(23);
        details.findViewById(R.id.tvWaitAccept).performClick();
        waitFor(() -> details.findViewById(R.id.ll_order_packaging).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.ll_view).getVisibility() == View.VISIBLE);
        assertEquals("IN_PROGRESS", status(23));
        details.findViewById(R.id.tvPackagingAccept).performClick();
        waitFor(() -> app().getString(R.string.wate_for_accept_driver_msg).equals(text(details, R.id.tvPackagingAccept))
                && details.findViewById(R.id.ll_view).getVisibility() == View.VISIBLE);
        assertEquals("DONE", status(23));
    }

    @Test
    public void aStatusChangeThatFailsShowsTheOrderAgain() throws Exception {
        OrderDetailsActivity_ details = details(23);
        for (int code : new int[]{500, 0}) {   // an error answer without a body, a dropped connection
            fault("orders/status", code);
            details.findViewById(R.id.tvWaitAccept).performClick();
            // ll_view is hidden while the request runs and must be shown again once it fails, with
            // the progress bar hidden, the wait layout back and the start-request flag false.
            assertEquals(View.GONE, details.findViewById(R.id.ll_view).getVisibility());
            waitFor(() -> details.findViewById(R.id.ll_view).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, details.findViewById(R.id.progress_bar).getVisibility());
            assertEquals(View.VISIBLE, details.findViewById(R.id.ll_order_wait).getVisibility());
            assertFalse(details.orderDetailsViewModel.getStartRequestMutableLiveData().getValue());
        }
        fault("orders/status", null);
        assertEquals("PENDING", status(23));
    }

    @Test
    public void directionsLeadToTheCustomer() throws Exception {   // J21
        OrderDetailsActivity_ details = details(24);
        details.findViewById(R.id.ib_location).performClick();
        // The map is opened through an ACTION_VIEW geo intent that carries the order's
        // coordinates.
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=24.7,46.68", map.getDataString());
    }

    @Test
    public void customerContactAndAddressAreShared() throws Exception {   // J22
        OrderDetailsActivity_ details = details(24);
        details.findViewById(R.id.ib_share).performClick();
        // Sharing goes through a chooser, so the text sits in the intent carried under
        // EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sara Ahmed\n+966500000101\nKing Fahd Rd, Riyadh\nhttps://www.google.com/maps/search/?api=1&query=24.7,46.68",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void billsAreListedAndOpenTheirOrder() throws Exception {   // J40, J41
        openOrders();
        // The bills fragment may get its view after the orders pages, so its view is waited for
        // separately.
        waitFor(() -> home.mAdapter.billsFragment != null && home.mAdapter.billsFragment.getView() != null);
        View bill = row(list(home.mAdapter.billsFragment, 3), 3);
        assertEquals("#3", text(bill, R.id.tvBillNumber));
        assertEquals("Order #1033", text(bill, R.id.tvOrderNumber));
        // The bill with id 3 is the third seeded invoice; its total is formatted with two decimals
        // in an English locale.
        assertEquals(String.format(java.util.Locale.ENGLISH, "%.2f SAR", backend().invoices.get(2).get("d_total_price")), text(bill, R.id.tvPrice));

        bill.performClick();
        // A bill opens the details screen with bill titles and labels, and both order action
        // layouts hidden.
        OrderDetailsActivity_ details = details(shadowOf(home).getNextStartedActivity());
        assertEquals("#INV-5003", text(details, R.id.tvTitle));
        assertEquals("Bills", text(details, R.id.tvTitleLabel));
        assertEquals("Electronic bill\nOrder #1033", text(details, R.id.tvSummaryLabel));
        assertEquals(View.GONE, details.findViewById(R.id.ll_order_wait).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_order_packaging).getVisibility());
    }

    @Test
    public void aBillsPageThatFailsKeepsTheBillsAndComesNext() throws Exception {
        synchronized (backend()) {
            for (int k = 0; k < 22; k++) {
                // 22 copies cycle through the three seeded invoices with ids 10 to 31 so they stay
                // distinct; 3 + 22 gives 25.
                Map<String, Object> bill = new HashMap<>(backend().invoices.get(k % 3));
                bill.put("pk_i_id", 10 + k);
                backend().invoices.add(bill);
            }
        }
        openOrders();
        waitFor(() -> home.mAdapter.billsFragment != null && home.mAdapter.billsFragment.getView() != null);
        failedPageTwoComesNext(home.mAdapter.billsFragment, "invoices", 25);
    }

    @Test
    public void waitingTabSaysNoOrdersWhenNoneWait() throws Exception {
        openOrders();
        list(pages.waitingFragment, 20);
        // Every PENDING order is cancelled under the lock before the refresh, so the reload
        // returns an empty waiting list.
        synchronized (backend()) {
            for (Map<String, Object> o : backend().orders)
                if ("PENDING".equals(o.get("e_status"))) o.put("e_status", "CANCELLED");
        }
        pages.waitingFragment.onRefresh();
        RecyclerView rv = list(pages.waitingFragment, 0);
        waitFor(() -> "".equals(badge(0)));
        // With no rows, the adapter's empty layout shows the no-orders text and the badge is
        // hidden.
        assertEquals(home.getString(R.string.no_orders), text(((NAdapter<?>) rv.getAdapter()).getEmptyLayout(), R.id.text));
    }

    @Test
    public void packagingStopsWithoutADriverAndShowsARefusal() throws Exception {
        openOrders();
        RecyclerView rv = list(pages.packagingFragment, 5);
        // Order 27 is waiting for a driver; its button shows a refusal dialog instead, and the
        // order stays DONE.
        row(rv, 27).findViewById(R.id.tvAccept).performClick();
        assertEquals(home.getString(R.string.error_driver_not_accept_your_order), dialog().getContentText());
        assertEquals("DONE", status(27));
        // Waiting here lets row 24 be found in the reloaded list.
        waitFor(AppTest::requestsDone);   // the lists reload after the change

        synchronized (backend()) {
            // The screen still shows order 24 in packaging, so the click sends a change the
            // backend refuses, and the refusal text appears in a dialog.
            backend().order(24).put("e_status", "CANCELLED");   // the customer cancelled meanwhile
        }
        row(rv, 24).findViewById(R.id.tvAccept).performClick();
        waitFor(() -> "An order that is CANCELLED cannot become DONE".equals(dialog().getContentText()));
        assertEquals("CANCELLED", status(24));
    }

    @Test
    public void unknownOrderSaysNotFoundAndCloses() throws Exception {
        signIn();
        // Built directly rather than through details(), because this test waits for the not-found
        // dialog instead of ll_view.
        OrderDetailsActivity_ details = Robolectric.buildActivity(OrderDetailsActivity_.class,
                OrderDetailsActivity_.intent(app()).OrderId(999).get()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(details.getString(R.string.order_not_found), dialog().getContentText());
        // Confirming the not-found dialog finishes the screen.
        dialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(details.isFinishing());
    }
}
