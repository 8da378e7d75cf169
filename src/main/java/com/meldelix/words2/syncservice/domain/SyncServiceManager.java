/*
 * A singleton that supplies poll intervals by app SKU and drives syncs directly through
 * GameSyncManager, either once or on a repeating java.util.Timer. It also wraps AlarmManager to
 * schedule or cancel a broadcast alarm. The repeating path repeats SyncService's rule of comparing
 * the "LastSync" time in ConfigManager with the short poll time. Intents carry the poll type by
 * name in "PollType", so SyncServicePollType.valueOf can read it back.
 */
package com.meldelix.words2.syncservice.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.syncservice.domain.SyncService.SyncServicePollType;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncServiceManager
{
  private static String className;
  private final Words2Application application;

  ConfigManager configManager;

  final GameSyncManager gameSyncManager;

  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/syncservice/domain/SyncServiceManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/syncservice/domain/SyncServiceManager;-><clinit>()V");
      initClassName();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/syncservice/domain/SyncServiceManager;-><clinit>()V");
    }
  }

  static void initClassName()
  {
    className = SyncServiceManager.class.getSimpleName();
  }

  @Inject
  SyncServiceManager(ConfigManager configManager, Words2Application app, GameSyncManager gameSyncManager)
  {
    this.configManager = configManager;
    this.application = app;
    this.gameSyncManager = gameSyncManager;
    // A PendingIntent built with the same receiver intent and request code 0 matches any alarm set
    // earlier through scheduleNonRepeatingSync with those values, so creating the manager clears
    // that alarm.
    cancelAlarm(application, new Intent(application, SyncServiceAlarmReceiver.class), 0);
  }

  public long getShortPollTime()
  {
    long pollTime;
    // "w2" and "w1" SKUs have their own timers and any other SKU uses the general one; the values
    // are seconds, since callers multiply them by 1000.
    switch (application.getSku())
    {
      case "w2":
        pollTime = Words2Config.getShortPollTimerWords2();
        break;

      case "w1":
        pollTime = Words2Config.getShortPollTimerWords1();
        break;

      default:
        pollTime = Words2Config.getShortPollTimer();
    }
    return pollTime;
  }

  public long getLongPollTime()
  {
    long pollTime;
    switch (application.getSku())
    {
      case "w2":
        pollTime = Words2Config.getLongPollTimerWords2();
        break;

      case "w1":
        pollTime = Words2Config.getLongPollTimerWords1();
        break;

      default:
        pollTime = Words2Config.getLongPollTimer();
    }
    return pollTime;
  }

  public void scheduleNonRepeatingSync(Context context, Intent intent, long time, boolean exactAlarm, int requestCode)
  {
    // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras, so scheduling
    // again with the same requestCode and intent replaces the earlier alarm.
    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    // ELAPSED_REALTIME_WAKEUP measures time on the clock since boot, not in wall-clock
    // milliseconds, and wakes the device; setExact fires at that time, while set lets the system
    // defer and batch delivery.
    if (exactAlarm)
    {
      mgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, alarmIntent);
    }
    else
    {
      mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, alarmIntent);
    }
  }

  public void cancelAlarm(Context context, Intent intent, int requestCode)
  {
    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    mgr.cancel(alarmIntent);
  }

  /**
   * poll for game state
   *
   * @param context Context we are running on
   * @param pollType type of poll to do
   */
  public void doSync(final Context context, SyncServicePollType pollType)
  {

    // Unlike SyncService, this runs refreshState on the calling thread and skips the LastSync
    // check, so it syncs whatever the poll time.
    Intent syncIntent = new Intent("android.intent.action.SYNC", null,
      context, SyncService.class);
    putStringExtra(syncIntent, "PollType", pollType.name());
    try
    {
      gameSyncManager.refreshState(pollType, syncIntent);
    }
    catch (UserNotFoundException e)
    {
    }
  }

  public Timer doSyncAfterDelay(final Context context, final long gameId)
  {
    // The caller owns the returned Timer and must cancel it to stop polling; new Timer() starts a
    // non-daemon thread.
    Timer pollForGameStateTimer = new Timer();
    TimerTask pollForGameStateTask = new TimerTask()
    {
      @Override
      public final void run()
      {
        if (context != null)
        {
          Intent syncIntent = new Intent("android.intent.action.SYNC", null,
            context, SyncService.class);

          putStringExtra(syncIntent,
            "PollType",
            SyncServicePollType.b.name());

          putLongExtra(syncIntent, "GameId", gameId);

          // Same threshold as SyncService uses for b: with a short poll time of 30, the minimum is
          // LastSync + 30,000 and a tick syncs once the clock reads at least minimum - 5,000.
          long lastSyncTime = configManager.getLong("LastSync", 0);
          long now = System.currentTimeMillis() + 5 * 1000; // Milliseconds, with 5 seconds of leeway
          long minimum = lastSyncTime + getShortPollTime() * 1000;
          if (now >= minimum)
          {
            try
            {
              gameSyncManager.refreshState(SyncServicePollType.b, syncIntent);
            }
            catch (UserNotFoundException e)
            {
            }
          }
        }
      }
    };

    // The first run comes one short poll interval after scheduling and later runs repeat at that
    // fixed-delay period; the period is read once here, while each tick rereads getShortPollTime
    // for its threshold.
    pollForGameStateTimer.schedule(pollForGameStateTask, getShortPollTime() * 1000, getShortPollTime() * 1000);

    return pollForGameStateTimer;
  }

  /**
   * Returns the intent itself for chaining, or DexBridge's empty object for a null intent instead
   * of throwing; putLongExtra does the same for long values.
   */
  public static Intent putStringExtra(Intent intent, String name, String value)
  {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
    if (intent == null)
    {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent putLongExtra(Intent intent, String name, long value)
  {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
    if (intent == null)
    {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }
}
