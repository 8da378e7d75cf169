/*
 * Gates the NotificationManager calls of "com.bugsnag" on
 * NotificationsBridge.isNotificationsEnabled. When that returns false, the notify, cancel or
 * cancel-all call is dropped silently, with no exception or log line beyond the trace, so the
 * caller cannot tell the action did not happen.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;

import com.safedk.android.utils.Logger;

public class BugSnagNotificationsBridge {

    public static void notificationManagerNotify(NotificationManager notificationManager, int id, Notification notification) {
        Logger.d("BugSnagNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/BugSnagNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;ILandroid/app/Notification;)V");
        if (NotificationsBridge.isNotificationsEnabled("com.bugsnag")) {
            notificationManager.notify(id, notification);
        }
    }

    public static void notificationManagerCancel(NotificationManager notificationManager, int id) {
        Logger.d("BugSnagNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/BugSnagNotificationsBridge;->notificationManagerCancel(Landroid/app/NotificationManager;I)V");
        if (NotificationsBridge.isNotificationsEnabled("com.bugsnag")) {
            // A refused cancel leaves visible any notification posted earlier while access was on.
            notificationManager.cancel(id);
        }
    }

    public static void notificationManagerCancelAll(NotificationManager notificationManager) {
        Logger.d("BugSnagNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/BugSnagNotificationsBridge;->notificationManagerCancelAll(Landroid/app/NotificationManager;)V");
        if (NotificationsBridge.isNotificationsEnabled("com.bugsnag")) {
            notificationManager.cancelAll();
        }
    }
}
