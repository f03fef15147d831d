/*
 * Converts between Date values and display strings: fixed pattern constants and shared formatters
 * feed the parse and format helpers, and getFormattedDate turns a millisecond timestamp into a day
 * label (today, yesterday or a full date), with isSameDay deciding the first two cases. Null or
 * empty input gives null or an empty string rather than an exception.
 */
package com.app.preorder.helper;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.app.preorder.R;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatHelper {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String DATE_FORMAT2 = "yyyy-MM-dd";
    public static final String DATE_LOCALE = "US";
    public static SimpleDateFormat sSimpleDateFormat_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat sSimpleDateFormat_Api = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


    public static SimpleDateFormat timer_format = new SimpleDateFormat("hh:mm a", Locale.US);
    /**
     * The locale is chosen once, when the class first loads, so a language change later does not
     * reach this formatter.
     */
    public static SimpleDateFormat timer_format_no_sec = new SimpleDateFormat("HH:mm",LocaleHelper.ISlocaleArabic() ?  new Locale("ar"): Locale.US );
    public static SimpleDateFormat timer_format_no_sec_en = new SimpleDateFormat("HH:mm", Locale.US);
    public static SimpleDateFormat timer_format_en_12_hour = new SimpleDateFormat("hh:mm aa", Locale.US);

    /**
     * Uses the device's default locale; empty input and text that does not match the pattern both
     * return null (the parse error is only printed), so callers must check for null.
     */
    public static Date getDate(String strDate, String DateFormat) {
        if (TextUtils.isEmpty(strDate))
            return null;
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat);
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String GetDateString(Date date, String dateFormat) {
        if (date == null)
            return "";
        // The English locale keeps month names and digits in Latin form whatever the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, new Locale("en"));
        return sdf.format(date);
    }

    public static String GetDateString(Date date, SimpleDateFormat sdf) {
        if (date == null)
            return "";
        return sdf.format(date);
    }
    public static String GetTimeString(Time time, SimpleDateFormat sdf) {
        if (time == null)
            return "";
        return sdf.format(time);
    }

    /**
     * Yesterday is a copy of now moved back one calendar day, so it stays right across month and
     * year ends; same-year dates show weekday, day, month and year, older ones month, two-digit
     * day and year, both in the device locale.
     */
    public static String getFormattedDate(Context context, long smsTimeInMilis) {
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(smsTimeInMilis);

        Calendar now = Calendar.getInstance();
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DATE, -1);

        final String dateTimeFormatString = "EEEE,d MMMM  yyyy";
        if (isSameDay(now.getTime(), smsTime.getTime())) {
            return context.getResources().getString(R.string.msg_today);
        } else if (isSameDay(yesterday.getTime(), smsTime.getTime())) {
            return context.getResources().getString(R.string.msg_yesterday);
        } else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            return DateFormat.format(dateTimeFormatString, smsTime).toString();
        } else {
            return DateFormat.format("MMMM dd yyyy", smsTime).toString();
        }
    }

    /**
     * Compares day of year and year in the default time zone; both are needed since a day-of-year
     * number repeats every year.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTime(date1);
        calendar2.setTime(date2);

        return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }
}
