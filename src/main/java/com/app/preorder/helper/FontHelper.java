/*
 * Loads one of four bundled typefaces from the app's fonts asset folder by weight, using the
 * application context held in MainApplication, which must be set before any call.
 */
package com.app.preorder.helper;

import android.graphics.Typeface;

import com.app.preorder.app.MainApplication;

public class FontHelper {
    public static String fontNameMeduim = "expo_ar_meduim.ttf";
    public static String fontNameBold = "expo_ar_bold.ttf";
    public static String fontNameLight = "expo_ar_light.ttf";
    public static String fontNameBook = "expo_ar_book.ttf";

    public enum FONT_TYPE {
        MEDIUM,
        BOLD,
        LIGHT,
        BOOK,
    }

    /**
     * Creates a new Typeface from the asset file on every call rather than reusing one; a null
     * type throws NullPointerException at the switch, and any other value falls back to the medium
     * font.
     */
    public static Typeface getTypeFace(FONT_TYPE type) {
        switch (type) {
            case MEDIUM:
                return Typeface.createFromAsset(MainApplication.sContext.getAssets(), "fonts/" + fontNameMeduim);
            case BOLD:
                return Typeface.createFromAsset(MainApplication.sContext.getAssets(), "fonts/" + fontNameBold);
            case LIGHT:
                return Typeface.createFromAsset(MainApplication.sContext.getAssets(), "fonts/" + fontNameLight);
            case BOOK:
                return Typeface.createFromAsset(MainApplication.sContext.getAssets(), "fonts/" + fontNameBook);
            default:
                return Typeface.createFromAsset(MainApplication.sContext.getAssets(), "fonts/" + fontNameMeduim);

        }
    }


}
