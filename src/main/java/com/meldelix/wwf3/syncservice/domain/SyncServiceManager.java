/*
 * Supplies the poll intervals that decide when syncs are due, and offers ways to trigger syncs. A
 * sync can run at once on the caller's thread, or from a repeating Timer that re-checks the
 * LastSync time, and alarms can be set or cancelled through AlarmManager. Intervals are chosen by
 * the application's SKU from Words2Config and are given in seconds, so callers multiply them by
 * 1000. Building the manager cancels any pending alarm for SyncServiceAlarmReceiver with request
 * code 0.
 */
package com.meldelix.wwf3.syncservice.domain;

import com.meldelix.words2.syncservice.domain.SyncServiceAlarmReceiver;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncServiceManager {
    private static final String TAG = "SyncServiceManager";
    private ConfigManager configManager;
    private final Words2Application application;
    private final GameSyncManager gameSyncManager;

    @Inject
    SyncServiceManager(ConfigManager configManager,
                       Words2Application application,
                       GameSyncManager gameSyncManager) {
        this.configManager = configManager;
        this.application = application;
        this.gameSyncManager = gameSyncManager;

        // cancel any previously set sync service alarm
        Intent intent = new Intent(application, SyncServiceAlarmReceiver.class);
        int syncServiceAlarmRequestCode = 0;
        // An alarm is matched by its request code and by an intent equal in action, data,
        // component and categories, with extras ignored. So this cancels one set earlier with code
        // 0 for the same receiver, even from an earlier process.
        cancelAlarm(application, intent, syncServiceAlarmRequestCode);
    }

    /**
     * @return The time in seconds between a short poll.
     */
    public long getShortPollTime() {
        // SKUs "w1" and "w2" have their own timers, and any other value uses the shared default.
        String sku = this.application.getSku();
        long time;


	    /*
         * If a flavor sets their own timer then we use their timer
		 * else we use the default timer.
		 */
        if (sku.equals("w1")) {
            time = Words2Config.getShortPollTimerWords1();
        } else if (sku.equals("w2")) {
            time = Words2Config.getShortPollTimerWords2();
        } else {
            time = Words2Config.getShortPollTimer();
        }
        return time;
    }

    /**
     * @return The time in seconds between a long poll.
     */
    public long getLongPollTime() {
        // Makes the same SKU choice as getShortPollTime, but against the long-poll timers.
        String sku = this.application.getSku();
        long time;


	    /*
         * If a flavor sets their own timer then we use their timer
		 * else we use the default timer.
		 */
        if (sku.equals("w1")) {
            time = Words2Config.getLongPollTimerWords1();
        } else if (sku.equals("w2")) {
            time = Words2Config.getLongPollTimerWords2();
        } else {
            time = Words2Config.getLongPollTimer();
        }
        return time;
    }

    /**
     * xaxis is a time in milliseconds on the elapsed-since-boot clock, as ELAPSED_REALTIME_WAKEUP
     * requires, and the alarm wakes the device. FLAG_UPDATE_CURRENT replaces the extras of an
     * existing matching PendingIntent, so rescheduling with the same requestCode and intent moves
     * the single alarm instead of adding a second one.
     */
    public void scheduleNonRepeatingSync(Context context, Intent intent, long xaxis, boolean isExactTimeAlarm, int requestCode) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (isExactTimeAlarm) {
            alarm.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, xaxis, pendingIntent);
        } else {
            alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, xaxis, pendingIntent);
        }
    }

    public void cancelAlarm(Context context, Intent intent, int requestCode) {
        // getBroadcast with FLAG_UPDATE_CURRENT creates the PendingIntent if none exists, so
        // cancel is a no-op when no alarm was set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pendingIntent);
    }

    /**
     * Perform a sync now by manually calling the game sync manager
     *
     * @param context is the current context
     */
    public void doSync(Context context, SyncService.SyncServicePollType pollType) {
        // The intent is never started. It only carries the poll type into refreshState, which runs
        // on the calling thread.
        Intent intent = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
        intent.putExtra(SyncService.IntentKeys.POLL_TYPE, pollType.name());

        try {
            gameSyncManager.refreshState(pollType, intent);
        } catch (UserNotFoundException e) {
            // A missing user ends the sync with no log and no retry.
            return;
        }
    }

    /**
     * Perform a delayed sync by kicking off a timered task at the short poll time
     *
     * @param context is the current context
     */
    public Timer doSyncAfterDelay(final Context context, final long gameId) {
        // The first run comes one short poll interval after this call and then repeats at that
        // interval until the caller cancels the returned Timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (context != null) {
                    Intent intent = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
                    intent.putExtra(SyncService.IntentKeys.POLL_TYPE, SyncService.SyncServicePollType.Short.name());
                    // The game id goes in as a long extra.
                    intent.putExtra(SyncService.IntentKeys.GAME_ID, gameId);
                    long lastSync = configManager.getLong("LastSync", 0L);
                    long delay = getShortPollTime() * 1000;
                    long minimumStartTime = lastSync + delay;
                    // Uses the same five-second tolerance as SyncService, so a run skips
                    // refreshState when another sync updated LastSync within the last interval.
                    long earliestStart = System.currentTimeMillis() + 5000L;

                    if (minimumStartTime <= earliestStart) {
                        try {
                            gameSyncManager.refreshState(SyncService.SyncServicePollType.Short, intent);
                        } catch (UserNotFoundException e) {
                            return;
                        }
                    }
                }
            }
        }, getShortPollTime() * 1000, getShortPollTime() * 1000);
        return timer;
    }
}
