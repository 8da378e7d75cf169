/*
 * Turns time spans in milliseconds into localized strings from Android string resources: short
 * "since" and "until" labels, day-hour summaries and countdowns. Event-relative helpers subtract
 * against the application's client-server adjusted time, then hand the span to formatters that
 * split it into days, hours, minutes and seconds and pick one resource by the largest nonzero
 * unit. The overloads without a suppressFastPlay flag pass false.
 */
package com.meldelix.wwf3.localization.domain;

import android.content.Context;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;

public class Localize {
  private static String separator = " ";

  public static String getAbbreviatedElapsedTimeSinceEvent(Context context, long eventTime) {
    // Positive only when the event lies in the past; a future or simultaneous event yields an
    // empty string.
    long elapsedTime = Words2Application.getInstance().getClientServerAdjustedTime() - eventTime;
    if (elapsedTime > 0) {
      return createLocalizedAbbreviatedTimeRoundedUp(context, false, elapsedTime);
    } else {
      return "";
    }
  }

  public static String getAbbreviatedTimeSinceEvent(Context context, long eventTime) {
    // Math.abs lets past and future events both format as a positive span, always without the
    // fast-play wrapper.
    long elapsedTime = Math.abs(Words2Application.getInstance().getClientServerAdjustedTime() - eventTime);

    return createLocalizedAbbreviatedTimeRoundedUp(context, false, elapsedTime);
  }

  public static String getAbbreviatedElapsedTimeUtilEvent(Context context, long eventTime) {
    final boolean suppressFastPlay = false;
    return getAbbreviatedElapsedTimeUtilEvent(context, eventTime, suppressFastPlay);
  }

  public static String getAbbreviatedElapsedTimeUtilEvent(Context context, long eventTime, boolean suppressFastPlay) {
    // The subtraction is reversed so the span is time until the event; past events yield an empty
    // string, future ones get the fast-play wrapper unless it is suppressed.
    eventTime = eventTime - Words2Application.getInstance().getClientServerAdjustedTime();
    if (eventTime > 0) {
      return createLocalizedAbbreviatedTimeRoundedUp(context, true, eventTime, suppressFastPlay);
    } else {
      return "";
    }
  }

  public static String createLocalizedAbbreviatedTimeRoundedUp(Context context, boolean usesFastPlay, long milliseconds) {
    final boolean suppressFastPlay = false;
    return createLocalizedAbbreviatedTimeRoundedUp(context, usesFastPlay, milliseconds, suppressFastPlay);
  }

  public static String createLocalizedAbbreviatedTimeRoundedUp(Context context, boolean usesFastPlay, long milliseconds, boolean suppressFastPlay) {
    String statement;
    // Each count is truncated, then the shown unit gets one added, rounding up: 90,000 ms gives 90
    // s, 1 minute, and shows 2 minutes; exactly 60,000 ms also shows 2.
    int secondCount = (int) (milliseconds / 1000);
    int minuteCount = secondCount / 60;
    int hourCount = minuteCount / 60;
    int dayCount = hourCount / 24;

    if (dayCount > 0) {
      statement = context.getString(R.string.datetime_day_abbreviation, dayCount + 1);
    } else if (hourCount > 0) {
      statement = context.getString(R.string.datetime_hour_abbreviation, hourCount + 1);
    } else if (minuteCount > 0) {
      statement = context.getString(R.string.datetime_minute_abbreviation, minuteCount + 1);
    } else if (secondCount > 0) {
      statement = context.getString(R.string.datetime_second_abbreviation, secondCount + 1);
    } else {
      // Below one second secondCount is 0 and is shown as 0, with no increment.
      statement = context.getString(R.string.datetime_second_abbreviation, secondCount);
    }

    if (usesFastPlay && !suppressFastPlay) {
      // Fast play wraps the already formatted unit string in a second resource rather than
      // changing the unit.
      statement = context.getString(R.string.datetime_fastplay_concatenation, statement);
    }

    return statement;
  }

  public static String createLocalizedAbbreviatedTimeWithDaysAndHours(Context context, long milliseconds) {
    String statement;
    int secondCount = (int) (milliseconds / 1000);
    int minuteCount = secondCount / 60;
    int hourCount = minuteCount / 60;
    int dayCount = hourCount / 24;
    // Hours left after whole days and minutes left after whole hours: 90,061,000 ms (25h 1m 1s)
    // gives dayCount 1, leftoverHourCount 1, leftMinutesCount 1.
    long leftoverHourCount = (milliseconds - dayCount * 24L * 60 * 60 * 1000) / (60 * 60 * 1000);
    long leftMinutesCount = (milliseconds - hourCount * 60L * 60 * 1000) / (60 * 1000);

    if (dayCount > 0) {         // days and hours
      statement = context.getString(R.string.left_in_timer_days_hours, dayCount, leftoverHourCount);
    } else if (leftoverHourCount >= 1) {  // more than 1 hour - show hours and minutes
      statement = context.getString(R.string.left_in_timer_hours_minutes, leftoverHourCount, leftMinutesCount);
    } else {        // never shows 0h ...
      statement = context.getString(R.string.left_in_timer_minutes, leftMinutesCount);
    }
    return statement;
  }


  /**
   * Unlike the rounded-up variant, this truncates: 90,000 ms shows 1 minute. Counts are long here,
   * so no int cast is involved.
   */
  public static String createLocalizedAbbreviatedTime(Context context, long milliseconds) {
    String statement;
    long secondCount = milliseconds / 1000;
    long minuteCount = secondCount / 60;
    long hourCount = minuteCount / 60;
    long dayCount = hourCount / 24;

    if (dayCount >= 1) {
      statement = context.getString(R.string.datetime_day_abbreviation, dayCount);
    } else if (hourCount >= 1) {
      statement = context.getString(R.string.datetime_hour_abbreviation, hourCount);
    } else if (minuteCount >= 1) {
      statement = context.getString(R.string.datetime_minute_abbreviation, minuteCount);
    } else {
      statement = context.getString(R.string.datetime_second_abbreviation, secondCount);
    }

    return statement;
  }

  public static String getAdjustedAbbreviatedElapsedTimeUtilEvent(Context context, long eventTime) {
    String result = "";

    eventTime = eventTime - Words2Application.getInstance().getClientServerAdjustedTime();
    if (eventTime > 0) {
      // The span is passed as both original and remaining, so the day threshold is tested on the
      // span itself, using the short resources.
      result = getCountdownTime(context, eventTime, eventTime, R.string.short_days_and_hours, R.string.short_hours_minutes);
    }

    return result;
  }

  public static String getCountdownTime(Context context, long millis) {
    return getCountdownTime(context, millis, millis, R.string.days_and_hours, R.string.hours_minutes_seconds);
  }

  public static String getCountdownTime(Context context, long originalMillis, long remainingMillis, int daysAndHoursId, int hoursMinutesSecondsId) {
    String result;

    // 86,400,000 fits in an int; the products with dayCount and hours are cast to long before
    // multiplying.
    int millisPerDay = 24 * 60 * 60 * 1000;
    int millisPerHour = 60 * 60 * 1000;
    int millisPerMinute = 60 * 1000;

    int secondCount = (int) (remainingMillis / 1000);
    int minuteCount = secondCount / 60;
    int hourCount = minuteCount / 60;
    int dayCount = hourCount / 24;

    // hour count can exceed 24, so remove any days before counting hours
    remainingMillis = remainingMillis - ((long) dayCount * millisPerDay);
    // Worked example: 93,784,000 ms gives dayCount 1, then hours 2, minutes 3 and seconds 4 from
    // what remains.
    int hours = (int) (remainingMillis / millisPerHour);

    remainingMillis = remainingMillis - ((long) hours * millisPerHour);

    int minutes = (int) (remainingMillis / millisPerMinute);
    remainingMillis = remainingMillis - ((long) minutes * millisPerMinute);
    int seconds = (int) (remainingMillis / 1000);

    // Compare the original millis rather than the remaining days
    if (originalMillis > millisPerDay) {
      result = context.getString(daysAndHoursId, dayCount, hours);
    } else {
      result = context.getString(hoursMinutesSecondsId, hours, minutes, seconds);
    }

    return result;
  }

  public static String getPrettyCountdownTime(Context context, long millis, int daysHoursID,
                                              int hoursMinutesID, int minutesSecondsID, int secondsID) {
    int millisPerDay = 24 * 60 * 60 * 1000;
    int millisPerHour = 60 * 60 * 1000;
    int millisPerMinute = 60 * 1000;

    int secondCount = (int) (millis / 1000);
    int minuteCount = secondCount / 60;
    int hourCount = minuteCount / 60;
    int dayCount = hourCount / 24;

    // hour count can exceed 24, so remove any days before counting hours
    millis = millis - ((long) dayCount * millisPerDay);
    int hours = (int) (millis / millisPerHour);
    millis = millis - ((long) hours * millisPerHour);

    int minutes = (int) (millis / millisPerMinute);
    millis = millis - ((long) minutes * millisPerMinute);
    int seconds = (int) (millis / 1000);

    String result;

    // Shows the largest nonzero unit with the next smaller one: 93,784,000 ms gives days 1 and
    // hours 2, while 3,784,000 ms gives hours 1 and minutes 3.
    if (dayCount > 0) {
      result = context.getString(daysHoursID, dayCount, hours);
    } else if (hours > 0) {
      result = context.getString(hoursMinutesID, hours, minutes);
    } else if (minutes > 0) {
      result = context.getString(minutesSecondsID, minutes, seconds);
    } else {
      result = context.getString(secondsID, seconds);
    }

    return result;
  }
}
