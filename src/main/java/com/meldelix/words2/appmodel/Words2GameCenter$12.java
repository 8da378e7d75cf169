/*
 * Shows a notification with title and body once a bitmap load for the user finishes, using an
 * inline banner when one can be shown and a system notification otherwise. Unlike the chat
 * callback, the banner receives the body text, has no action label and gets no show criteria.
 */
package com.meldelix.words2.appmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$12 implements Words2GameCenter.LoadBitmapCallback {
    /**
     * Captured at construction so either callback can build the notification whenever the load
     * completes.
     */
    final Words2GameCenter gameCenter;
    final User user;
    final String textTitle;
    final String textBody;
    final Intent contentIntent;
    final Uri chatSound;
    final Game game;
    final Intent secondaryIntent;
    final Words2UserPreferences userPrefs;
    
    Words2GameCenter$12(final Words2GameCenter gameCenter, final User user, final String textTitle, final String textBody, final Intent contentIntent, final Uri chatSound, final Game game, final Intent secondaryIntent, final Words2UserPreferences userPrefs) {
        this.gameCenter = gameCenter;
        this.user = user;
        this.textTitle = textTitle;
        this.textBody = textBody;
        this.contentIntent = contentIntent;
        this.chatSound = chatSound;
        this.game = game;
        this.secondaryIntent = secondaryIntent;
        this.userPrefs = userPrefs;
    }
    
    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            // The banner is built and shown in a single chained call, with the bitmap slot left
            // null because the load failed.
            Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, null, this.textTitle, this.textBody, null, this.contentIntent, this.chatSound).show();
            // Returning skips the system notification, so only one of the two is produced.
            return;
        }
        // The int cast keeps the low 32 bits of the game id for the notification id; the title
        // comes before the body and the last argument is 0.
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.mContext, (int)this.game.getGameId(), R.drawable.notification_icon, null, this.textTitle, this.textBody, this.contentIntent, this.secondaryIntent, this.userPrefs.isNotificationVibrationEnabled(), this.chatSound, true, 0);
    }
    
    @Override
    public final void onSuccess(final Bitmap bitmap) {
        if (Words2InlineNotification.canShowInlineNotif()) {
            Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, bitmap, this.textTitle, this.textBody, null, this.contentIntent, this.chatSound).show();
            return;
        }
        // Same as onFailure, with the loaded bitmap as the picture.
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.mContext, (int)this.game.getGameId(), R.drawable.notification_icon, bitmap, this.textTitle, this.textBody, this.contentIntent, this.secondaryIntent, this.userPrefs.isNotificationVibrationEnabled(), this.chatSound, true, 0);
    }
}
