/*
 * Stores the daily login bonus progress as three separate keys in a private preferences file,
 * together with a boolean debug switch in the same file. Reads fall back to defaults when a key is
 * absent. Writes use apply(), so they update memory at once and return before the data reaches
 * disk.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProgressData;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the daily login bonus progress and the debug interval switch in the app's preferences, so
 * they survive restarts.
 */
@Singleton
public class DailyLoginBonusRepository {
    /**
     * Changing the file name or any key strands values saved under the old name; reads would then
     * return the defaults.
     */
    private static final String PREFERENCES_FILE_NAME = "daily_login_bonus";
    private static final String KEY_CALENDAR_ID = "calendar_id";
    private static final String KEY_DAY = "day";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_USE_DEBUG_INTERVAL = "use_debug_interval";

    private final SharedPreferences preferences;

    @Inject
    public DailyLoginBonusRepository(Application application) {
        this.preferences = application.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Before anything is saved this returns a null calendar id, day 0 and timestamp 0.
     */
    public DailyLoginBonusProgressData getProgressData() {
        return DailyLoginBonusProgressData.builder()
                .calendarId(this.preferences.getString(KEY_CALENDAR_ID, null))
                .day(this.preferences.getInt(KEY_DAY, 0))
                .timestamp(this.preferences.getLong(KEY_TIMESTAMP, 0L))
                .build();
    }

    /**
     * All three values go into a single editor and are applied together as one edit.
     */
    public void setProgressData(DailyLoginBonusProgressData progressData) {
        this.preferences.edit()
                .putString(KEY_CALENDAR_ID, progressData.calendarId())
                .putInt(KEY_DAY, progressData.day())
                .putLong(KEY_TIMESTAMP, progressData.timestamp())
                .apply();
    }

    /**
     * False until setIsUsingDebugInterval has stored a value.
     */
    public boolean getIsUsingDebugInterval() {
        return this.preferences.getBoolean(KEY_USE_DEBUG_INTERVAL, false);
    }

    public void setIsUsingDebugInterval(boolean isUsingDebugInterval) {
        this.preferences.edit().putBoolean(KEY_USE_DEBUG_INTERVAL, isUsingDebugInterval).apply();
    }
}
