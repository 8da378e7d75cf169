/*
 * Shows a move notification for a game once a bitmap load for the user succeeds or fails. Each
 * callback tries three routes in order: an inline banner with a play action keyed on the game id
 * when one can be shown; a rich notification when initiateSubmitMove is set, built from the move's
 * custom properties and posted later by a nested listener; and otherwise a plain system
 * notification. The two callbacks differ only in passing the loaded bitmap or null.
 */
package com.meldelix.words2.appmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.game.domain.MoveInlineShowCriteria;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$13 implements Words2GameCenter.LoadBitmapCallback {
    final Words2GameCenter gameCenter;
    final User user;
    final String textTitle;
    final Intent contentIntent;
    final Uri localGameNotifSound;
    final Game game;
    /**
     * Selects the rich-notification route, but it is checked only after the banner route is ruled
     * out, so a banner wins even for submitted moves.
     */
    final boolean initiateSubmitMove;
    final Move move;
    final Intent secondaryIntent;
    final Words2UserPreferences userPrefs;
    final String textBody;
    
    Words2GameCenter$13(final Words2GameCenter gameCenter, final User user, final String textTitle, final Intent contentIntent, final Uri localGameNotifSound, final Game game, final boolean initiateSubmitMove, final Move move, final Intent secondaryIntent, final Words2UserPreferences userPrefs, final String textBody) {
        this.gameCenter = gameCenter;
        this.user = user;
        this.textTitle = textTitle;
        this.contentIntent = contentIntent;
        this.localGameNotifSound = localGameNotifSound;
        this.game = game;
        this.initiateSubmitMove = initiateSubmitMove;
        this.move = move;
        this.secondaryIntent = secondaryIntent;
        this.userPrefs = userPrefs;
        this.textBody = textBody;
    }
    
    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            // The play label is upper-cased with the default locale and used only when the
            // inline_notification_new flag is true; otherwise the banner has no labelled action.
            final String actionLabel = this.gameCenter.appContext.getResources().getBoolean(R.bool.inline_notification_new) ? this.gameCenter.appContext.getResources().getString(R.string.notifications_play).toUpperCase() : null;
            final InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, null, this.textTitle, null, actionLabel, this.contentIntent, this.localGameNotifSound);
            // The criteria is keyed on this game's id and attached before show().
            notification.setShowCriteria(new MoveInlineShowCriteria(this.game.getGameId()));
            notification.show();
            // Returning keeps a banner and a system notification from both appearing.
            return;
        }
        // Posting happens later, in the listener, once setupRichNotificationFor has set up the rich view from
        // the move's custom properties.
        if (this.initiateSubmitMove) {
            // A null bitmap is passed on, and only the $13$2 listener posts, so nothing is posted
            // if setup never completes.
            Words2GameCenter.setupRichNotificationFor(this.gameCenter, this.move.getCustomProperties(), null, this.textTitle, new Words2GameCenter$13$2(this));
            return;
        }
        // The body comes before the title here, the game id cast to int gives the notification id,
        // and the last argument is 0.
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.mContext, (int)this.game.getGameId(), R.drawable.notification_icon, null, this.textBody, this.textTitle, this.contentIntent, this.secondaryIntent, this.userPrefs.isNotificationVibrationEnabled(), this.localGameNotifSound, true, 0);
    }
    
    @Override
    public final void onSuccess(final Bitmap bitmap) {
        if (Words2InlineNotification.canShowInlineNotif()) {
            final String actionLabel = this.gameCenter.appContext.getResources().getBoolean(R.bool.inline_notification_new) ? this.gameCenter.appContext.getResources().getString(R.string.notifications_play).toUpperCase() : null;
            final InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, bitmap, this.textTitle, null, actionLabel, this.contentIntent, this.localGameNotifSound);
            notification.setShowCriteria(new MoveInlineShowCriteria(this.game.getGameId()));
            notification.show();
            return;
        }
        if (this.initiateSubmitMove) {
            // Same rich route as in onFailure, but with the loaded bitmap, and $13$1 as the
            // listener that posts.
            Words2GameCenter.setupRichNotificationFor(this.gameCenter, this.move.getCustomProperties(), bitmap, this.textTitle, new Words2GameCenter$13$1(this));
            return;
        }
        // Plain system notification carrying the loaded bitmap.
        this.gameCenter.mNotificationManager.postLocalNotification(this.gameCenter.mContext, (int)this.game.getGameId(), R.drawable.notification_icon, bitmap, this.textBody, this.textTitle, this.contentIntent, this.secondaryIntent, this.userPrefs.isNotificationVibrationEnabled(), this.localGameNotifSound, true, 0);
    }
}
