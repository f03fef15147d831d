package com.app.preorder.app;

/**
 * Keys and defaults for these entries live in MyPrefs_, which uses the method names as preference
 * keys.
 */
public interface MyPrefs {
    // User UserLoginID Primary Key
    int UserLoginID();

    // User UserLoginRule type rule Or Role
    int UserLoginRule();

    // UserAccessToken String
    String UserAccessToken();

    // UserFCMToken String
    String UserFCMToken();

    // UserFCMId String
    String UserFCMId();

    // Latitude float
    float Latitude();

    // Longitud float
    float Longitud();

    // User ISLogin
    boolean ISLogin();

    // User NotificationSoundSettings
    boolean NotificationSoundSettings();
}
