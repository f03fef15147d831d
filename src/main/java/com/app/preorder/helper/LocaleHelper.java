package com.app.preorder.helper;

import android.content.Context;

import java.util.Locale;

/**
 * The app's language is the language of the device's configuration.
 */
public class LocaleHelper {

    /**
     * Makes the configuration's language the default locale, so dates and numbers are formatted
     * in the language the resources are shown in.
     */
    public static Context onAttach(Context context) {
        Locale.setDefault(new Locale(getLanguage(context)));
        return context;
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static boolean ISlocaleArabic() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }
}
