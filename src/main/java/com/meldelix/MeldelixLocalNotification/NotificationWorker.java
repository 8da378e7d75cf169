/*
 * Shows a local notification on API 31 and above from WorkManager input data built by the
 * broadcast receiver, where every extra arrives as a string. doWork runs triggerNotification once
 * and reports success. The id and the foreground flag are parsed back from text through a Data
 * adapter. If the app is in the foreground, the userInfo string goes to Unity and nothing is
 * shown. Otherwise RichNotificationDispatcher builds the notification with an intent for the tap
 * and a callback that clears the id from the pending localNotifID preference set.
 */
package com.meldelix.MeldelixLocalNotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.unity3d.player.UnityPlayer;

import java.util.HashSet;
import java.util.Set;

/**
 * Background Worker for Android 12+ (API 31+) that displays notifications.
 * Uses WorkManager instead of startForegroundService().
 *
 * Delegates rich-notification handling to {@link RichNotificationDispatcher},
 * shared with {@link NotificationService} on API 26-30.
 */
public class NotificationWorker extends Worker {

    private static final String TAG = "NotificationWorker";
    private static final String LOG_PREFIX = "[Worker] ";

    /**
     * Context from the constructor, used for the package name, the preferences and the dispatcher.
     */
    Context currentContext;

    public NotificationWorker(Context context, WorkerParameters workParams) {
        super(context, workParams);
        currentContext = context;
    }

    @Override
    public Result doWork() {
        Log.d(TAG, LOG_PREFIX + "doWork start");
        triggerNotification();
        Log.d(TAG, LOG_PREFIX + "doWork complete");
        // Success is returned on every run, including when nothing was shown, so WorkManager does
        // not retry.
        return Result.success();
    }

    private void triggerNotification() {
        Data inputData = getInputData();
        DataNotificationDataSource source = new DataNotificationDataSource(inputData);

        // Falls back to 0 when id is absent or not a number, so the cleanup then targets the entry
        // "0".
        int id = source.getInt("id", 0);
        Log.d(TAG, LOG_PREFIX + "triggerNotification for id=" + id + " keys=" + inputData.getKeyValueMap().keySet());

        // All extras arrive in the input data as strings
        boolean isInForeground = source.has("isInForeground") && Boolean.parseBoolean(inputData.getString("isInForeground"));
        Log.d(TAG, LOG_PREFIX + "isInForeground=" + isInForeground);

        if (isInForeground) {
            Log.i(TAG, LOG_PREFIX + "App is in foreground, id=" + id);
            if (source.has("userInfo")) {
                Log.i(TAG, LOG_PREFIX + "Sending the event to the Unity side for the notification with id=" + id);
                UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "LocalNotificationReceivedInForeground", source.getString("userInfo"));
            } else {
                Log.e(TAG, LOG_PREFIX + "Can not find USER_INFO data for the notification with id=" + id);
            }
            Log.i(TAG, LOG_PREFIX + "Do not show the notification with id = " + id);
            removeFiredNotificationFromPreference(id);
            return;
        }

        // Intent opened when the notification is tapped; carries the userInfo extra
        Intent unityIntent = new Intent(currentContext.getPackageName() + ".NOTIFICATION");
        // No component is set; the action and this package alone choose which activity opens on
        // tap.
        unityIntent.setPackage(currentContext.getPackageName());
        if (source.has("userInfo")) {
            unityIntent.putExtra("userInfo", source.getString("userInfo"));
        }

        RichNotificationDispatcher.dispatch(
            currentContext,
            source,
            unityIntent,
            LOG_PREFIX,
            () -> removeFiredNotificationFromPreference(id)
        );
    }

    /**
     * Removes a notification id from the shared preference "localNotifID" set when it is fired (display or foreground suppression).
     */
    private void removeFiredNotificationFromPreference(int notificationId) {
        SharedPreferences prefs = currentContext.getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_MULTI_PROCESS);
        if (prefs != null) {
            Set<String> currentSet = new HashSet<>(prefs.getStringSet("localNotifID", new HashSet<>()));
            boolean removed = currentSet.remove(String.valueOf(notificationId));
            if (removed) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putStringSet("localNotifID", currentSet);
                // apply writes asynchronously, unlike commit in the service's copy of this
                // cleanup.
                editor.apply();
                Log.d(TAG, LOG_PREFIX + "Removed fired notification id=" + notificationId + " from pending preference set");
            }
        }
    }

    /** {@link RichNotificationDispatcher.NotificationDataSource} adapter for the WorkManager path. */
    private static final class DataNotificationDataSource implements RichNotificationDispatcher.NotificationDataSource {
        private final Data data;

        DataNotificationDataSource(Data data) {
            this.data = data;
        }

        /**
         * Checks only that the key is present; a key copied from a null extra holds "" and still
         * counts as present.
         */
        @Override public boolean has(String key) { return data.getKeyValueMap().containsKey(key); }
        @Override public String getString(String key) { return data.getString(key); }
        @Override public String getString(String key, String fallback) {
            String value = data.getString(key);
            return value != null ? value : fallback;
        }
        /**
         * For example, "12" gives 12, while "" or "abc" is logged and gives the fallback.
         */
        @Override public int getInt(String key, int fallback) {
            String value = data.getString(key);
            if (value == null) return fallback;
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.e(TAG, LOG_PREFIX + "Failed to parse int for key=" + key + " value=" + value);
                return fallback;
            }
        }
    }
}
