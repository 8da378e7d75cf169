/*
 * Stores two kinds of move counter as integers in an injected SharedPreferences store: one per
 * task, keyed by inserting the task key into a fixed pattern, and one since install. Writes go
 * through apply(), so the in-memory value changes at once and reaches disk asynchronously.
 * clearData wipes every key in this store, which removes both kinds of counter.
 */
package com.meldelix.words2.dependency.storage;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DependencyStorageService {
    public static String SHARED_PREFERENCES_NAME = "dependency_shared_preferences";
    private static String MOVES_SINCE_TASK_FORMAT = "moves_since_task_%s";
    private static String MOVES_SINCE_INSTALL_KEY = "moves_since_install";
    private SharedPreferences preferences;

    @Inject
    public DependencyStorageService(@Named("dependency_shared_prefs") SharedPreferences newPreferences) {
        preferences = newPreferences;
    }

    public void clearData() {
        preferences.edit().clear().apply();
    }

    private static String formatMovesSinceTaskKey(String taskKey) {
        return String.format(MOVES_SINCE_TASK_FORMAT, taskKey);
    }

    public void storeMovesSinceTask(String taskKey, int moveCount) {
        preferences.edit().putInt(formatMovesSinceTaskKey(taskKey), moveCount).apply();
    }

    public int getMovesSinceTask(String taskKey) {
        // A missing task counter reads as -1, so a task that was never stored stays distinct from
        // one stored as 0. The install counter below defaults to 0 instead.
        return preferences.getInt(formatMovesSinceTaskKey(taskKey), -1);
    }

    public void storeMovesSinceInstall(int moveCount) {
        preferences.edit().putInt(MOVES_SINCE_INSTALL_KEY, moveCount).apply();
    }

    public int getMovesSinceInstall() {
        return preferences.getInt(MOVES_SINCE_INSTALL_KEY, 0);
    }
}
