package com.meldelix.words2.game.domain;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

/**
 * Shows a nudge as an inline banner in the current activity or as a system notification. The
 * system notification's id is the game id cast to int, so it replaces any earlier notification for
 * that game, including a move notification.
 */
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
            Activity activity = Words2Application.getInstance().getCurrentActivity();
            User playerInfo = this.user;
            String str = this.title;
            String str2 = this.message;
            Intent intent = this.contentIntent;
            Uri uri = this.soundUri;
            // Unlike move banners, this banner has no action label and no show criteria.
            Words2InlineNotification.makeInlineNotif(activity, playerInfo, bitmap, str, str2, (String) null, intent, uri).show();
            return;
        }
        this.manager.notificationManager.postLocalNotification(this.manager.application, (int) this.game.getGameId(), R.drawable.notification_icon, bitmap, this.title, this.message, this.contentIntent, this.dismissIntent, this.manager.rnSettingsManager.isVibrationEnabled(), this.soundUri, true, 0);
    }

    @Override
    public final void onFailure() {
        // Same as onSuccess, but without an image.
        if (Words2InlineNotification.canShowInlineNotif()) {
            Activity activity = Words2Application.getInstance().getCurrentActivity();
            User playerInfo = this.user;
            String str = this.title;
            String str2 = this.message;
            Intent intent = this.contentIntent;
            Uri uri = this.soundUri;
            Words2InlineNotification.makeInlineNotif(activity, playerInfo, null, str, str2, null, intent, uri).show();
            return;
        }
        this.manager.notificationManager.postLocalNotification(this.manager.application, (int) this.game.getGameId(), R.drawable.notification_icon, (Bitmap) null, this.title, this.message, this.contentIntent, this.dismissIntent, this.manager.rnSettingsManager.isVibrationEnabled(), this.soundUri, true, 0);
    }
}
