package com.app.preorder;

import com.app.preorder.app.MainApplication_;
import com.app.preorder.helper.RetrofitHelper;
import com.app.preorder.helper.database.DatabaseHelper;
import com.google.firebase.FirebaseApp;

import java.io.IOException;

import stubserver.Backend;

/**
 * The manifest's application as Robolectric runs it (robolectric.properties). Before the app's
 * own start it does the part of Firebase's init provider, which Robolectric does not run, and
 * starts a freshly seeded stub backend that the app is pointed at through RetrofitHelper's
 * base-URL setting. Robolectric makes a new application for every test, while the app's
 * singletons outlive it, so they are dropped here to give each test a fresh app.
 */
public class HostApplication extends MainApplication_ {
    public static Backend backend;

    @Override
    public void onCreate() {
        try {
            if (backend != null)
                backend.stop();
            backend = Backend.start(0);
            System.setProperty("preorder.api.url", backend.baseUrl());
            reset(RetrofitHelper.class, "retrofit");
            reset(DatabaseHelper.class, "INSTANCE");
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }

    private static void reset(Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
