/*
 * Compares Localize's time formatters with the app's own string resources filled in with the
 * expected numbers, so the tests do not depend on any one translation. MINUTE, HOUR and DAY are
 * durations in milliseconds. Time left keeps the two largest units and drops the rest. An elapsed
 * time is cut to its largest whole unit, or rounded up.
 */
package com.meldelix.words2.localization.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Times shown to the player come in the app's localized formats: a time left in days and hours,
 * hours and minutes, or minutes; an elapsed time in its largest whole unit, or rounded up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalizeTest {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTimeLeftReadsInTheTwoLargestUnits() {
        // 1 day, 1 hour and 5 minutes gives days and hours, 1 and 1; the 5 minutes are dropped.
        assertEquals(context.getString(R.string.left_in_timer_days_hours, 1, 1L),
                Localize.createLocalizedAbbreviatedTimeWithDaysAndHours(context, DAY + HOUR + 5 * MINUTE));
        // Under one day the pair moves down to hours and minutes: 1 hour and 30 minutes.
        assertEquals(context.getString(R.string.left_in_timer_hours_minutes, 1L, 30L),
                Localize.createLocalizedAbbreviatedTimeWithDaysAndHours(context, HOUR + 30 * MINUTE));
        // 59 minutes 30 seconds shows only the 59 minutes; the 30 seconds are truncated, not
        // rounded.
        assertEquals(context.getString(R.string.left_in_timer_minutes, 59L),
                Localize.createLocalizedAbbreviatedTimeWithDaysAndHours(context, 59 * MINUTE + 30_000L));
    }

    @Test
    public void anElapsedTimeIsTruncatedOrRoundedUp() {
        // 1 hour 30 minutes elapsed shows as 1 hour, the largest whole unit.
        assertEquals(context.getString(R.string.datetime_hour_abbreviation, 1L),
                Localize.createLocalizedAbbreviatedTime(context, HOUR + 30 * MINUTE));
        // 90000 ms, or 1.5 minutes, rounds up to 2 minutes; with the extra trailing true argument
        // the plain minute text comes back, without the fastplay concatenation.
        assertEquals(context.getString(R.string.datetime_fastplay_concatenation,
                        context.getString(R.string.datetime_minute_abbreviation, 2)),
                Localize.createLocalizedAbbreviatedTimeRoundedUp(context, true, 90_000L));
        assertEquals(context.getString(R.string.datetime_minute_abbreviation, 2),
                Localize.createLocalizedAbbreviatedTimeRoundedUp(context, true, 90_000L, true));
    }
}
