package com.meldelix.words2.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * The server's ISO 8601 dates, plus the day arithmetic of the Words screens.
 */
public class DateUtils extends com.meldelix.toybox.utils.DateUtils {

    /**
     * The date as it reads back after a round trip through the server's ISO 8601 form, to the
     * second; null for a null date.
     */
    public static Date getISO8601Date(Date date) {
        return dateFromISO8601(dateToISO8601(date));
    }

    /**
     * Two dates are equal when both are null or both stand for the same instant.
     */
    public static boolean equals(Date first, Date second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Seconds since the epoch at today's midnight in the device's time zone.
     */
    public static long getFirstSecondOfTodayinDeviceTimeInSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * Milliseconds since the epoch at the start of the given day in the device's time zone; the
     * month counts from 1.
     */
    public static long millisFromYearMonthDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
