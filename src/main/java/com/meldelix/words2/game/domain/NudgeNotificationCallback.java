/*
 * Shows a nudge once its profile image load ends. Inside the app it uses an inline notification
 * when one can be shown, carrying title and message. Otherwise it posts a system notification
 * keyed by the game id with the click and dismiss intents. onSuccess and onFailure match except
 * that only onSuccess has a bitmap.
 */
package com.meldelix.words2.game.domain;


import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

final class NudgeNotificationCallback implements GameCenter.LoadBitmapCallback {
    final GameNotificationManager manager;
    final User user;
    final String title;
    final String message;
    final Intent contentIntent;
    final Uri soundUri;
    final Game game;
    final Intent dismissIntent;

    NudgeNotificationCallback(GameNotificationManager manager,User user, String title, String message, Intent contentIntent, Uri soundUri, Game game, Intent dismissIntent) {
        this.manager = manager;
        this.user = user;
        this.title = title;
        this.message = message;
        this.contentIntent = contentIntent;
        this.soundUri = soundUri;
        this.game = game;
        this.dismissIntent = dismissIntent;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        if (Words2InlineNotification.canShowInlineNotif()) {
            // The inline notification gets the title and message as two text lines, no action
            // label, and no show criteria.
            Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, bitmap, this.title, this.message, (String) null, this.contentIntent, this.soundUri).show();
            return;
        }
        // The id is the game id cast to int, the same key the move notification for this game
        // uses.
        this.manager.notificationManager.postLocalNotification(this.manager.application, (int) this.game.getGameId(), R.drawable.notification_icon, bitmap, this.title, this.message, this.contentIntent, this.dismissIntent, this.manager.rnSettingsManager.isVibrationEnabled(), this.soundUri, true, 0);
    }

    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, null, this.title, this.message, null, this.contentIntent, this.soundUri).show();
            return;
        }
        this.manager.notificationManager.postLocalNotification(this.manager.application, (int) this.game.getGameId(), R.drawable.notification_icon, (Bitmap) null, this.title, this.message, this.contentIntent, this.dismissIntent, this.manager.rnSettingsManager.isVibrationEnabled(), this.soundUri, true, 0);
    }
}
