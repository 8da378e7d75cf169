/*
 * Turns one chat message into a system Notification through a single static method, keeping
 * nothing between calls. It fixes the channel, time, icon, title and text first, then adds the
 * avatar, sound, tap action and swipe action only for arguments that are not null, and builds once
 * at the end.
 */
package com.meldelix.words2.conversation.domain;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

/**
 * Builds the system notification for a conversation message: the opponent's name over the text,
 * the avatar as large icon, the launch intent on tap and the dismiss broadcast on swipe.
 */
public class ConversationNotificationBuilder {

    /**
     * Fallback channel id; on Android versions with notification channels, a channel with this id
     * has to exist for notifications posted to it to show.
     */
    private static final String DEFAULT_CHANNEL_ID = "all";

    /**
     * A null channel id posts to the channel all other notifications use.
     */
    public static Notification createChatNotification(User opponent, String text, Intent launchIntent, Uri soundUri,
                                                      Bitmap avatar, Intent dismissIntent, String channelId) {
        Context context = Words2Application.getInstance();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                channelId != null ? channelId : DEFAULT_CHANNEL_ID);

        // Auto-cancel removes the notification once tapped; the big-text style shows the whole
        // message when expanded, where plain content text is cut to one line. A null opponent
        // leaves the title empty.
        builder.setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(opponent != null ? opponent.getDisplayName() : null)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);

        if (avatar != null) {
            builder.setLargeIcon(avatar);
        }
        if (soundUri != null) {
            builder.setSound(soundUri);
        }
        if (launchIntent != null) {
            // The request code is the current time cast to int, keeping its low 32 bits, so
            // separate messages get separate PendingIntents and FLAG_UPDATE_CURRENT does not
            // rewrite an earlier notification's extras; calls in the same millisecond share one.
            // ONE_SHOT lets it fire once.
            builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), launchIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (dismissIntent != null) {
            builder.setDeleteIntent(PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), dismissIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
