package com.app.preorder.helper;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.app.preorder.api.HeaderInterceptor;
import com.app.preorder.app.Constants;
import com.app.preorder.app.MainApplication;

import java.io.File;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * One Retrofit for the whole app: Jackson models, the app's headers on every request, an HTTP
 * cache for the offline "only-if-cached" header, and callbacks on the main thread. The base URL
 * is Constants.BASE_URL unless the system property "preorder.api.url" names another.
 */
public class RetrofitHelper {
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(MainApplication.sContext.getCacheDir(), "http"), CACHE_SIZE))
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("preorder.api.url", Constants.BASE_URL))
                    .client(client)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * A multipart part holding the file behind a file uri.
     */
    public static MultipartBody.Part prePareFilepart(String partName, Uri uri) {
        File file = new File(uri.getPath());
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }
}
