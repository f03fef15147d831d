/*
 * Replaces the platform's default typefaces with bundled font files so views that rely on system
 * families draw in the app font. loadFonts builds a family-name-to-Typeface map and hands it to
 * overrideFonts, which writes it by reflection into Typeface's private system font map on Lollipop
 * and later, or into like-named static fields on older versions, then in both cases also replaces
 * the five public default typeface fields. The context given to the constructor supplies the
 * assets.
 */
package com.app.preorder.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FontsOverrideHelper {



    private String fontNameRegular = "expo_ar_book.ttf";
    private String fontNameBold = "expo_ar_bold.ttf";
    private String fontNameLight = "expo_ar_light.ttf";
    private Context context;

    public FontsOverrideHelper(Context context) {
        this.context = context;
    }

    /**
     * Keys are the family names that Typeface.create and font-family attributes look up; several
     * families share one file and differ only in the style code passed to getTypeface.
     */
    public void loadFonts() {
        Map<String, Typeface> newMap = new HashMap<String, Typeface>();
        newMap.put("sans", getTypeface(fontNameRegular, REGULAR));
        newMap.put("serif", getTypeface(fontNameRegular, REGULAR));
        newMap.put("sans-serif", getTypeface(fontNameRegular, REGULAR));

        newMap.put("sans-serif-bold", getTypeface(fontNameBold, BOLD));
        newMap.put("sans-serif-italic", getTypeface(fontNameRegular, ITALIC));
        newMap.put("sans-serif-light", getTypeface(fontNameLight, LIGHT));
        newMap.put("sans-serif-condensed", getTypeface(fontNameRegular, CONDENSED));
        newMap.put("sans-serif-thin", getTypeface(fontNameLight, THIN));
        newMap.put("sans-serif-medium", getTypeface(fontNameBold, MEDIUM));
        newMap.put("sans-serif-black", getTypeface(fontNameBold, MEDIUM));
        overrideFonts(newMap);
    }

    private void overrideFonts(Map<String, Typeface> newMap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // sSystemFontMap is a private static field, so it must be made accessible before
                // reading; any failure, such as the field being absent, is logged and leaves the
                // system map unchanged.
                final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
                staticField.setAccessible(true);
                Map<String, Typeface> map = (Map<String, Typeface>) staticField.get(null);
                if (map != null) {
                    // Merging into the existing map keeps families not listed here, and the merged
                    // map is then written back; if the field held null, the new map alone is
                    // installed.
                    map.putAll(newMap);
                    newMap = map;
                }
                staticField.set(null, newMap);
                staticField.setAccessible(false);
            } catch (Exception e) {
                Log.e("TypefaceUtil", "Cannot set custom fonts");
            }
        } else {
            Map<String, Typeface> newMap2 = new HashMap<String, Typeface>();
            newMap2.put("DEFAULT", getTypeface(fontNameRegular, REGULAR));
            newMap2.put("MONOSPACE", getTypeface(fontNameRegular, REGULAR));
            newMap2.put("SERIF", getTypeface(fontNameRegular, REGULAR));
            newMap2.put("SANS_SERIF", getTypeface(fontNameRegular, REGULAR));
            newMap2.put("DEFAULT_BOLD", getTypeface(fontNameBold, BOLD));
            newMap.putAll(newMap2);

            // Older versions have no family map, so each key is treated as a Typeface static field
            // name; keys such as sans that are not field names throw NoSuchFieldException, which
            // is printed and skipped.
            for (Map.Entry<String, Typeface> entry : newMap.entrySet()) {
                try {
                    Field field = Typeface.class.getDeclaredField(entry.getKey());
                    field.setAccessible(true);
                    field.set(null, entry.getValue());
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on every version after the branch above, so the five public default typefaces point
        // at the bundled fonts even when the map update failed; any reflection error here stops
        // the remaining assignments.
        try {

            Field field = Typeface.class.getDeclaredField("DEFAULT");
            field.setAccessible(true);
            field.set(null, getTypeface(fontNameRegular, REGULAR));
            final Field field2 = Typeface.class.getDeclaredField("DEFAULT_BOLD");
            field2.setAccessible(true);
            field2.set(null, getTypeface(fontNameBold, BOLD));
            Field field3 = Typeface.class.getDeclaredField("SANS_SERIF");
            field3.setAccessible(true);
            field3.set(null, getTypeface(fontNameRegular, REGULAR));
            Field field4 = Typeface.class.getDeclaredField("SERIF");
            field4.setAccessible(true);
            field4.set(null, getTypeface(fontNameRegular, REGULAR));
            Field field5 = Typeface.class.getDeclaredField("MONOSPACE");
            field5.setAccessible(true);
            field5.set(null, getTypeface(fontNameRegular, REGULAR));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the asset file under fonts/ and derives a variant with the given style code from it;
     * each call reads the asset again.
     */
    private Typeface getTypeface(String font, int style) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
        return Typeface.create(tf, style);
    }

    // Style codes passed to Typeface.create
    private final static int REGULAR = 8;
    private final static int BOLD = 1;
    private final static int BOLD_ITALIC = 3;
    private final static int ITALIC = 2;
    private final static int LIGHT = 4;
    private final static int CONDENSED = 5;
    private final static int THIN = 6;
    private final static int MEDIUM = 7;

}
