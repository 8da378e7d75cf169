package com.meldelix.wfframework.appmodel.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.meldelix.toybox.config.ConfigManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Schedules the background SyncService polls.
 */
@Singleton
public class SyncServiceManager {
    private final ConfigManager configManager;

    @Inject
    public SyncServiceManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Starts SyncService for a Short poll once the short poll interval (ShortPollTimer, seconds)
     * has passed; a pending schedule is replaced.
     */
    public void scheduleSync(Context context) {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra("PollType", SyncService.SyncServicePollType.Short.name());
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long delayMillis = configManager.getLong("ShortPollTimer", 60) * 1000;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMillis, pendingIntent);
        }
    }

    /**
     * Starts SyncService for a poll of the given type now.
     */
    public void doSync(Context context, SyncService.SyncServicePollType pollType) {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra("PollType", pollType.name());
        context.startService(intent);
    }
}
