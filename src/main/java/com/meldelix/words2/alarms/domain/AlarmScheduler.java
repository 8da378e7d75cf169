/*
 * Static helpers that schedule and cancel wall-clock broadcast alarms through AlarmManager. An
 * alarm is keyed by its request code plus the intent's identity. Because of FLAG_UPDATE_CURRENT,
 * scheduling again with the same key replaces the earlier extras and trigger time rather than
 * adding a second alarm. Cancelling builds a matching PendingIntent from an extras-free intent to
 * the same receiver; it matches because extras are not part of intent equality. The D1 helpers use
 * 3000 as both the alarm request code and the notification id, and they report each schedule or
 * cancel with the user's language and country code.
 */
package com.meldelix.words2.alarms.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

public class AlarmScheduler
{
  /**
   * Defaults to an inexact alarm.
   */
  public static void scheduleAlarm(Context context, int requestCode, long triggerAtMillis, Intent intent)
  {
    scheduleAlarm(context, requestCode, triggerAtMillis, intent, false);
  }
  
  public static void scheduleAlarm(Context context, int requestCode, long triggerAtMillis, Intent intent, boolean exact)
  {
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
    // If the alarm service is unavailable, the request is dropped without any report.
    if (alarmManager != null)
    {
      // RTC_WAKEUP treats triggerAtMillis as epoch milliseconds and wakes the device. setExact
      // asks for delivery at that time, while set lets the system defer it to batch alarms.
      if (exact)
      {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        return;
      }
      alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }
  }
  
  public static void descheduleAlarm(Context context, int requestCode, Intent intent)
  {
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
    if (alarmManager != null) {
      alarmManager.cancel(pendingIntent);
    }
  }
  
  // Leaderboard notifications use request codes 2000 to 2006, one per day of the week
  public static void descheduleLeaderboardNotification(Context context)
  {
    int i = 0;
    while (i < 7)
    {
      // For example, i = 3 cancels code 2003. The intent carries no extras, so it matches that
      // code's alarm whatever extras it was scheduled with.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i + 2000, new Intent(context, LocalNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
      AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
      if (alarmManager != null) {
        alarmManager.cancel(pendingIntent);
      }
      i += 1;
    }
  }
  
  public static void scheduleD1Notification(Context context, long triggerAtMillis)
  {
    Intent intent = new Intent(context, LocalNotificationReceiver.class);
    intent.putExtra("msg", context.getString(R.string.d1_push_notif_body));
    intent.putExtra("id", 3000);
    intent.putExtra("code", 2);
    // The trigger time travels as a decimal string; for example, 86400000 becomes "86400000".
    intent.putExtra("scheduled_for", String.valueOf(triggerAtMillis));
    scheduleAlarm(context, 3000, triggerAtMillis, intent);
    W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("scheduled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
  }
  
  public static void descheduleD1Notification(Context context)
  {
    descheduleAlarm(context, 3000, new Intent(context, LocalNotificationReceiver.class));
    W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("cancelled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
    // Also removes any local notification shown under id 3000, not only the pending alarm.
    W2ComponentProvider.get().provideNotificationManager().clearLocalNotification(3000);
  }
}
