/*
 * Formats how far a moment lies from now as localized text such as a count of hours or days, or as
 * a formatted date once the gap passes a given number of days. The Date overload forwards to the
 * timestamp overload, which picks the largest whole unit and wraps it with the prefix and suffix
 * string resources.
 */
package com.app.preorder.Utils;

import android.content.Context;
import android.content.res.Resources;

import com.app.preorder.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgo {

    protected Context context;

    public TimeAgo(Context context) {
        this.context = context;
    }

    /**
     * A null date yields an empty string instead of reaching the timestamp overload.
     */
    public String timeAgo(Date date, int maxToShowAsTimeAgo, String DateFormat) {
        if (date == null) return "";

        return timeAgo(date.getTime(), maxToShowAsTimeAgo, DateFormat);
    }

    /**
     * maxToShowAsTimeAgo is in days; DateFormat is a SimpleDateFormat pattern, and passing null
     * always gives relative text.
     */
    public String timeAgo(long timestamp, int maxToShowAsTimeAgo, String DateFormat) {
        // The absolute value is taken below, so future timestamps produce the same counts as past
        // ones. Milliseconds are divided by 1000 as longs before becoming doubles, which drops the
        // fractional second.
        long timeDiff = new Date().getTime() - timestamp;//the time difference in milliseconds

        Resources resources = context.getResources();
        String preffixString = resources.getString(R.string.time_ago_prefix);
        String suffixString = resources.getString(R.string.time_ago_suffix);

        //Distance from now to the timestamp
        long distanceMillis = Math.abs(timeDiff);

        //convert  milliseconds to whole seconds
        double distanceSeconds = distanceMillis / 1000;

        //convert seconds to minutes
        double distanceMinutes = distanceSeconds / 60;

        //convert minutes to hours
        double distanceHours = distanceMinutes / 60;

        //convert hours to days
        double distanceDays = distanceHours / 24;

        //get distance weeks
        double distanceWeeks = distanceDays / 7;

        //get distance months
        double distanceMonths = distanceDays / 30;

        //get distance years
        double distanceYears = distanceMonths / 12;


        // Worked example: 90 minutes ago gives 5400 seconds, 90 minutes, 1.5 hours and 0.0625
        // days. Years, months, weeks and days cast to 0, and hours cast to 1, so the hours plural
        // is used with 1.
        String timeAgoText = null;

        // Compares the fractional day count, so with a limit of 7, a gap of 7.5 days already
        // switches to the formatted date.
        if (DateFormat != null && distanceDays > maxToShowAsTimeAgo) {//if the distance is more than maxToShowAsTimeAgo days, show date instead of time ago text
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat);
            return dateFormat.format(new Date(timestamp));
        } else if (((int) distanceYears) > 0) {//distance years
            // A month is counted as 30 days and a year as 12 such months, which is 360 days. So
            // 400 days shows as 1 year, and 59 days as 1 month.
            timeAgoText = resources.getQuantityString(R.plurals.time_ago_year, (int) distanceYears, (int) distanceYears);
        } else if (((int) distanceMonths) > 0) {//distance months
            timeAgoText = resources.getQuantityString(R.plurals.time_ago_month, (int) distanceMonths, (int) distanceMonths);
        } else if (((int) distanceWeeks) > 0) {//distance weeks
            timeAgoText = resources.getQuantityString(R.plurals.time_ago_week, (int) distanceWeeks, (int) distanceWeeks);
        } else if (((int) distanceDays) > 0) {//distance days
            timeAgoText = resources.getQuantityString(R.plurals.time_ago_days, (int) distanceDays, (int) distanceDays);
        } else if (((int) distanceHours) > 0) {//distance hours
            timeAgoText = resources.getQuantityString(R.plurals.time_ago_hours, (int) distanceHours, (int) distanceHours);
        } else if (((int) distanceMinutes) > 0) {//distance minutes
            timeAgoText = resources.getQuantityString(R.plurals.time_ago_minutes, (int) distanceMinutes, (int) distanceMinutes);
        } else if (((int) distanceSeconds) >= 0) {//distance seconds
            timeAgoText = resources.getQuantityString(R.plurals.time_ago_seconds, (int) distanceSeconds, (int) distanceSeconds);
        } else {
            timeAgoText = context.getString(R.string.seconds);
        }

        // The resource named suffix goes first and the one named prefix goes after the count, with
        // spaces around each. An empty resource is skipped, but the space before the count is
        // always added.
        StringBuilder total = new StringBuilder();
        if (suffixString != null && suffixString.length() > 0) {
            total.append(suffixString);
        }
        total.append(" ");
        total.append(timeAgoText);

        if (preffixString != null && preffixString.length() > 0) {

            total.append(" " + preffixString + " ");
            total.append(" ");
        }

        return total.toString();
    }

}
