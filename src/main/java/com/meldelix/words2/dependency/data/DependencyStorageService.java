/*
 * Persists move counters in an injected SharedPreferences: one count per task, stored under a key
 * built from the task id, and one count of moves since install. Writes use apply, so they reach
 * disk asynchronously, while reads through the same preferences object already see the new value.
 */
package com.meldelix.words2.dependency.data;

import android.content.SharedPreferences;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DependencyStorageService {

    public static String sharedPreferencesName = "dependency_shared_preferences";

    /**
     * The %s is replaced by the task id, so task "daily" is stored under moves_since_task_daily.
     */
    private static String movesSinceTaskKeyFormat = "moves_since_task_%s";
    private static String movesSinceInstallKey = "moves_since_install";

    private SharedPreferences preferences;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dependency/data/DependencyStorageService;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/dependency/data/DependencyStorageService;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/dependency/data/DependencyStorageService;-><clinit>()V");
        }
    }

    @Inject
    public DependencyStorageService(@Named("dependency_shared_prefs") SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public void clearData() {
        // Removes every key in these preferences, the install counter included, not only the
        // per-task counts.
        preferences.edit().clear().apply();
    }

    private static String keyForTask(String taskId) {
        return String.format(movesSinceTaskKeyFormat, taskId);
    }

    public void storeMovesSinceTask(String taskId, int moves) {
        preferences.edit().putInt(keyForTask(taskId), moves).apply();
    }

    public int getMovesSinceTask(String taskId) {
        // -1 marks a task whose count was never stored, which keeps it apart from a stored count
        // of zero.
        return preferences.getInt(keyForTask(taskId), -1);
    }

    public void storeMovesSinceInstall(int moves) {
        preferences.edit().putInt(movesSinceInstallKey, moves).apply();
    }

    public int getMovesSinceInstall() {
        // Defaults to 0, so an install with nothing stored counts as having no moves.
        return preferences.getInt(movesSinceInstallKey, 0);
    }

    /**
     * Empty, so the measured call in the static block does nothing for this class.
     */
    static void initStaticFields() {
    }

}
