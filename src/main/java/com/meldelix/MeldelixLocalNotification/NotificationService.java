/*
 * Shows a local notification from an intent's extras below API 31, or hands it to the Unity side
 * instead. onStartCommand passes every intent except a null one or a boot-completed broadcast to
 * notify, which reads the id and the isInForeground flag set by the broadcast receiver. In the
 * foreground, or when userInfo carries the tag noLocalNotification, the userInfo string is sent to
 * Unity and nothing is shown. Otherwise RichNotificationDispatcher builds the notification through
 * a Bundle adapter. The foreground and tag paths remove the id from the pending localNotifID
 * preference set directly, and the display path hands the dispatcher a callback that does it.
 */
package com.meldelix.MeldelixLocalNotification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.unity3d.player.UnityPlayer;
import com.meldelix.MeldelixUnityActivity.MeldelixUnityActivity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that posts local notifications on API levels below 31.
 *
 * <p>Rich-notification handling is delegated to {@link RichNotificationDispatcher},
 * shared with the WorkManager sibling {@link NotificationWorker}.</p>
 *
 * <p>Android version routing (decided in {@link NotificationBroadcastReceiver}):</p>
 * <ul>
 *   <li><strong>API 31+</strong> – {@link NotificationWorker} (WorkManager)</li>
 *   <li><strong>API 26–30</strong> – {@link #startForegroundService(Intent)}</li>
 *   <li><strong>API &lt; 26</strong> – {@link #startService(Intent)}</li>
 * </ul>
 */
public class NotificationService extends Service {

    private static final String TAG = "NotificationService";
    private static final String LOG_PREFIX = "[Service] ";

    @Override
    public void onCreate() {
        super.onCreate();

        // On Android 8.0+ the service enters the foreground with a placeholder
        // notification and then stops itself.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = RichNotificationDispatcher.createNotificationChannel(this);
            Log.d(TAG, LOG_PREFIX + "onCreate: starting foreground placeholder notification on channel " + channelId);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(getApplicationInfo().icon);
            startForeground(1, builder.build());
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int extra, int startId) {
        Log.d(TAG, LOG_PREFIX + "onStartCommand action=" + (intent != null ? intent.getAction() : "null"));

        if (intent != null && !Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            notify(intent);
        } else {
            Log.i(TAG, LOG_PREFIX + "Ignoring onStartCommand (null intent or ACTION_BOOT_COMPLETED)");
        }

        return super.onStartCommand(intent, extra, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void notify(Intent intentIn) {
        Log.d(TAG, LOG_PREFIX + "notify local notification");
        // When the extras are null, nothing is shown and no id is removed from the pending set.
        if (intentIn == null || intentIn.getExtras() == null) {
            Log.e(TAG, LOG_PREFIX + "notify() called with null intent or extras, nothing to display");
            return;
        }

        Bundle bundle = intentIn.getExtras();
        // Stays 0 when the intent has no id, so the preference cleanup then looks for the entry
        // "0".
        int id = 0;

        if (bundle.containsKey("id")) {
            id = bundle.getInt("id");
            Log.i(TAG, LOG_PREFIX + "found stacking/replace id = " + id);
        }

        // The receiver stores this flag as a boolean extra; a missing key counts as background.
        if (bundle.containsKey("isInForeground") && bundle.getBoolean("isInForeground")) {
            Log.i(TAG, LOG_PREFIX + "App is in foreground, id=" + id);
            if (bundle.containsKey("userInfo")) {
                Log.i(TAG, LOG_PREFIX + "Sending the event to the Unity side for the notification with id=" + id);
                UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "LocalNotificationReceivedInForeground", bundle.getString("userInfo"));
            } else {
                Log.e(TAG, LOG_PREFIX + "Can not find USER_INFO data for the notification with id=" + id);
            }
            Log.i(TAG, LOG_PREFIX + "Do not show the notification with id = " + id);
            RemoveFiredNotificationFromPreference(id);
            return;
        }

        if (bundle.containsKey("userInfo")) {
            String userInfo = bundle.getString("userInfo");
            String tag = "";
            // A userInfo that is not valid JSON, or has no tag, leaves the tag empty, so the
            // notification is shown normally.
            try {
                JSONObject userInfoJson = new JSONObject(userInfo);
                if (userInfoJson.has("tag")) {
                    tag = userInfoJson.getString("tag");
                }
            } catch (JSONException e) {
                Log.e(TAG, LOG_PREFIX + "Failed to parse USER_INFO for tag check: " + e.getMessage());
            }
            // The match ignores case, so "NOLOCALNOTIFICATION" also suppresses the notification
            // and forwards userInfo to Unity as the foreground path does.
            if (tag.equalsIgnoreCase("noLocalNotification")) {
                Log.i(TAG, LOG_PREFIX + "Ignore local notification for the notification with ID " + id + " (tag=" + tag + ")");
                UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "LocalNotificationReceivedInForeground", bundle.getString("userInfo"));
                RemoveFiredNotificationFromPreference(id);
                return;
            }
        }

        Intent unityIntent = new Intent(this, MeldelixUnityActivity.class);
        // Together these flags reuse a MeldelixUnityActivity already in the task and clear
        // whatever sits above it, rather than stacking a new one. That activity then receives the
        // tap as a new intent.
        unityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        unityIntent.setAction(getPackageName() + ".NOTIFICATION");
        unityIntent.setPackage(getPackageName());

        if (bundle.containsKey("userInfo")) {
            unityIntent.putExtra("userInfo", bundle.getString("userInfo"));
        }

        // The lambda needs an effectively final copy of id.
        final int finalId = id;
        RichNotificationDispatcher.dispatch(
            this,
            new BundleNotificationDataSource(bundle),
            unityIntent,
            LOG_PREFIX,
            () -> RemoveFiredNotificationFromPreference(finalId)
        );
    }

    /**
     * Copies the stored set before editing, because a set returned by getStringSet must not be
     * modified in place, and writes back only when the id was present. commit writes
     * synchronously, unlike the worker's apply.
     */
    private void RemoveFiredNotificationFromPreference(int notificationId) {
        SharedPreferences prefs = getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_MULTI_PROCESS);
        if (prefs != null) {
            Set<String> currentSet = new HashSet<>(prefs.getStringSet("localNotifID", new HashSet<>()));
            boolean removed = currentSet.remove(String.valueOf(notificationId));
            if (removed) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putStringSet("localNotifID", currentSet);
                editor.commit();
                Log.d(TAG, LOG_PREFIX + "Removed fired notification id=" + notificationId + " from pending preference set");
            }
        }
    }

    /** {@link RichNotificationDispatcher.NotificationDataSource} adapter for the Intent path. */
    private static final class BundleNotificationDataSource implements RichNotificationDispatcher.NotificationDataSource {
        private final Bundle bundle;

        BundleNotificationDataSource(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override public boolean has(String key) { return bundle.containsKey(key); }
        @Override public String getString(String key) { return bundle.getString(key); }
        @Override public String getString(String key, String fallback) { return bundle.getString(key, fallback); }
        /**
         * Bundle reads are typed, so an id stored as anything other than an int yields the
         * fallback.
         */
        @Override public int getInt(String key, int fallback) { return bundle.getInt(key, fallback); }
    }
}
