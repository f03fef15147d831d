/*
 * Robolectric tests that walk through sign-in: the splash saving reference data and showing its
 * login pop-up, notification taps, login, forgot password, the Home bell and tabs, and logging out
 * after a refused token. Each test runs the real activities against the stub backend that
 * backend() exposes. It then checks the Room data from DatabaseHelper, the
 * MainApplication.sMyPrefs values and the next activity Robolectric recorded. Delayed work posted
 * on the main looper runs only when a test advances the looper's clock with idleFor. Tests that
 * edit the backend's lists do so inside synchronized (backend()), and tests that need a session
 * start with signIn().
 */
package com.app.preorder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.app.preorder.api.StatusCodes;
import com.app.preorder.api.StatusResponse;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Login.ForgetPassActivity_;
import com.app.preorder.modules.Notification.NotificationsActivity_;
import com.app.preorder.modules.OrderDetails.OrderDetailsActivity_;
import com.app.preorder.modules.Splash.SplashActivity_;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    /**
     * Builds and sets up a splash, waits until every backend diet is in the local table and a
     * CURRENCY constant is stored, then advances the main looper 2500 ms. signedInSplashOpensHome
     * shows that 2500 ms is enough for the splash's delayed step, so the login pop-up is up when
     * this returns.
     */
    private static SplashActivity_ splashToLogin() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // Matching the full diet count, not just a non-empty table, keeps the wait going until the
        // last diet row is written.
        waitFor(() -> DatabaseHelper.getInstance().getDietsDao().getList().size() == backend().diets.size()
                && DatabaseHelper.getInstance().getConstant().getItemByKey("CURRENCY") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return splash;
    }

    /**
     * Overwrites both fields before each click, so one pop-up can be reused for several attempts
     * in a row.
     */
    private static void login(SplashActivity_ splash, String email, String password) {
        ((EditText) splash.popUpLogin.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) splash.popUpLogin.findViewById(R.id.edtPass)).setText(password);
        splash.popUpLogin.findViewById(R.id.btn_login).performClick();
    }

    /**
     * The shadow's resource id tells which drawable the background was created from; comparing
     * Drawable objects would not tell this.
     */
    private static int background(ImageView view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** J1, J2: the splash saves the constants and diets, then shows the login pop-up over itself. */
    @Test
    public void startupSavesReferenceDataThenShowsLogin() {
        Instant afternoon = LocalDateTime.of(2026, 1, 5, 15, 30).atZone(ZoneId.systemDefault()).toInstant();
        // The first constant's created date is changed before the splash is built, so the
        // constants it fetches already carry it.
        synchronized (backend()) {
            backend().constants.get(0).put("dt_created_date", Backend.DATE_TIME.format(afternoon));
        }
        SplashActivity_ splash = splashToLogin();
        DatabaseHelper db = DatabaseHelper.getInstance();
        assertEquals("SAR", db.getConstant().getItemByKey("CURRENCY").getS_value_en());
        assertEquals(afternoon.toEpochMilli(), db.getConstant().getItemByKey("CURRENCY").getDtCreatedDate().getTime());
        assertEquals(4, db.getConstant().getListByKey("DELIVERY_METHOD").size());
        assertEquals(3, db.getConstant().getListByKey("PAYMENT_METHOD").size());
        // Login is a dialog shown over the splash, so no activity has been started yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(splash.popUpLogin.isShown());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** J2: a signed-in restaurant goes from the splash to Home. */
    @Test
    public void signedInSplashOpensHome() throws Exception {
        signIn();
        // Unlike splashToLogin, nothing waits for reference data: with a session the splash goes
        // to Home once the 2500 ms have passed.
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(HomeActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** J2: a splash left before its delay ends opens nothing afterwards. */
    @Test
    public void splashLeftEarlyOpensNothingLater() throws Exception {
        signIn();
        ActivityController<SplashActivity_> controller = Robolectric.buildActivity(SplashActivity_.class).setup();
        // The back press and the full pause, stop and destroy come before the idle, so the
        // splash's delayed step falls due only after the activity is gone; the null next activity
        // shows it was dropped.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** Each answer keeps its own status code, also after the next answer is read. */
    @Test
    public void answersKeepTheirOwnStatusCode() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Code 1 maps to SUCCESS and code 8 to FORM. The first answer is checked only after the
        // second is read, so a code shared between instances would show up here as FORM.
        StatusResponse first = mapper.readValue("{\"success\":true,\"code\":1}", StatusResponse.class);
        StatusResponse second = mapper.readValue("{\"success\":false,\"code\":8}", StatusResponse.class);
        assertEquals(StatusCodes.SUCCESS, first.getCode());
        assertEquals(1, first.getCode().mCode);
        assertEquals(StatusCodes.FORM, second.getCode());
    }

    /** J3: the push extras (Strings, as FCM delivers them) route the splash. */
    @Test
    public void notificationExtrasRouteTheSplash() {
        // Each row holds i_action, fk_i_data_id, the expected next activity and the expected int
        // OrderId. For example, 2 with 29 opens the details of order 29, 2 with 0 opens Home, and
        // 1 opens the notifications list whatever the id.
        String[][] cases = {{"2", "29", OrderDetailsActivity_.class.getName(), "29"}, {"2", "0", HomeActivity_.class.getName(), "0"},
                {"1", "30", NotificationsActivity_.class.getName(), "0"}};
        for (String[] c : cases) {
            // Bundle.getIntExtra returns the default for a String extra, so reading back 29 shows
            // the splash parsed the text and put OrderId as an int. The cases that expect 0 also
            // pass when OrderId is absent.
            Intent tap = new Intent().putExtra("i_action", c[0]).putExtra("fk_i_data_id", c[1]);
            // The next activity is read right after setup with no idle, so this routing happens at
            // once, unlike the delayed path to login or Home.
            SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class, tap).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(c[2], next.getComponent().getClassName());
            assertEquals(Integer.parseInt(c[3]), next.getIntExtra("OrderId", 0));
            assertTrue(splash.isFinishing());
        }
    }

    /** J4: right credentials store the session and open Home. */
    @Test
    public void loginStoresSessionAndOpensHome() {
        SplashActivity_ splash = splashToLogin();
        login(splash, Backend.EMAIL, Backend.PASSWORD);
        // The login answer is handled asynchronously, so the test waits for the splash to finish
        // before reading the prefs.
        waitFor(splash::isFinishing);
        String token = MainApplication.sMyPrefs.UserAccessToken().get();
        // The stored token must be one that the backend's login put in its tokens map.
        assertTrue(backend().tokens.containsKey(token));
        assertTrue(MainApplication.sMyPrefs.ISLogin().get());
        assertEquals(Backend.RESTAURANT_ID, MainApplication.sMyPrefs.UserLoginID().get().intValue());
        assertEquals(HomeActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes what it returns, so this null shows that Home was the
        // only activity started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** J4: the field checks stop the request; a refused login shows the server's field error. */
    @Test
    public void loginChecksFieldsAndShowsRefusal() {
        SplashActivity_ splash = splashToLogin();
        EditText email = splash.popUpLogin.findViewById(R.id.edtEmail);
        EditText pass = splash.popUpLogin.findViewById(R.id.edtPass);
        // Both of these attempts set the field error with no wait, so the pop-up's own checks stop
        // them before any request is sent. The second has a well-formed email but a
        // three-character password.
        login(splash, "not-an-email", Backend.PASSWORD);
        assertEquals(splash.getString(R.string.invalid_email), email.getError().toString());
        login(splash, Backend.EMAIL, "123");
        assertEquals(splash.getString(R.string.invalid_password), pass.getError().toString());
        // A well-formed wrong password passes the pop-up's checks and reaches the backend, whose
        // login answers with an s_password field error; the pop-up must show that text.
        login(splash, Backend.EMAIL, "wrong-password");
        waitFor(() -> pass.getError() != null && pass.getError().toString().equals("The password is incorrect"));
        assertFalse(splash.isFinishing());
        assertFalse(MainApplication.sMyPrefs.ISLogin().get());
    }

    /** J5, J6: forgot password from the pop-up sends the email; the success dialog's OK closes it. */
    @Test
    public void forgotPasswordSendsEmailAndCloses() {
        SplashActivity_ splash = splashToLogin();
        // In Robolectric the forget link only records an intent, so the test builds
        // ForgetPassActivity_ from that intent itself.
        splash.popUpLogin.findViewById(R.id.ll_forget).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        ForgetPassActivity_ forget = Robolectric.buildActivity(ForgetPassActivity_.class, intent).setup().get();
        EditText email = forget.findViewById(R.id.edtEmail);
        email.setText(Backend.EMAIL);
        forget.findViewById(R.id.btn_send).performClick();
        // The alert type is checked as well as the class, so an alert of another kind does not end
        // the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.SUCCESS_TYPE);
        // The backend's forgetPassword records a reset only after the email passes all of its
        // checks.
        assertEquals(Backend.EMAIL, backend().passwordResets.get(0).get("s_email"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(forget.isFinishing());
        // Confirming the success alert both finishes the screen and empties the email field.
        assertEquals("", email.getText().toString());
    }

    /** J6: an invalid email stops at the field; an unknown one shows the server's field error. */
    @Test
    public void forgotPasswordChecksEmail() {
        // Built without an intent, as when the screen is opened directly rather than from the
        // pop-up.
        ForgetPassActivity_ forget = Robolectric.buildActivity(ForgetPassActivity_.class).setup().get();
        EditText email = forget.findViewById(R.id.edtEmail);
        email.setText("restaurant@");
        forget.findViewById(R.id.btn_send).performClick();
        assertEquals(forget.getString(R.string.invalid_email), email.getError().toString());
        // This address passes the app's format check, so the request goes out; the backend answers
        // with an s_email error, which the field shows.
        email.setText("someone@example.com");
        forget.findViewById(R.id.btn_send).performClick();
        waitFor(() -> email.getError() != null && email.getError().toString().equals("No restaurant account uses this email"));
        assertTrue(backend().passwordResets.isEmpty());
        assertFalse(forget.isFinishing());
    }

    /** J7, J8: the bell shows unseen notifications, all-seen after they are seen, and opens the list. */
    @Test
    public void bellShowsNotificationStateAndOpensList() throws Exception {
        signIn();
        ActivityController<HomeActivity_> controller = openHome();
        HomeActivity_ home = controller.get();
        ImageView bell = home.findViewById(R.id.imgNotification);
        // The bell must first show the new-notification drawable, which assumes the backend starts
        // with unseen notifications.
        waitFor(() -> background(bell) == R.drawable.ic_notification_new);
        synchronized (backend()) {
            // Giving every notification a seen date brings the backend's unseen count to zero.
            for (Map<String, Object> n : backend().notifications)
                n.put("dt_seen_date", "2024-01-01 10:00:00");
        }
        // Pausing and resuming Home makes it ask for the notification state again; the wait then
        // expects the all-seen drawable.
        controller.pause().resume();
        waitFor(() -> background(bell) == R.drawable.ic_notif_all_seen);
        bell.performClick();
        assertEquals(NotificationsActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** J9: the five tabs open their fragments and mark the selected tab; the currency is the stored one. */
    @Test
    public void homeTabsOpenTheirFragments() throws Exception {
        signIn();
        HomeActivity_ home = openHome().get();
        assertEquals("SAR", MainApplication.getS_currency());
        for (int i = 0; i < 5; i++) {
            // Selecting a tab commits its fragment; the 1 s idle lets the transaction and the
            // fragment's resume run before the checks.
            home.tabLayout.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The array is rebuilt each round because the adapter's fields hold fragments only
            // after they are created, so an array built before the loop would keep nulls.
            Fragment[] pages = {home.mAdapter.orderFragment, home.mAdapter.mealFragment, home.mAdapter.billsFragment,
                    home.mAdapter.profileFragment, home.mAdapter.moreFragment};
            assertTrue("tab " + i, pages[i] != null && pages[i].isResumed());
            // Only the selected tab may show its viewSelected marker; every other tab must have it
            // GONE.
            for (int t = 0; t < 5; t++)
                assertEquals(t == i ? View.VISIBLE : View.GONE,
                        home.tabLayout.getTabAt(t).getCustomView().findViewById(R.id.viewSelected).getVisibility());
        }
    }

    /** J66: a 401 (token no longer valid) asks to log out; yes clears the session and restarts at the splash. */
    @Test
    public void unauthorizedAnswerLogsOut() throws Exception {
        signIn();
        synchronized (backend()) {
            // With its token list empty, the backend no longer knows the token from signIn(), so
            // requests that need a token, such as those Home makes, get a 401.
            backend().tokens.clear();
        }
        HomeActivity_ home = openHome().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && home.getString(R.string.logout_app_msg).equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the alert must clear the login flag and the token and delete the restaurant's
        // user row.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertFalse(MainApplication.sMyPrefs.ISLogin().get());
        assertTrue(TextUtils.isEmpty(MainApplication.sMyPrefs.UserAccessToken().get()));
        assertNull(DatabaseHelper.getInstance().getUserDao().getUserByID(Backend.RESTAURANT_ID));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
