/*
 * Builds and posts system notifications through NotificationManagerCompat. The
 * postLocalNotification overloads fill in defaults and pass along a chain: one wraps raw intents
 * in PendingIntents, one builds with NotificationCompat.Builder, and the last picks an id and
 * posts. The "unique_notifications" feature flag decides whether notifCode is the posted id and
 * whether clearing one code clears everything. Runtime or security exceptions from the system
 * service are passed to the application's caughtException instead of propagating.
 */
package com.meldelix.wwf3.inlinenotifications.domain;

import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.words2.features.domain.IFeatureManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * One injected instance; the clear methods and displayChatNotification use the stored application
 * context, while posting uses the caller's context.
 */
@Singleton
public final class NotificationManager implements INotificationManager {

    private IFeatureManager featureManager;
    private Context appContext;

    @Inject
    NotificationManager(IFeatureManager featureManager, @Named("application_context") Context context) {
        this.featureManager = featureManager;
        this.appContext = context;
    }

    @Override
    public void postLocalNotification(Context context, int notifCode, int smallIcon, CharSequence tickerText,
                                      CharSequence contentText, Intent deepLinkIntent,
                                      boolean playSound, Uri uri, boolean cancelOnClick) {
        // No large icon, no delete intent, default priority.
        this.postLocalNotification(context, notifCode, smallIcon, null,
                tickerText, contentText, deepLinkIntent, null,
                        playSound, uri, cancelOnClick, Notification.PRIORITY_DEFAULT);
    }

    @Override
    public void postLocalNotification(Context context, int notifCode, int smallIconId, Bitmap largeIconBitmap,
                                      CharSequence tickerText, CharSequence contentText, Intent deepLinkIntent,
                                      Intent deleteIntent, boolean playSound, Uri uri, boolean cancelOnClick,
                                      int priority) {
        // Resolves to the Intent overload with both custom views null.
        this.postLocalNotification(context, notifCode, smallIconId, largeIconBitmap,
                tickerText, contentText, deepLinkIntent, deleteIntent,
                playSound, uri, cancelOnClick, priority, null, null);
    }

    @Override
    public void postLocalNotification(Context context, int notifCode, int smallIcon, Bitmap largeIconBitmap,
                                      CharSequence tickerText, CharSequence contentText, PendingIntent deepLinkIntent,
                                      PendingIntent deleteIntent, boolean playSound, Uri uri, boolean cancelOnClick,
                                      int priority) {
        // Resolves to the PendingIntent overload with both custom views null.
        this.postLocalNotification(context, notifCode, smallIcon, largeIconBitmap,
                tickerText, contentText, deepLinkIntent, deleteIntent,
                        playSound, uri, cancelOnClick, priority, null, null);
    }

    /**
     * Creates and posts a local notification to the user's notification shade.
     */
    @Override
    public void postLocalNotification(Context context, int notifCode, int smallIcon, Intent clickIntent,
                                      Intent deleteIntent, boolean sound, Uri uri, boolean cancelOnClick,
                                      int priority, RemoteViews smallContentView, RemoteViews largeContentView) {
        // Empty title and text, so the content comes from the custom views.
        this.postLocalNotification(context, notifCode, smallIcon, null, "", "",
                clickIntent, deleteIntent, sound, uri, cancelOnClick, priority, smallContentView, largeContentView);
    }

    @Override
    public void postLocalNotification(Context context, int notifCode, int smallIconId, Bitmap bitmap,
                                      CharSequence tickerText, CharSequence contentText, Intent deepLinkIntent,
                                      Intent deleteIntent, boolean playSound, Uri uri, boolean cancelOnClick,
                                      int priority, RemoteViews collapsedContentView,
                                      RemoteViews expandedContentView) {
        // The request code is the clock truncated to int, so calls in different milliseconds get
        // distinct PendingIntents and FLAG_UPDATE_CURRENT does not overwrite an earlier one's
        // extras. FLAG_ONE_SHOT lets each fire once.
        final PendingIntent clickIntent = deepLinkIntent != null ? PendingIntent.getActivity(context,
                (int) System.currentTimeMillis(), deepLinkIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT) : null;
        // Wrapped as a broadcast, so deleteIntent has to target a receiver.
        final PendingIntent deletePendingIntent = deleteIntent != null ? PendingIntent.getBroadcast(context,
                (int) System.currentTimeMillis(), deleteIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT) : null;
        this.postLocalNotification(context, notifCode, smallIconId, bitmap, tickerText,
                contentText, clickIntent, deletePendingIntent, playSound, uri, cancelOnClick, priority,
                        collapsedContentView, expandedContentView);
    }

    @Override
    public void postLocalNotification(Context context, int notifCode, int smallIconId, Bitmap largeIconBitmap,
                                      CharSequence tickerText, CharSequence contentText, PendingIntent deepLinkIntent,
                                      PendingIntent deleteIntent, boolean playSound, Uri uri, boolean cancelOnClick,
                                      int priority, RemoteViews collapsedContentView,
                                      RemoteViews expandedContentView) {
        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "all");
        // playSound only turns on default vibration; an actual sound comes from uri alone, so true
        // with a null uri vibrates silently.
        final int defaultOptions = playSound ? NotificationCompat.DEFAULT_VIBRATE : 0;

        // BigTextStyle lets long content text expand; the ticker text becomes the title.
        notificationBuilder.setWhen(System.currentTimeMillis())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                .setPriority(priority)
                .setDefaults(defaultOptions)
                .setAutoCancel(cancelOnClick)
                .setContentTitle(tickerText)
                .setContentText(contentText)
                .setSmallIcon(smallIconId);

        if (uri != null) {
            notificationBuilder.setSound(uri);
        }

        if (deepLinkIntent != null) {
            notificationBuilder.setContentIntent(deepLinkIntent);
        }

        if (deleteIntent != null) {
            notificationBuilder.setDeleteIntent(deleteIntent);
        }

        if (collapsedContentView == null) {
            // without a custom layout, show the large icon
            notificationBuilder.setLargeIcon(largeIconBitmap); // note: if passed as null, the large icon will not be used
        } else {
            //using custom layout needs setCustomHeadsUpContentView & setCustomContentView
            // beware: large icon wont be supported here when using custom layout
            notificationBuilder.setCustomContentView(collapsedContentView);
            notificationBuilder.setCustomHeadsUpContentView(collapsedContentView);
        }
        // The expanded view is set regardless of whether a collapsed view was given.
        if (expandedContentView != null) {
            notificationBuilder.setCustomBigContentView(expandedContentView);
        }
        this.postLocalNotification(context, notifCode, notificationBuilder.build());
    }

    @Override
    public void postLocalNotification(Context context, int notifCode, Notification notification) {
        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // use the same ID when posting unless SDK supports stacked notifications
        int id = notifCode;

        // Below API 24 this clears all of the app's notifications, so only the newest stays, and
        // notifCode remains the id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Remove the prior notification to avoid duplicates
            clearLocalNotifications();
        } else if (!featureManager.isActive("unique_notifications")) {
            // From API 24, with unique_notifications off, the time-based id makes each post a new
            // entry; notifCode is not used as the id.
            id = (int) System.currentTimeMillis();

        }
        // A RuntimeException from notify is reported to the application instead of crashing the
        // caller.
        try {
            manager.notify(id, notification);
        } catch (RuntimeException re) {
            BaseApplication.getInstance().caughtException(re);
        }
    }

    @Override
    public void clearLocalNotifications() {
        final NotificationManagerCompat manager = NotificationManagerCompat.from(appContext);
        try {
            manager.cancelAll();
        } catch (SecurityException e) {
            BaseApplication.getInstance().caughtException(e);
        }
    }

    @Override
    public void clearLocalNotification(int notifCode) {
        final NotificationManagerCompat manager = NotificationManagerCompat.from(appContext);

        // With the flag off, posts on API 24 and later carry clock-derived ids rather than
        // notifCode, so this clears every notification instead.
        if (!featureManager.isActive("unique_notifications")) {
            clearLocalNotifications();
            return;
        }

        // Cancel the notification only if unique_notifications is active
        try {
            manager.cancel(notifCode);
        } catch (SecurityException e) {
            BaseApplication.getInstance().caughtException(e);
        }
    }

    /**
     * Posts a chat notification under the conversation's tag and the game's id, so a newer message
     * of the same conversation replaces the older one.
     */
    @Override
    public void displayChatNotification(String tag, com.meldelix.words2.game.data.Game game, Notification notification,
                                        long gameId, String applicationName) {
        final NotificationManagerCompat manager = NotificationManagerCompat.from(appContext);
        try {
            // The tag and id together pick the slot; the cast keeps the low 32 bits of gameId.
            manager.notify(tag, (int) gameId, notification);
        } catch (RuntimeException re) {
            BaseApplication.getInstance().caughtException(re);
        }
    }
}
