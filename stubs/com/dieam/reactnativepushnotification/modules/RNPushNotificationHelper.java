// Stands in for react-native-push-notification's notification helper (npm ships it as source only): posts the
// received title and message to the notification centre.
package com.dieam.reactnativepushnotification.modules;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Posts only the bundle's title and message; unlike the library, ignores keys such as color, sound
 * and actions and sets no intent to open the app on tap.
 */
public class RNPushNotificationHelper {
    private static final String CHANNEL_ID = "rn-push-notification-channel-id";
    private final Application context;

    public RNPushNotificationHelper(Application context) {
        this.context = context;
    }

    public void sendToNotificationCentre(Bundle bundle) {
        String message = bundle.getString("message");
        if (message == null) {
            // No message: nothing to show (a data-only push).
            return;
        }
        String title = bundle.getString("title");
        if (title == null) {
            title = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "rn-push-notification-channel", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true);
        int id;
        try {
            id = Integer.parseInt(bundle.getString("id"));
        } catch (NumberFormatException e) {
            id = (int) System.currentTimeMillis();
        }
        manager.notify(id, builder.build());
    }
}
