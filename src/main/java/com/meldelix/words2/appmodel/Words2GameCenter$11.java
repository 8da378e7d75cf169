/*
 * Shows a chat notification once a bitmap load for the user succeeds or fails. Both callbacks
 * choose the same way: when an inline notification can be shown, a banner is built in the current
 * activity with an optional view action and a show criteria keyed on this game's id; otherwise a
 * system notification is posted through the game center's notification manager. The two paths
 * differ only in passing the loaded bitmap or null as the picture.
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
import com.meldelix.words2.inlinenotifications.criteria.GWFChatInlineShowCriteria;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$11 implements Words2GameCenter.LoadBitmapCallback {
    /**
     * All values are captured at construction, so either callback can build the notification
     * whenever the load completes.
     */
    final Words2GameCenter gameCenter;
    final User user;
    final String textTitle;
    final Intent contentIntent;
    final Uri chatSound;
    final Game game;
    final String textBody;
    final Intent secondaryIntent;
    final Words2UserPreferences userPrefs;
    
    Words2GameCenter$11(final Words2GameCenter gameCenter, final User user, final String textTitle, final Intent contentIntent, final Uri chatSound, final Game game, final String textBody, final Intent secondaryIntent, final Words2UserPreferences userPrefs) {
        this.gameCenter = gameCenter;
        this.user = user;
        this.textTitle = textTitle;
        this.contentIntent = contentIntent;
        this.chatSound = chatSound;
        this.game = game;
        this.textBody = textBody;
        this.secondaryIntent = secondaryIntent;
        this.userPrefs = userPrefs;
    }
    
    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            // The action label is set only when the inline_notification_new flag is true;
            // otherwise null is passed and the banner has no labelled action.
            final String actionLabel = this.gameCenter.appContext.getResources().getBoolean(R.bool.inline_notification_new) ? this.gameCenter.appContext.getResources().getString(R.string.chat_inline_notifications_view) : null;
            final Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, null, this.textTitle, null, actionLabel, this.contentIntent, this.chatSound);
            // The criteria is attached before show(), so it is already in place when the banner is
            // shown.
            notification.setShowCriteria(new GWFChatInlineShowCriteria(this.game.getGameId()));
            notification.show();
            // Returning here means a banner and a system notification are never both produced for
            // one message.
            return;
        }
        // The int cast keeps the low 32 bits of the game id, which serves as the notification id.
        // textBody comes before textTitle here, the reverse of Words2GameCenter$12, and the last
        // argument is 1 rather than 0.
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.mContext, (int)this.game.getGameId(), R.drawable.notification_icon, null, this.textBody, this.textTitle, this.contentIntent, this.secondaryIntent, this.userPrefs.isNotificationVibrationEnabled(), this.chatSound, true, 1);
    }
    
    @Override
    public final void onSuccess(final Bitmap bitmap) {
        if (Words2InlineNotification.canShowInlineNotif()) {
            final String actionLabel = this.gameCenter.appContext.getResources().getBoolean(R.bool.inline_notification_new) ? this.gameCenter.appContext.getResources().getString(R.string.chat_inline_notifications_view) : null;
            final Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, bitmap, this.textTitle, null, actionLabel, this.contentIntent, this.chatSound);
            notification.setShowCriteria(new GWFChatInlineShowCriteria(this.game.getGameId()));
            notification.show();
            return;
        }
        // Same call as onFailure, with the loaded bitmap in place of null.
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.mContext, (int)this.game.getGameId(), R.drawable.notification_icon, bitmap, this.textBody, this.textTitle, this.contentIntent, this.secondaryIntent, this.userPrefs.isNotificationVibrationEnabled(), this.chatSound, true, 1);
    }
}
