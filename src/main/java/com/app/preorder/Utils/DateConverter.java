/*
 * Converts between Date and text with the shared date format from DateFormatHelper. toDate gives
 * null for empty or unparseable input, and fromDate gives an empty string for a null date.
 */
package com.app.preorder.Utils;

import android.text.TextUtils;

import com.app.preorder.helper.DateFormatHelper;

import java.text.ParseException;
import java.util.Date;

public class DateConverter {
    public static Date toDate(String dateString) {
        Date date = null;
        try {
            if (!TextUtils.isEmpty(dateString)) {
                date = DateFormatHelper.sSimpleDateFormat_date.parse(dateString);
            }
        } catch (ParseException e) {
            //do nothing
        }
        return date;
    }

    public static String fromDate(Date date) {
        return date == null ? "" : DateFormatHelper.sSimpleDateFormat_date.format(date);
    }
}
