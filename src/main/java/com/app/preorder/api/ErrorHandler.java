/*
 * Maps numeric error codes to localized messages through the application context, and declares a
 * callback interface with a boolean handle() method.
 */
package com.app.preorder.api;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;

public class ErrorHandler {
    public static final int NULL_RESPONSE = 111;
    public static final int NULL_STATUS = 222;
    public static final int NULL_USER = 333;
    public static final int NULL_DEVICE = 444;
    /**
     * This code has no case in getMessage and so falls through to the empty string.
     */
    public static final int USER_ACCESS_TOKEN = 555;
    public static final int USER_DISABLE = 666;

    public static String getMessage(int type) {

        switch (type) {
            case NULL_RESPONSE:
                return MainApplication.sContext.getString(R.string.error_handler_no_data);
            case NULL_STATUS:
                return MainApplication.sContext.getString(R.string.error_handler_status_no_found);
            case NULL_USER:
                return MainApplication.sContext.getString(R.string.error_handler_user_not_found);
            case NULL_DEVICE:
                return MainApplication.sContext.getString(R.string.error_handler_user_device_not_found);
            case USER_DISABLE:
                return MainApplication.sContext.getString(R.string.error_handler_user_disable);
            // Unknown codes, and USER_ACCESS_TOKEN, give an empty string rather than null.
            default:
                return "";
        }
    }

    public interface IErrorCallBack {
        boolean handle();
    }
}
