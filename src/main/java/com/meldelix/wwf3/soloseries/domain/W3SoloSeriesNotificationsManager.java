package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;

/**
 * Timing of the solo series notifications: how long a level's bot stays locked, and when on the
 * device clock an alarm for that moment must ring.
 */
public final class W3SoloSeriesNotificationsManager {

    private W3SoloSeriesNotificationsManager() {
    }

    /**
     * Milliseconds until the level's next attempt opens, by server-adjusted time; 0 when it is not
     * waiting.
     */
    public static long getWaitTimeRemainingForLevel(W3SoloSeriesLevelController level) {
        long nextAttemptMillis = level.getNextAttemptMillis();
        if (nextAttemptMillis < 0) {
            return 0L;
        }
        long now = W3ComponentProvider.get().provideServerTime().getClientServerAdjustedTime();
        return Math.max(0L, nextAttemptMillis - now);
    }

    /**
     * The device-clock time an alarm ringing after the given wait is set for.
     */
    public static long getAlarmSchedulerTimeForLevel(long timeRemaining) {
        return System.currentTimeMillis() + timeRemaining;
    }
}
