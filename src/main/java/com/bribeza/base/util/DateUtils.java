/*
 * Holds time-unit constants and a calendar-day comparison that reads the day of year and the year
 * of two epoch-millisecond timestamps in the default time zone.
 */
package com.bribeza.base.util;

import java.util.Calendar;

public class DateUtils {

    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int SECONDS_PER_HOUR = 60 * 60;
    public static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int SECOND_IN_MILLIS = 1000;

    /**
     * Reuses one Calendar for both timestamps; comparing the year as well keeps, for example, 1
     * March of two different years from matching on day of year alone.
     */
    public static boolean isSameDay(final long lastTime, final long currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastTime);
        int lastDay = calendar.get(Calendar.DAY_OF_YEAR);
        int lastYear = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(currentTime);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentYear = calendar.get(Calendar.YEAR);

        return lastYear == currentYear && currentDay == lastDay;
    }

}
