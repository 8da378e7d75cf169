package com.meldelix.toybox.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the server writes them: ISO 8601 in UTC, with or without milliseconds.
 */
public class DateUtils {
    private static final String ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String ISO8601_FORMAT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Null for a null, empty or unreadable string.
     */
    public static Date dateFromISO8601(String iso8601) {
        if (iso8601 == null || iso8601.isEmpty()) {
            return null;
        }
        for (String pattern : new String[]{ISO8601_FORMAT, ISO8601_FORMAT_MILLIS}) {
            try {
                return utcFormat(pattern).parse(iso8601);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Null for a null date.
     */
    public static String dateToISO8601(Date date) {
        return date == null ? null : utcFormat(ISO8601_FORMAT).format(date);
    }

    public static Date dateFromLong(long millis) {
        return new Date(millis);
    }
}
