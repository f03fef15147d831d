/*
 * Application class that sets up the app once per process and holds static state read elsewhere:
 * the application context, the prefs object, the current activity and a currency string. onCreate
 * stores the context first and starts Firebase token and installation ID lookups whose results are
 * written to prefs. It then loads fonts, Fresco, Retrofit and the database. GetErrorResponse turns
 * an error reply body into a BaseResponse using the Retrofit converter.
 */
package com.app.preorder.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.app.preorder.api.BaseResponse;
import com.app.preorder.helper.FontsOverrideHelper;
import com.app.preorder.helper.FrescoHelper;
import com.app.preorder.helper.LocaleHelper;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.app.preorder.modules.base.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MainApplication extends Application  {
    public static Context sContext;
    /**
     * The Firebase callbacks in initFCM write through this field, so it has to be set before they
     * complete.
     */
    static public MyPrefs_ sMyPrefs;



    static public BaseActivity baseActivity;
    public static int MaxInTextView = 4;
    private static String s_currency ;

    @Override
    protected void attachBaseContext(Context base) {
        // The context passed up is whatever LocaleHelper.onAttach returns for the base context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so AndroidLog and AndroidToast can run from this point on.
        sContext = this;
        initFCM();

        FontsOverrideHelper fontsOverrideHelper = new FontsOverrideHelper(this);
        fontsOverrideHelper.loadFonts();

        FrescoHelper.init(this);// image loader
        // Called for its effect: the returned instance is dropped here, and GetErrorResponse
        // fetches it again later.
        RetrofitHelper.getRetrofit(); // Api Retrofit

        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(); // Database
        databaseHelper.setClass();
    }

    private void initFCM() {

        // get current token

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed lookup leaves the stored token unchanged.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        sMyPrefs.UserFCMToken().put(token);

                    }
                });

        // Runs independently of the token lookup, so either callback may finish first.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                // Get Firebase installation ID
                String token = task.getResult();
                sMyPrefs.UserFCMId().put(token);

            }
        });

    }

    /*********************************************Method*************************************/
    public static String getS_currency() {
        return s_currency;
    }

    public static void setS_currency(String s_currency) {
        MainApplication.s_currency = s_currency;
    }

    public static BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public static void setBaseActivity(BaseActivity baseActivity) {
        MainApplication.baseActivity = baseActivity;
    }

    /*********************************************Logger*************************************/
    public static void AndroidLog(String msg){
        // Needs sContext, so it only works after onCreate has run.
        Log.d(sContext.getPackageName() + " Tag", msg);
    }


    /*********************************************Android*************************************/
    public static void AndroidToast(String msg) {
        // Shows a short toast using the application context, and needs sContext set, as AndroidLog
        // does.
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static BaseResponse GetErrorResponse(ResponseBody responseBody) {
        Converter<ResponseBody, BaseResponse> errorConverter =
                RetrofitHelper.getRetrofit().responseBodyConverter(BaseResponse.class, new Annotation[0]);

        BaseResponse baseResponse ;
        // A null body returns null, after the converter has already been looked up.
        if (responseBody ==null)
            return null;

        try {
            // Reading line by line drops the line breaks, so a body split over lines { and
            // "success":false} reaches the converter as {"success":false}. JSON parsing is
            // unaffected because line breaks in JSON are only whitespace.
            StringBuilder total = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseBody.byteStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                total.append(line);
            }
            ResponseBody response  = ResponseBody.create(total.toString(),MediaType.parse("text/plain"));
            baseResponse = errorConverter.convert(response);
        } catch (Exception e) {
            // Fallback when reading or converting the copy fails: the original body is converted
            // directly, and an IOException there returns null.
            try {
                 baseResponse = errorConverter.convert(responseBody);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }
       return baseResponse ;

    }

}
