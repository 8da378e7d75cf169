package com.meldelix.wwf3.alarms.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.localization.domain.LocalizationManager;

/**
 * Static helpers for broadcast alarms. A PendingIntent is matched by request code plus intent, so
 * scheduling and cancelling must use the same pair.
 */
public class AlarmScheduler
{
  public static final int SOLO_ALARM_ID_CLASSIC_GAME = 4000;
  public static final int SOLO_ALARM_ID_FAST_GAME = 4001;
  public static final int SOLO_SERIES_BOT_UNLOCKED_ALARM_ID = 5000;

  public static void scheduleAlarm(Context paramContext, int paramInt, long paramLong, Intent paramIntent)
  {
    scheduleAlarm(paramContext, paramInt, paramLong, paramIntent, false);
  }

  /**
   * When paramBoolean is true, setExact is used. Otherwise set is used, and the system may defer
   * the alarm to batch it with others.
   */
  public static void scheduleAlarm(Context paramContext, int paramInt, long paramLong, Intent paramIntent, boolean paramBoolean)
  {
    // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; FLAG_IMMUTABLE is required from Android 12 on
    PendingIntent localPendingIntent = PendingIntent.getBroadcast(paramContext, paramInt, paramIntent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
    // If the alarm service is missing, nothing is scheduled and no error is raised.
    AlarmManager localAlarmManager = (AlarmManager)paramContext.getSystemService("alarm");
    if (localAlarmManager != null)
    {
      if (paramBoolean)
      {
        localAlarmManager.setExact(0, paramLong, localPendingIntent);
        return;
      }
      localAlarmManager.set(0, paramLong, localPendingIntent);
    }
  }

  public static void descheduleAlarm(Context paramContext, int paramInt, Intent paramIntent)
  {
    // Uses the same request code and flag as scheduleAlarm so the cancel finds the scheduled
    // PendingIntent.
    PendingIntent localPendingIntent = PendingIntent.getBroadcast(paramContext, paramInt, paramIntent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager localAlarmManager = (AlarmManager)paramContext.getSystemService("alarm");
    if (localAlarmManager != null)
      localAlarmManager.cancel(localPendingIntent);
  }

  /**
   * Cancels request codes 2000 through 2006 with a plain receiver intent. Extras play no part in
   * matching.
   */
  public static void descheduleLeaderboardNotification(Context paramContext)
  {
    for (int i = 0; ; i++)
    {
      if (i >= 7)
        return;
      PendingIntent localPendingIntent = PendingIntent.getBroadcast(paramContext, i + 2000, new Intent(paramContext, LocalNotificationReceiver.class), 134217728 | PendingIntent.FLAG_IMMUTABLE);
      AlarmManager localAlarmManager = (AlarmManager)paramContext.getSystemService("alarm");
      if (localAlarmManager != null)
        localAlarmManager.cancel(localPendingIntent);
    }
  }

  /**
   * 3000 serves as both request code and notification id. Code 2 sends it to the D1 branch of
   * LocalNotificationReceiver.
   */
  public static void scheduleD1Notification(Context paramContext, long paramLong)
  {
    Intent localIntent = new Intent(paramContext, LocalNotificationReceiver.class);
    localIntent.putExtra("msg", paramContext.getString(R.string.d1_push_notif_body));
    localIntent.putExtra("id", 3000);
    localIntent.putExtra("code", 2);
    localIntent.putExtra("scheduled_for", String.valueOf(paramLong));
    scheduleAlarm(paramContext, 3000, paramLong, localIntent);
    W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("scheduled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
  }

  public static void descheduleD1Notification(Context paramContext)
  {
    descheduleAlarm(paramContext, 3000, new Intent(paramContext, LocalNotificationReceiver.class));
    W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("cancelled", LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
    // Also removes any D1 notification already posted under id 3000.
    W2ComponentProvider.get().provideNotificationManager().clearLocalNotification(3000);
  }
}
