/*
 * Turns dates into the localized profile_playing_since string and parses server time strings into
 * Dates. Both formatting methods return null for a null date; otherwise they format the date and
 * pass the text to formatPlayingSince, which fills it into the string resource.
 * getDateFromTimeString returns null for null or unparseable input.
 */
package com.meldelix.words2;

import android.text.format.DateFormat;

import com.meldelix.wwf2.free.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Localize {
    public static String getPlayingSinceDate(Date sinceDate) {
        if (sinceDate == null) {
            return null;
        }
        return formatPlayingSince(DateFormat.getLongDateFormat(WFApplication.getInstance().getApplicationContext()), sinceDate);
    }

    public static String getPlayingSinceYear(Date sinceDate) {
        if (sinceDate == null) {
            return null;
        }
        // Only the four-digit year is formatted, using the default locale, rather than the full
        // long date.
        return formatPlayingSince(new SimpleDateFormat("yyyy"), sinceDate);
    }

    public static Date getDateFromTimeString(String sinceDate) {
        if (sinceDate == null) {
            return null;
        }
        try {
            // Expects yyyy-MM-dd, a literal T, HH:mm:ss and then a numeric zone offset such as
            // +0000; a new formatter is built on each call.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(sinceDate);
        } catch (ParseException e) {
            return null;
        } catch (IllegalArgumentException e) {
            // Unparseable text gives a silent null, but an IllegalArgumentException is first
            // reported to the application's exception handler.
            WFApplication.getInstance().caughtException(e);
            return null;
        }
    }

    private static String formatPlayingSince(java.text.DateFormat format, Date sinceDate) {
        return WFApplication.getInstance().getString(R.string.profile_playing_since, new Object[]{format.format(sinceDate)});
    }
}
