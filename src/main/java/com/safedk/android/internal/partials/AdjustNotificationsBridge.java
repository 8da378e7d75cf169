/*
 * Forwards both NotificationManager.notify overloads only when
 * NotificationsBridge.isNotificationsEnabled("com.adjust") is true, after logging a debug line.
 * When it is false the call is dropped silently: nothing is posted, nothing is thrown, and the
 * void return gives the caller no sign.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;

import com.safedk.android.utils.Logger;

public class AdjustNotificationsBridge {

    public static void notificationManagerNotify(NotificationManager targetInstance, int id, Notification notification) {
        Logger.d("AdjustNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AdjustNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;ILandroid/app/Notification;)V");
        if (NotificationsBridge.isNotificationsEnabled("com.adjust")) {
            targetInstance.notify(id, notification);
        }
    }

    /**
     * tag and id together identify the notification, so a later call with the same pair replaces
     * it; while gated, an existing one is neither posted nor replaced.
     */
    public static void notificationManagerNotify(NotificationManager targetInstance, String tag, int id, Notification notification) {
        Logger.d("AdjustNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AdjustNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;Ljava/lang/String;ILandroid/app/Notification;)V");
        if (NotificationsBridge.isNotificationsEnabled("com.adjust")) {
            targetInstance.notify(tag, id, notification);
        }
    }
}
