/*
 * Static helpers that schedule and cancel broadcast alarms through AlarmManager, keyed by request
 * code and intent. Scheduling and cancelling build the PendingIntent with the same flags. A cancel
 * therefore matches an earlier schedule when the request code and intent match in action,
 * component and data; extras are not compared. scheduleD1Notification fills a
 * LocalNotificationReceiver intent with a message, id 3000 and the D1 code.
 * descheduleD1Notification cancels that alarm and clears the posted notification, and both methods
 * report to tracking.
 */
package com.meldelix.wwf3.alarms.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.localization.domain.LocalizationManager;

public class AlarmScheduler
{
  /**
   * Solo-mode request codes sit apart from the leaderboard range 2000–2006 and the D1 code 3000
   * used below.
   */
  public static final int SOLO_ALARM_ID_CLASSIC_GAME = 4000;
  public static final int SOLO_ALARM_ID_FAST_GAME = 4001;
  public static final int SOLO_SERIES_BOT_UNLOCKED_ALARM_ID = 5000;

  /**
   * Defaults to an inexact alarm.
   */
  public static void scheduleAlarm(Context context, int requestCode, long triggerAtMillis, Intent intent)
  {
    scheduleAlarm(context, requestCode, triggerAtMillis, intent, false);
  }

  /**
   * When exact is true, setExact is used. Otherwise set is used, and the system may defer
   * the alarm to batch it with others.
   */
  public static void scheduleAlarm(Context context, int requestCode, long triggerAtMillis, Intent intent, boolean exact)
  {
    // FLAG_IMMUTABLE is required from Android 12 on
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    // "alarm" is the value of Context.ALARM_SERVICE. A null manager makes scheduling a silent
    // no-op.
    AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
    if (alarmManager != null)
    {
      if (exact)
      {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        return;
      }
      // With RTC_WAKEUP, triggerAtMillis is wall-clock time since the epoch, and the alarm wakes
      // the device.
      alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }
  }

  public static void descheduleAlarm(Context context, int requestCode, Intent intent)
  {
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
    if (alarmManager != null)
      alarmManager.cancel(pendingIntent);
  }

  /**
   * Cancels request codes 2000 through 2006, seven slots, each matched against a bare
   * LocalNotificationReceiver intent.
   */
  public static void descheduleLeaderboardNotification(Context context)
  {
    // The loop ends only through the return once i reaches 7.
    for (int i = 0; ; i++)
    {
      if (i >= 7)
        return;
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i + 2000, new Intent(context, LocalNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
      if (alarmManager != null)
        alarmManager.cancel(pendingIntent);
    }
  }

  public static void scheduleD1Notification(Context context, long triggerAtMillis)
  {
    Intent intent = new Intent(context, LocalNotificationReceiver.class);
    intent.putExtra("msg", context.getString(R.string.d1_push_notif_body));
    intent.putExtra("id", 3000);
    intent.putExtra("code", LocalNotificationReceiver.INTENT_CODE_D1);
    // Stored as a string. The receiver copies it unchanged into the launch intent it builds.
    intent.putExtra("scheduled_for", String.valueOf(triggerAtMillis));
    scheduleAlarm(context, 3000, triggerAtMillis, intent);
    W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("scheduled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
  }

  public static void descheduleD1Notification(Context context)
  {
    // A bare intent for the same receiver class matches the scheduled one, because extras are
    // ignored when PendingIntents are compared.
    descheduleAlarm(context, 3000, new Intent(context, LocalNotificationReceiver.class));
    W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("cancelled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
    W2ComponentProvider.get().provideNotificationManager().clearLocalNotification(3000);
  }
}
