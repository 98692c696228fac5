/*
 * Wraps the system clock and formats epoch milliseconds with a caller's pattern in the device
 * locale, building a new formatter on each call.
 */
package com.smart.glasses.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    public static String getDateToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
