package com.lanvezo.xjcscreentip.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Indexed by DAY_OF_WEEK - 1; Calendar counts Sunday as 1, so Sunday comes first.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static long sLastID;

    private static String format(String pattern) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getClockTime() {
        return format("HH:mm:ss");
    }

    public static String getClockTimeNoSecond() {
        return format("HH:mm");
    }

    public static String getClockDate() {
        return format("yyyy-MM-dd");
    }

    public static String getClockWeek() {
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A new id on every call: the current milliseconds, or one more than the last id when the
     * clock has not moved on.
     */
    public static synchronized String createID() {
        // Two calls in millisecond 1000 give 1000 then 1001. If the clock steps back, ids still
        // rise.
        sLastID = Math.max(System.currentTimeMillis(), sLastID + 1);
        return String.valueOf(sLastID);
    }
}
