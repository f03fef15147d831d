package com.app.preorder;

import android.os.Looper;

import com.app.preorder.api.controller.ConstantController;
import com.app.preorder.api.controller.RestaurantController;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.model.TUser;
import com.app.preorder.modules.Home.HomeActivity_;
import com.app.preorder.modules.Splash.SplashActivity_;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stubserver.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the job tests: each test runs on a fresh app and a freshly seeded stub backend
 * (HostApplication).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend() {
        return HostApplication.backend;
    }

    /**
     * Signs the seeded restaurant in through the app's login request and stores the session as
     * the login pop-up does, after the constants that the splash stores (Home reads the currency).
     */
    protected static TUser signIn() throws Exception {
        RetrofitHelper.getRetrofit().create(ConstantController.class).getConstant(new HashMap<>()).execute();
        Map<String, Object> map = new HashMap<>();
        map.put("s_email", Backend.EMAIL);
        map.put("s_password", Backend.PASSWORD);
        TUser user = RetrofitHelper.getRetrofit().create(RestaurantController.class)
                .userLogin(map).execute().body().getObjectsList().get(0);
        MainApplication.sMyPrefs.UserAccessToken().put(user.getS_access_token());
        MainApplication.sMyPrefs.UserLoginID().put(user.getPkIId());
        MainApplication.sMyPrefs.ISLogin().put(true);
        return user;
    }

    /**
     * Starts the app at its launcher and returns Home as the splash opens it for a signed-in
     * restaurant (sign in first), once the splash has saved the constants that Home reads.
     */
    protected static ActivityController<HomeActivity_> openHome() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        waitFor(() -> DatabaseHelper.getInstance().getConstant().getItemByKey("CURRENCY") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return Robolectric.buildActivity(HomeActivity_.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** True once no request is running and the main looper has handled every answer. */
    protected static boolean requestsDone() {
        return ((OkHttpClient) RetrofitHelper.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Runs the main looper until the condition holds (the stub backend answers on OkHttp's
     * threads and the app's callbacks are posted to the main looper), for 10 s at most.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }
}
