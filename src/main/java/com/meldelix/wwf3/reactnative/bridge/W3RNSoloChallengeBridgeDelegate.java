package com.meldelix.wwf3.reactnative.bridge;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.alarms.domain.AlarmScheduler;
import com.meldelix.wwf3.alarms.domain.LocalNotificationReceiver;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Schedules the solo challenge "bot available" local notification for React Native, on the same
 * alarm id the native bot unlocked alarm uses, so either side replaces or cancels the other's.
 */
public class W3RNSoloChallengeBridgeDelegate implements RNSoloChallengeBridge.IDelegate {
    // The notification code LocalNotificationReceiver shows solo series bot notifications for.
    private static final int BOT_AVAILABLE_NOTIFICATION_CODE = 3;

    private final Context context;

    @Inject
    public W3RNSoloChallengeBridgeDelegate(@Named("application_context") Context context) {
        this.context = context;
    }

    @Override
    public void shouldRNScheduleLocalNotifs(Promise promise) {
        promise.resolve(Words2Config.isRNSoloChallengeNotifsEnabled());
    }

    /**
     * timeFromNow and repeatInterval are in milliseconds; a repeat interval of 0 or less schedules
     * a single notification. The daily set mode takes no part in the notification itself.
     */
    @Override
    public void scheduleBotAvailableNotif(int dailySetMode, long timeFromNow, String notificationTitle,
                                          String notificationMessage, long repeatInterval) {
        Intent intent = buildIntent();
        intent.putExtra(LocalNotificationReceiver.EXTRA_INTENT_CODE, BOT_AVAILABLE_NOTIFICATION_CODE);
        intent.putExtra(LocalNotificationReceiver.EXTRA_ID, AlarmScheduler.SOLO_SERIES_BOT_UNLOCKED_ALARM_ID);
        intent.putExtra(LocalNotificationReceiver.EXTRA_TITLE, notificationTitle);
        intent.putExtra(LocalNotificationReceiver.EXTRA_MESSAGE, notificationMessage);
        intent.putExtra(LocalNotificationReceiver.EXTRA_FROM_INTENT_KEY, "FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION");

        long triggerAtMillis = System.currentTimeMillis() + timeFromNow;
        if (repeatInterval > 0) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                        AlarmScheduler.SOLO_SERIES_BOT_UNLOCKED_ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.setRepeating(AlarmManager.RTC, triggerAtMillis, repeatInterval, pendingIntent);
            }
        } else {
            AlarmScheduler.scheduleAlarm(context, AlarmScheduler.SOLO_SERIES_BOT_UNLOCKED_ALARM_ID, triggerAtMillis, intent);
        }
    }

    @Override
    public void cancelBotAvailableNotif() {
        AlarmScheduler.descheduleAlarm(context, AlarmScheduler.SOLO_SERIES_BOT_UNLOCKED_ALARM_ID, buildIntent());
    }

    private Intent buildIntent() {
        return new Intent(context, LocalNotificationReceiver.class);
    }
}
