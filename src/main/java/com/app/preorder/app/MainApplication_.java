package com.app.preorder.app;

/**
 * Generated-style application subclass registered in the manifest. It keeps the instance the
 * activities read with getInstance() and gives MainApplication its preferences before onCreate
 * uses them.
 */
public class MainApplication_ extends MainApplication {
    private static MainApplication INSTANCE_;

    public static MainApplication getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
        sMyPrefs = new MyPrefs_(this);
    }
}
