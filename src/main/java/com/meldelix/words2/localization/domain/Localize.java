/*
 * Formats millisecond durations into short localized strings through Android string resources,
 * measuring against Words2Application's client-server adjusted clock where a reference time is
 * needed. The elapsed helpers take the difference to that clock and return an empty string when it
 * is not positive, then pass the rest to createLocalizedAbbreviatedTimeRoundedUp.
 * getAbbreviatedTimeSinceEvent instead uses the absolute difference, so future times format as
 * well. The countdown helpers split a duration into days, hours, minutes and seconds and pick a
 * format resource by size. Every method is static, and the only field is a string constant.
 */
package com.meldelix.words2.localization.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public class Localize
{
    /**
     * Handles past events only: a timestamp equal to or ahead of the adjusted clock returns an
     * empty string. fastPlay is passed as false, so the fast-play wrapper is never added.
     */
    public static String getAbbreviatedElapsedTimeSinceEvent(Context context, long eventTimeMs)
    {
        long timeSinceEvent = Words2Application.getInstance().getClientServerAdjustedTime() - eventTimeMs;
        return (timeSinceEvent > 0) ? createLocalizedAbbreviatedTimeRoundedUp(context, false, timeSinceEvent) : "";
    }

    /**
     * Because of Math.abs, an event 90 seconds ahead and one 90 seconds behind produce the same
     * text.
     */
    public static String getAbbreviatedTimeSinceEvent(Context context, long eventTimeMs)
    {
        return createLocalizedAbbreviatedTimeRoundedUp(context, false, Math.abs(Words2Application.getInstance().getClientServerAdjustedTime() - eventTimeMs));
    }

    public static String createLocalizedAbbreviatedTimeRoundedUp(Context context, boolean fastPlay, long milliseconds)
    {
        return createLocalizedAbbreviatedTimeRoundedUp(context, fastPlay, milliseconds, false);
    }

    /**
     * @brief Returns a string in the appropriate localized format of a timestamp
     */
    public static String createLocalizedAbbreviatedTimeRoundedUp(Context context, boolean fastPlay, long milliseconds, boolean disableFastPlay)
    {
        // Each unit is truncated from the unit below it, and only the largest non-zero unit is
        // shown, plus one. For example, 90,000 ms gives seconds 90 and minutes 1, so the minute
        // string is formatted with 2. Exactly 3,600,000 ms gives hours 1 and so formats as 2.
        // Under one second, seconds is 0 and the final branch formats 0.
        int seconds = (int)(milliseconds / 1000L);
        int minutes = seconds / 60;
        int hours = minutes / 60;
        int days = hours / 24;

        // TODO: Should these be truncated or rounded up?
        String result;
        if (days > 0)
        {
            result = context.getString(R.string.datetime_day_abbreviation, days + 1);
        }
        else if (hours > 0)
        {
            result = context.getString(R.string.datetime_hour_abbreviation, hours + 1);
        }
        else if (minutes > 0)
        {
            result = context.getString(R.string.datetime_minute_abbreviation, minutes + 1);
        }
        else if (seconds > 0)
        {
            result = context.getString(R.string.datetime_second_abbreviation, seconds + 1);
        }
        else
        {
            result = context.getString(R.string.datetime_second_abbreviation, seconds);
        }

        // disableFastPlay overrides fastPlay: the fast-play wrapper resource is applied only when
        // fastPlay is true and disableFastPlay is false.
        if (fastPlay && !disableFastPlay)
        {
            return context.getString(R.string.datetime_fastplay_concatenation, result);
        }
        return result;
    }

    /**
     * @brief if millis less than an hour, minutes left
     * @brief if millis less than a day, hours and minutes left
     * @brief otherwise, days and hours left
     */
    public static String createLocalizedAbbreviatedTimeWithDaysAndHours(Context context, long milliseconds)
    {
        // Days come from whole hours. The leftover hours are recomputed from the raw milliseconds
        // in long arithmetic. For example, 93,780,000 ms gives hours 26 and days 1, and leftover
        // hours (93,780,000 − 86,400,000) / 3,600,000 = 2, so the days-and-hours resource receives
        // 1 and 2.
        int seconds = (int) (milliseconds / 1000L);
        int minutes = seconds / 60;
        int hours = minutes / 60;

        int numberOfDaysLeft = hours / 24;
        long numberOfHoursLeft = (milliseconds - (numberOfDaysLeft * 86400000L)) / 3600000L;

        // All whole hours are subtracted, not just those past the last day, so minutesLeft is
        // always the minutes within the current hour. For example, 3,900,000 ms gives hours 1 and
        // minutesLeft 5.
        long minutesLeft = (milliseconds - (hours*3600000L)) / 60000L;

        if (numberOfDaysLeft > 0)
        {
            return context.getString(R.string.left_in_timer_days_hours, numberOfDaysLeft, numberOfHoursLeft);
        }

        // This point is reached only under one day, where numberOfHoursLeft equals hours. Below
        // one hour only minutes are shown, so 59,999 ms yields 0.
        if (numberOfHoursLeft >= 1L)
        {
            return context.getString(R.string.left_in_timer_hours_minutes, numberOfHoursLeft, minutesLeft);
        }

        return context.getString(R.string.left_in_timer_minutes, minutesLeft);
    }


    /**
     * @brief Returns the time in its largest whole unit: days, hours, minutes or seconds
     */
    public static String createLocalizedAbbreviatedTime(Context context, long milliseconds)
    {
        // Unlike the rounded-up variant, counts are truncated and kept as long: 90,000 ms reads as
        // 1 minute, and anything under one second reads as 0 seconds.
        long seconds = milliseconds / 1000L;
        long minutes = seconds / 60L;
        long hours = minutes / 60L;
        long days = hours / 24L;

        if (days >= 1L)
        {
            return context.getString(R.string.datetime_day_abbreviation, days);
        }
        else if (hours >= 1L)
        {
            return context.getString(R.string.datetime_hour_abbreviation, hours);
        }
        else if (minutes >= 1L)
        {
            return context.getString(R.string.datetime_minute_abbreviation, minutes);
        }
        else
        {
            return context.getString(R.string.datetime_second_abbreviation, seconds);
        }
    }

    /**
     * @brief Returns an abbreviated, localized string of the elapsed time until a future timestamp
     */
    public static String getAbbreviatedElapsedTimeUtilEvent(Context context, long timeToCompare)
    {
        return getAbbreviatedElapsedTimeUtilEvent(context, timeToCompare, false);
    }
    /**
     * This path always requests fastPlay, so only disableFastPlay can drop the wrapper. A
     * timestamp at or before the adjusted clock yields an empty string.
     */
    public static String getAbbreviatedElapsedTimeUtilEvent(Context context, long timeToCompare, boolean disableFastPlay)
    {
        final long timeSinceEvent = timeToCompare - Words2Application.getInstance().getClientServerAdjustedTime();
        return (timeSinceEvent > 0) ? createLocalizedAbbreviatedTimeRoundedUp(context, true, timeSinceEvent, disableFastPlay) : "";
    }

    public static String getAdjustedAbbreviatedElapsedTimeUtilEvent(Context context, long timeToCompare)
    {
        final long timeSinceEvent = timeToCompare - Words2Application.getInstance().getClientServerAdjustedTime();
        // The remaining time is passed as both threshold and countdown, so the short
        // days-and-hours format is used only when more than a full day remains.
        return (timeSinceEvent > 0) ? getCountdownTime(context, timeSinceEvent, timeSinceEvent, R.string.short_days_and_hours, R.string.short_hours_minutes) : "";
    }

    public static String getCountdownTime(Context context, long countdown)
    {
        return getCountdownTime(context, countdown, countdown, R.string.days_and_hours, R.string.hours_minutes_seconds);
    }

    /**
     * Splits countdown into units by subtracting each whole unit in turn. The format is chosen by
     * thresholdCountdown, not by the remainder. Above 86,400,000 ms, oneDayFormat gets days and
     * hours; otherwise normalFormat gets hours, minutes and seconds with no days. For example,
     * exactly 86,400,000 ms gives days 1 with a zero remainder and is not above the threshold, so
     * normalFormat formats 0, 0, 0.
     */
    public static String getCountdownTime(Context context, long thresholdCountdown, long countdown, int oneDayFormat, int normalFormat)
    {
        int days = (int)(countdown / 86400000L);

        countdown -= days * 86400000L;
        int hours = (int)(countdown / 3600000L);

        countdown -= hours * 3600000L;
        int min = (int)(countdown / 60000L);

        countdown -= min * 60000L;
        int sec = (int)(countdown / 1000L);

        return thresholdCountdown > 86400000L ? context.getString(oneDayFormat, days, hours) : context.getString(normalFormat, hours, min, sec);
    }

    /**
     * Uses the same split as getCountdownTime, but the branch follows the largest non-zero unit
     * and each format receives that unit and the next one down. The last parameter is a resource
     * ID, not a count. For example, 125,000 ms gives min 2 and sec 5 and uses minutes_and_seconds.
     */
    public static String getPrettyCountdownTime(Context context, long countdown, int days_and_hours, int hours_and_minutes, int minutes_and_seconds, int seconds)
    {
        int days = (int)(countdown / 86400000L);

        countdown -= days * 86400000L;
        int hours = (int)(countdown / 3600000L);

        countdown -= hours * 3600000L;
        int min = (int)(countdown / 60000L);

        countdown -= min * 60000L;
        int sec = (int)(countdown / 1000L);

        String countdownString;
        if (days > 0)
        {
            countdownString = context.getString(days_and_hours, days, hours);
        }
        else if (hours > 0)
        {
            countdownString = context.getString(hours_and_minutes, hours, min);
        }
        else if (min > 0)
        {
            countdownString = context.getString(minutes_and_seconds, min, sec);
        }
        else
        {
            countdownString = context.getString(seconds, sec);
        }

        return countdownString;
    }

    private static String separator = " ";
}
