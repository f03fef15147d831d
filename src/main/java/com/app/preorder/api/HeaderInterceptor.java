/*
 * An OkHttp interceptor that rebuilds every outgoing request with headers for authorization,
 * language, platform, location and push-notification identity. The values come from stored
 * preferences and are read anew on each request.
 */
package com.app.preorder.api;

import com.app.preorder.Utils.Utils;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.LocaleHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sending header for each request
 */

public class HeaderInterceptor implements Interceptor {

    public HeaderInterceptor() {
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        // Cache-Control depends on connectivity: when online, max-age=0 asks for a fresh response.
        // When offline, only-if-cached accepts cached data up to 60 days stale, which is
        // 60*60*24*60 = 5,184,000 seconds.
        Request originalRequest = chain.request();
        //Check if the device is connected to a network
        Request.Builder builder = originalRequest
                .newBuilder()
                .addHeader("Cache-Control", Utils.isNetworkAvailableAndConnected(MainApplication.sContext) ? "public, max-age=" + 0 : "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 60)
                .addHeader("Authorization", GetToken())
                .addHeader("Accept", "application/json")
                .addHeader("X-Client-Language", LocaleHelper.getLanguage(MainApplication.sContext))
                .addHeader("X-Client-Platform-Name", "ANDROID")
                .addHeader("X-Client-Latitude", String.valueOf(MainApplication.sMyPrefs.Latitude().get()))
                .addHeader("X-Client-Longitude", String.valueOf(MainApplication.sMyPrefs.Longitud().get()))
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("X-Client-Device-UDID", MainApplication.sMyPrefs.UserFCMId().get())
                .addHeader("X-Client-PNS-Type", "1")
                .addHeader("X-Client-PNS-Token", MainApplication.sMyPrefs.UserFCMToken().get());

        // The request is sent with the added headers; the response is returned unchanged.
        return chain.proceed(builder.build());


    }

    /**
     * String concatenation turns a missing stored token into the text "bearer null". Latitude and
     * longitude above become "null" the same way through String.valueOf.
     */
    public String GetToken() {
        return "bearer " + MainApplication.sMyPrefs.UserAccessToken().get();
    }
}
