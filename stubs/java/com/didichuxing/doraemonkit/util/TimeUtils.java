/* Stand-in for DoraemonKit's TimeUtils (the library is not served): see README. Only what the code calls. */
package com.didichuxing.doraemonkit.util;

import java.util.Calendar;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Whether the time in milliseconds falls on today's date in the default time zone. */
    public static boolean isToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
