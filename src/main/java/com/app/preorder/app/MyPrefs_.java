/*
 * Typed access to one private SharedPreferences file that holds login, token, location and
 * settings values under fixed keys. Each read accessor returns a field bound to a key and its
 * default. edit() returns MyPrefsEditor_, whose accessors use the same keys and return the editor,
 * so writes chain. The file name comes from the Context's class, so instances built from contexts
 * with different class names read different files.
 */
package com.app.preorder.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.FloatPrefEditorField;
import org.androidannotations.api.sharedpreferences.FloatPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class MyPrefs_ extends SharedPreferencesHelper {

  public MyPrefs_(Context context) {
    super(context.getSharedPreferences(getLocalClassName(context) + "_MyPrefs", Context.MODE_PRIVATE));

  }

  public MyPrefsEditor_ edit() {
    return new MyPrefsEditor_(getSharedPreferences());
  }

  /**
   * Strips the package prefix from the context's class name: with package com.app.preorder and
   * class com.app.preorder.app.MainApplication the result is app.MainApplication, so the file is
   * app.MainApplication_MyPrefs.
   */
  private static String getLocalClassName(Context context) {
    String pkg = context.getPackageName();
    String cls = context.getClass().getName();

    int packageLen = pkg.length();

    // Keeps the full name when the class is outside the package; the '.' check stops
    // com.app.preorderx.Foo from matching the prefix com.app.preorder.
    if (!cls.startsWith(pkg) || cls.length() <= packageLen || cls.charAt(packageLen) != '.') {
      return cls;
    }

    return cls.substring(packageLen + 1);
  }

  // User UserLoginID Primary Key
  public IntPrefField UserLoginID() {
    // Reads -1 when no login ID is stored, unlike the other int key, which defaults to 0.
    return intField("UserLoginID", -1);
  }

  // User UserLoginRule type rule Or Role
  public IntPrefField UserLoginRule() {
    return intField("UserLoginRule", 0);
  }

  // UserAccessToken String
  public StringPrefField UserAccessToken() {
    // String keys default to the empty string when unset.
    return stringField("UserAccessToken", "");
  }

  // UserFCMToken String
  public StringPrefField UserFCMToken() {
    return stringField("UserFCMToken", "");
  }

  // UserFCMId String
  public StringPrefField UserFCMId() {
    return stringField("UserFCMId", "");
  }

  // Latitude FLOAT
  public FloatPrefField Latitude() {
    return floatField("Latitude", 0);
  }

  // Longitud FLOAT
  public FloatPrefField Longitud() {
    return floatField("Longitud", 0);
  }

  // User ISLogin Boolean
  public BooleanPrefField ISLogin() {
    return booleanField("ISLogin", false);
  }

  // User NotificationSoundSettings
  public BooleanPrefField NotificationSoundSettings() {
    return booleanField("NotificationSoundSettings", false);
  }

  /**
   * The key strings here must match those in the read accessors above, or writes land under keys
   * that reads never see.
   */
  public static final class MyPrefsEditor_ extends EditorHelper<MyPrefsEditor_> {

    MyPrefsEditor_(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }

    public IntPrefEditorField<MyPrefsEditor_> UserLoginID() {
      return intField("UserLoginID");
    }

    public IntPrefEditorField<MyPrefsEditor_> UserLoginRule() {
      return intField("UserLoginRule");
    }

    public StringPrefEditorField<MyPrefsEditor_> UserAccessToken() {
      return stringField("UserAccessToken");
    }

    public StringPrefEditorField<MyPrefsEditor_> UserFCMToken() {
      return stringField("UserFCMToken");
    }

    public StringPrefEditorField<MyPrefsEditor_> UserFCMId() {
      return stringField("UserFCMId");
    }

    public FloatPrefEditorField<MyPrefsEditor_> Latitude() {
      return floatField("Latitude");
    }

    public FloatPrefEditorField<MyPrefsEditor_> Longitud() {
      return floatField("Longitud");
    }

    public BooleanPrefEditorField<MyPrefsEditor_> ISLogin() {
      return booleanField("ISLogin");
    }

    public BooleanPrefEditorField<MyPrefsEditor_> NotificationSoundSettings() {
      return booleanField("NotificationSoundSettings");
    }

  }
}
