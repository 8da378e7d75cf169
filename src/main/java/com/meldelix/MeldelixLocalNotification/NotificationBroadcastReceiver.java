/*
 * Receives a fired local-notification broadcast, adds whether the app is in the foreground, and
 * hands it to a display path chosen by API level. On API 31 and above the extras become
 * WorkManager input for NotificationWorker. On API 26 to 30 the intent starts NotificationService
 * as a foreground service, and below 26 it starts the same service normally. A null context or
 * intent ends the call with only an error log.
 */
package com.meldelix.MeldelixLocalNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.meldelix.MeldelixUnityActivity.MeldelixUnityActivity;

import java.util.HashMap;
import java.util.Map;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NotifBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            Log.e(TAG, "local notification error : context/intent is null");
            return;
        }

        boolean isInForeground = MeldelixUnityActivity.isApplicationInForeground(context);
        // Added before routing so both the service and the worker can see it; the worker reads it
        // back as the text "true" or "false".
        intent.putExtra("isInForeground", isInForeground);

        Log.v(TAG, "onReceive (Context = " + context + ", intent = " + intent + ")");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Android 12+ (API 31): Use WorkManager
            Log.i(TAG, "SDK_INT=" + android.os.Build.VERSION.SDK_INT + " (>=31): routing to NotificationWorker via WorkManager, isInForeground=" + isInForeground);
            intent.setClass(context, NotificationWorker.class);
            // WorkManager takes Data rather than a Bundle, so the extras, including the foreground
            // flag just added, are copied over here.
            Data taskData = putBundleIntoData(intent.getExtras());
            OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInputData(taskData)
                .addTag("NOTIFICATION_WORKER_TAG")
                .build();
            WorkManager.getInstance(context).enqueue(req);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Android 8-11 (API 26-30): Use startForegroundService
            Log.i(TAG, "SDK_INT=" + android.os.Build.VERSION.SDK_INT + " (>=26, <31): routing to NotificationService via startForegroundService, isInForeground=" + isInForeground);
            intent.setClass(context, NotificationService.class);
            context.startForegroundService(intent);
        } else {
            // Android < 8 (API < 26): Use startService
            Log.i(TAG, "SDK_INT=" + android.os.Build.VERSION.SDK_INT + " (<26): routing to NotificationService via startService, isInForeground=" + isInForeground);
            intent.setClass(context, NotificationService.class);
            context.startService(intent);
        }
    }

    private Data putBundleIntoData(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        // Each value is stored as its toString() text and a null value as the empty string. An int
        // id of 7 therefore becomes "7", and the worker has to parse it back.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, value != null ? value.toString() : "");
        }
        Log.d(TAG, "putBundleIntoData converted " + map.size() + " bundle extras to WorkManager Data, keys=" + map.keySet());
        return new Data.Builder().putAll(map).build();
    }
}
