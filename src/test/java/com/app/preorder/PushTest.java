/*
 * Robolectric tests for push handling: posted notifications, their channels, sounds and tap
 * targets, plus token storage. They also cover how Home reacts, through reloading waiting orders,
 * a sound-settings prompt on one device maker, and in-app update results. The push helper runs the
 * messaging service on a built message and returns what it posted, so each check sees only that
 * push's notification. Tests that change global state, such as the device manufacturer, restore it
 * in a finally block.
 */
package com.app.preorder;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.app.preorder.app.MainApplication;
import com.app.preorder.customViews.recyclerview.NRecyclerView;
import com.app.preorder.helper.MyFirebaseMessagingService;
import com.app.preorder.model.TOrder;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Notification.NotificationsActivity_;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    /**
     * Clears all notifications first, so the first posted one is this push's or null when nothing
     * was posted. The service is created and called directly instead of through Firebase delivery.
     */
    private static Notification push(String action, String id, String body) {
        RemoteMessage message = new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("s_title", "Order update").addData("s_body", body)
                .addData("i_action", action).addData("fk_i_data_id", id).build();
        manager().cancelAll();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        List<Notification> all = shadowOf(manager()).getAllNotifications();
        return all.isEmpty() ? null : all.get(0);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Sends the pending intent and returns the activity it started, taken from the application's
     * queue of started activities.
     */
    private static Intent tap(PendingIntent target) throws Exception {
        target.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** J67: a new-order push posts title and body on the new-order channel with its sound, others on the default one. */
    @Test
    public void pushPostsNotificationOnItsChannel() {
        Notification order = push("1", "31", "Order #1031 is waiting for you");
        assertEquals("Order update", order.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order #1031 is waiting for you", order.extras.getString(Notification.EXTRA_TEXT));
        // Action "1" posts on the channel carrying the app's new-order raw sound; action "3" uses
        // the default channel and the system default sound.
        assertEquals("channel id2", order.getChannelId());
        assertEquals(Uri.parse("android.resource://com.app.preorder/" + R.raw.new_order),
                manager().getNotificationChannel("channel id2").getSound());

        Notification panel = push("3", "0", "Your menu changes were approved");
        assertEquals("channel id", panel.getChannelId());
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, manager().getNotificationChannel("channel id").getSound());
    }

    /** A new push token is stored for the header that every request sends. */
    @Test
    public void newTokenIsKept() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-2");
        // The token is read back from the app's shared preferences.
        assertEquals("token-2", MainApplication.sMyPrefs.UserFCMToken().get());
    }

    /** J67: a push without a body posts nothing. */
    @Test
    public void pushWithoutBodyPostsNothing() {
        assertNull(push("1", "31", ""));
    }

    /** J67: while Home shows, a new-order push reloads the waiting list. */
    @Test
    public void newOrderPushReloadsWaitingListOnHome() throws Exception {
        signIn();
        HomeActivity_ home = openHome().get();
        // Waits until the waiting list has loaded at least one order, so a later change at index 0
        // shows a reload and not the first load.
        waitFor(() -> home.mAdapter.orderFragment.adapter.waitingFragment != null && waiting(home).getData().size() > 0);
        // Declared outside the lock and assigned once, so the lambda below can still read it as
        // effectively final.
        int id;
        synchronized (backend()) {
            id = (Integer) backend().placeOrder(101, 12, 1).get("pk_i_id");
        }
        // The push carries the new order's id; the first waiting entry becoming that order shows
        // the list was reloaded.
        push("1", String.valueOf(id), "New order");
        waitFor(() -> ((TOrder) waiting(home).getData().get(0)).getPkIId() == id);
    }

    private static BaseQuickAdapter<?, ?> waiting(HomeActivity_ home) {
        NRecyclerView list = home.mAdapter.orderFragment.adapter.waitingFragment.getView().findViewById(R.id.rlvWaitingOrders);
        return (BaseQuickAdapter<?, ?>) list.getmRecyclerView().getAdapter();
    }

    /** J68: tapping (or the wear action) opens the order's details, Home for id 0, the notifications list for other pushes. */
    @Test
    public void tappingPushOpensItsTarget() throws Exception {
        Notification status = push("2", "29", "Order on its way");
        // A second status push for another order must not overwrite the first one's pending
        // intents, which still have to carry order 29.
        push("2", "31", "Order delivered"); // a later push keeps its own targets
        // The tap target and the first wearable action are checked alike: both must open order
        // details for order 29.
        for (PendingIntent target : new PendingIntent[]{status.contentIntent,
                new NotificationCompat.WearableExtender(status).getActions().get(0).actionIntent}) {
            Intent details = tap(target);
            assertEquals(OrderDetailsActivity_.class.getName(), details.getComponent().getClassName());
            assertEquals(29, details.getIntExtra("OrderId", 0));
        }
        // Action "1" with id 0 opens Home; action "3" opens the notifications list.
        assertEquals(HomeActivity_.class.getName(), tap(push("1", "0", "New order").contentIntent).getComponent().getClassName());
        assertEquals(NotificationsActivity_.class.getName(), tap(push("3", "0", "Approved").contentIntent).getComponent().getClassName());
    }

    /** J69: on a Xiaomi device Home asks about sound; no asks again on resume, yes stores it and opens the settings. */
    @Test
    public void xiaomiSoundDialog() throws Exception {
        // Build.MANUFACTURER is a static field shared by all tests, so the real value is saved
        // here and put back in the finally block.
        String manufacturer = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            signIn();
            ActivityController<HomeActivity_> controller = openHome();
            // Choosing no stores false. The next resume prompts again, and choosing yes stores
            // true and opens the app's notification settings.
            soundDialog().findViewById(R.id.cancel_button).performClick();
            assertFalse(MainApplication.sMyPrefs.NotificationSoundSettings().get());
            controller.pause().resume();
            soundDialog().findViewById(R.id.confirm_button).performClick();
            assertTrue(MainApplication.sMyPrefs.NotificationSoundSettings().get());
            Intent settings = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
            // The settings intent carries the package under both the platform extra key and the
            // "app_package" key.
            assertEquals("com.app.preorder", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
            assertEquals("com.app.preorder", settings.getStringExtra("app_package"));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    private static SweetAlertDialog soundDialog() {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Also checks the dialog is showing and has the sound-settings title, so a different alert
        // fails here rather than at the button click.
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sound_setting_title), dialog.getTitleText());
        return dialog;
    }

    /** J70: with no Play store Home starts without an update prompt; the update result shows its message. */
    @Test
    public void updateCheckAndResult() throws Exception {
        signIn();
        HomeActivity_ home = openHome().get();
        // Gives the background update check time to finish. With no store present no activity is
        // started and Home stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        int[] results = {Activity.RESULT_OK, Activity.RESULT_CANCELED, ActivityResult.RESULT_IN_APP_UPDATE_FAILED};
        String[] texts = {"App download starts...", "App download canceled.", "App download failed."};
        for (int i = 0; i < 3; i++) {
            // Request code 999 is the one Home handles as an update result; each result code maps
            // to its own toast text.
            home.onActivityResult(999, results[i], null);
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
