/*
 * Receives push messages from Firebase Cloud Messaging and turns them into system notifications.
 * onNewToken stores each new registration token in preferences; onMessageReceived reads title,
 * body, record id and action code from the data payload or the notification body, and
 * sendNotification picks sound, channel and tap target from the action code. For order actions it
 * also refreshes the waiting-orders list when the home screen is the current activity.
 */
package com.app.preorder.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;
import com.app.preorder.model.TNotification;
import com.app.preorder.modules.Home.HomeActivity;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Home.Order.OrderFragment;
import com.app.preorder.modules.Notification.NotificationsActivity_;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Two channels are used because a channel's sound is fixed once created on Android 8 and
     * later: CHANNEL_ID2 carries the new-order sound, CHANNEL_ID the default one.
     */
    private static final String CHANNEL_ID = "channel id";
    private static final String CHANNEL_ID2 = "channel id2";
    private static final int WEAR_REQUEST_CODE = 234;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Sent with every request (X-Client-PNS-Token), so the backend reaches the new token.
        MainApplication.sMyPrefs.UserFCMToken().put(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Data: " + remoteMessage.getData());
        // Defaults used when the payload lacks the matching key: the app name as title, no body,
        // and 0 for id and action; an id of 0 later sends the tap to the home screen for order
        // actions.
        String title = getString(R.string.app_name);
        String message = null;
        int orderId = 0;
        int orderIAction = 0;

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // A notification message that also carries data takes its text from the data keys, not
            // from the notification body; if s_body is missing, message stays null and nothing is
            // shown.
            if (remoteMessage.getData().size() > 0) {
                // RemoteMessage data is a map of strings, so getInt parses numeric text; a
                // non-numeric value throws JSONException, ending the parsing with the fields read
                // before it kept.
                JSONObject jsonObject = new JSONObject(remoteMessage.getData());
                try {
                    if (jsonObject.has("s_title"))
                        title = jsonObject.getString("s_title");
                    if (jsonObject.has("s_body"))
                        message = jsonObject.getString("s_body");
                    if (jsonObject.has("fk_i_data_id"))
                        orderId = jsonObject.getInt("fk_i_data_id");
                    if (jsonObject.has("i_action"))
                        orderIAction = jsonObject.getInt("i_action");




                } catch (JSONException e) {
                }
            } else {
                message = remoteMessage.getNotification().getBody();
            }
            sendNotification(title, message, orderId, orderIAction);
        } else if (remoteMessage.getData().size() > 0) {
            JSONObject jsonObject = new JSONObject(remoteMessage.getData());
            try {
                if (jsonObject.has("s_title"))
                    title = jsonObject.getString("s_title");
                if (jsonObject.has("s_body"))
                    message = jsonObject.getString("s_body");
                if (jsonObject.has("fk_i_data_id"))
                    orderId = jsonObject.getInt("fk_i_data_id");
                if (jsonObject.has("i_action"))
                    orderIAction = jsonObject.getInt("i_action");


            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendNotification(title, message, orderId, orderIAction);

        }

    }

    /**
     * Builds and posts one notification; a null or empty body ends the method before anything
     * happens, including the order-list refresh below.
     */
    private void sendNotification(String messageTitle, String messageBody, int orderId, int i_action) {
        Intent intent;
        if (messageBody == null || messageBody.isEmpty()) {
            return;
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // New-order pushes play the bundled new_order sound from res/raw through an
        // android.resource URI; every other action uses the device's default notification sound.
        if (i_action == TNotification.NOTIFICATIONACTION.NEW_ORDER.getValue())
            defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.getApplicationContext().getPackageName() + "/" + R.raw.new_order);

        if (i_action == TNotification.NOTIFICATIONACTION.NEW_ORDER.getValue() ||
                i_action == TNotification.NOTIFICATIONACTION.ORDER_STATUS.getValue()) {
            // For order actions, the waiting-orders list is refreshed in place by calling its
            // onResume, but only when HomeActivity is the current base activity and its order
            // fragment, adapter and waiting fragment exist; the call is posted to the main looper
            // because messages arrive on a background thread.
            if (MainApplication.getBaseActivity() instanceof HomeActivity) {
                OrderFragment orderFragment = ((HomeActivity) MainApplication.getBaseActivity()).mAdapter.orderFragment;
                if (orderFragment!=null && orderFragment.adapter!=null && orderFragment.adapter.waitingFragment != null) {
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    orderFragment.adapter.waitingFragment.onResume();
                                }
                            });
                }
            }
        }

        // Order actions open that order's details, or the home screen when no id arrived; any
        // other action opens the notifications list.
        if (i_action == TNotification.NOTIFICATIONACTION.ORDER_STATUS.getValue() ||
                i_action == TNotification.NOTIFICATIONACTION.NEW_ORDER.getValue())
            if (orderId == 0)
                intent = HomeActivity_.intent(this).get();
            else
                intent = OrderDetailsActivity_.intent(this).OrderId(orderId).get();
        else {
            intent = NotificationsActivity_.intent(this).get();
        }

        // A random request code keeps each notification's PendingIntent separate; with a fixed
        // code, FLAG_UPDATE_CURRENT would rewrite the extras of earlier notifications holding an
        // equal intent.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Jelly Bean and later get big text, a wear action and, on Android 8 and later, a channel;
        // older versions get a basic notification titled with the app name and with the body read
        // as HTML.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

            // The channel id must match the channel created below, so new-order notifications land
            // on CHANNEL_ID2 and its custom sound.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                    i_action == TNotification.NOTIFICATIONACTION.NEW_ORDER.getValue() ?
                            CHANNEL_ID2 : CHANNEL_ID);

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_foreground)
                    .setContentTitle(messageTitle)
                    .setContentIntent(pendingIntent)
                    .setContentText(messageBody)
                    .setColor(getResources().getColor(R.color.colorAccent))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            // Expandable view with the full message text
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(messageTitle);
            bigTextStyle.bigText(messageBody);
            notificationBuilder.setStyle(bigTextStyle);

            //Support Android Wear
            Intent wearIntent;
            if (i_action == TNotification.NOTIFICATIONACTION.ORDER_STATUS.getValue() || i_action == TNotification.NOTIFICATIONACTION.NEW_ORDER.getValue())
                if (orderId == 0)
                    wearIntent = HomeActivity_.intent(this).get();
                else
                    wearIntent = OrderDetailsActivity_.intent(this).OrderId(orderId).get();
            else {
                wearIntent = NotificationsActivity_.intent(this).get();
            }
            // A random request code, as for the content intent above, so that each notification's
            // action keeps its own extras.
            PendingIntent wearPendingIntent =
                    PendingIntent.getActivity(
                            this,
                            new Random().nextInt(),
                            wearIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            // The wear action opens the same target as the notification tap and uses the message
            // body as its label.
            NotificationCompat.Action wearAction = new NotificationCompat.Action.Builder(
                    R.mipmap.ic_launcher_foreground, messageBody, wearPendingIntent).build();

            NotificationCompat.WearableExtender wearableExtender =
                    new NotificationCompat.WearableExtender();

            wearableExtender.addAction(wearAction);

            notificationBuilder.extend(wearableExtender);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                // Sound and importance are set before createNotificationChannel; for an id that
                // already exists the system keeps the first settings, so a sound change here only
                // reaches fresh installs or a new channel id.
                NotificationChannel channel = new NotificationChannel
                        (CHANNEL_ID, "CHANNEL_Name",
                                NotificationManager.IMPORTANCE_HIGH);

                if (i_action == TNotification.NOTIFICATIONACTION.NEW_ORDER.getValue()) {
                    channel = new NotificationChannel
                            (CHANNEL_ID2, "CHANNEL_Name",
                                    NotificationManager.IMPORTANCE_HIGH);
                    channel.setSound(defaultSoundUri, attributes);

                } else {
                    channel.setSound(defaultSoundUri, attributes);
                }
                channel.enableLights(true);
                channel.setShowBadge(true);
                channel.setDescription("CHANNEL_Desc");
                notificationManager.createNotificationChannel(channel);
                // The id is System.nanoTime cut to an int, so each notification gets its own id
                // and does not replace an earlier one, barring a rare collision.
                notificationManager.notify((int) System.nanoTime(), notificationBuilder.build());

            } else {
                notificationManager.notify((int) System.nanoTime(), notificationBuilder.build());
            }
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher_foreground)
                    .setTicker(Html.fromHtml(messageBody))
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(Html.fromHtml(messageBody))
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify((int) System.nanoTime(), notificationBuilder.build());
        }
    }
}
