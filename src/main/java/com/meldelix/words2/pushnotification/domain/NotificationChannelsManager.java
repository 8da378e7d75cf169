package com.meldelix.words2.pushnotification.domain;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.meldelix.MeldelixLocalNotification.RichNotificationDispatcher;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Registers the app's notification channels at start-up (Android O and later): the "all" channel
 * the game's notifications post to by default, and the rich notifications' channel.
 */
@Singleton
public class NotificationChannelsManager {
    public static final String DEFAULT_CHANNEL_ID = "all";

    private final Context context;

    @Inject
    public NotificationChannelsManager(@Named("application_context") Context context) {
        this.context = context;
    }

    public void initialize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(DEFAULT_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        RichNotificationDispatcher.createNotificationChannel(context);
    }
}
