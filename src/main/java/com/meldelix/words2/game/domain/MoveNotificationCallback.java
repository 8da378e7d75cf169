/*
 * Delivers a move notification once the image load ends, choosing one of three forms in priority
 * order. These are an in-app inline notification when one can be shown, a rich notification built
 * from the played word and score when richEnabled is set, and otherwise a standard system
 * notification. All state is fixed at construction by
 * GameNotificationManager.handleMoveNotification. The callback reaches back into that manager's
 * package-visible fields for the notification manager, rich config, application and vibration
 * setting. onFailure mirrors onSuccess, except that it has no bitmap and its rich branch posts
 * through postInlineFallback.
 */
package com.meldelix.words2.game.domain;


import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.richnotifications.ui.RichNotificationData;
import com.meldelix.words2.richnotifications.RichNotificationView;
import com.meldelix.words2.richnotifications.ui.YourTurnRichNotifView;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;

import org.json.JSONObject;

final class MoveNotificationCallback implements GameCenter.LoadBitmapCallback {
    final GameNotificationManager manager;
    final User user;
    final String message;
    final Intent contentIntent;
    final Uri soundUri;
    final long gameId;
    /**
     * True only when moveObject was parsed with a non-empty word_played, so the rich branches can
     * read moveObject without a null check.
     */
    final boolean richEnabled;
    final JSONObject moveObject;
    final String title;
    final Intent dismissIntent;

    MoveNotificationCallback(GameNotificationManager manager,User user, String message, Intent contentIntent, Uri soundUri, long gameId, boolean richEnabled, JSONObject moveObject, String title, Intent dismissIntent) {
        this.manager = manager;
        this.user = user;
        this.message = message;
        this.contentIntent = contentIntent;
        this.soundUri = soundUri;
        this.gameId = gameId;
        this.richEnabled = richEnabled;
        this.moveObject = moveObject;
        this.title = title;
        this.dismissIntent = dismissIntent;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        InlineNotification moveNotification;
        if (Words2InlineNotification.canShowInlineNotif()) {
            // The action label is the upper-cased "play" string only when the
            // inline_notification_new flag is true; otherwise null is passed.
            moveNotification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, bitmap, this.message, null, this.manager.context.getResources().getBoolean(R.bool.inline_notification_new) ? this.manager.context.getResources().getString(R.string.notifications_play).toUpperCase() : null, this.contentIntent, this.soundUri);
            // The show criteria carry the game id, so the inline notification can be judged
            // against the game on screen.
            moveNotification.setShowCriteria(new MoveInlineShowCriteria(this.gameId));
            moveNotification.show();
            return;
        } else if (this.richEnabled) {
            GameNotificationManager gameNotificationManager = this.manager;
            JSONObject finalMoveObject = this.moveObject;
            String finalMessage = this.message;
            long finalGameId = this.gameId;
            String finalTitle = this.title;
            Intent finalIntent = this.contentIntent;
            Intent finalDismissIntent = this.dismissIntent;
            Uri finalSoundUri = this.soundUri;
            MoveNotificationCallback self = this;
            HashMap extendedProperties = new HashMap();
            // For a move {"word_played":"QUIZ","word_points":22}, the view receives score 22 and
            // word "QUIZ"; optInt and optString give 0 and "" when a key is missing.
            extendedProperties.put("SCORE_DISPLAYED_KEY", finalMoveObject.optInt("word_points"));
            extendedProperties.put("WORD_DISPLAYED_KEY", finalMoveObject.optString("word_played"));
            // Both the background image and the layout type come from rich config entry 1.
            RichNotificationData data = RichNotificationData.builder().setContentText(finalMessage).setBackgroundUrl(gameNotificationManager.richNotificationConfig.getBackgroundImgUrl(1)).setLayoutType(gameNotificationManager.richNotificationConfig.getLayoutTypeById(1)).setSmallIcon(bitmap).setExtendedProperties(extendedProperties).build();
            // View setup reports back through the lambda, and only then is the notification posted
            // with the generated views.
            new YourTurnRichNotifView().setupView(gameNotificationManager.application, data, viewsGenerated -> self.postRichNotification(finalGameId,finalTitle,finalMessage,finalIntent,finalDismissIntent,finalSoundUri,viewsGenerated));
            return;
        } else {
            // Uses the game id, cast to int, as the notification id, unlike the URL-hash id of the
            // misc path; the dismiss intent is passed here, unlike on that path.
            this.manager.notificationManager.postLocalNotification(this.manager.application, (int) this.gameId, R.drawable.notification_icon, bitmap, this.title, this.message, this.contentIntent, this.dismissIntent, this.manager.rnSettingsManager.isVibrationEnabled(), this.soundUri, true, 0);
            return;
        }
    }

    /**
     * Posts with no bitmap; the loaded image has already been set as the small icon inside the
     * rich view data.
     */
    private void postRichNotification(long finalGameId, String finalTitle,String finalMessage,Intent finalIntent, Intent finalDismissIntent, Uri finalSoundUri, RichNotificationView viewsGenerated) {
        this.manager.notificationManager.postLocalNotification(
                this.manager.application,
                (int) finalGameId,
                R.drawable.notification_icon,
                (Bitmap) null,
                finalTitle,
                finalMessage,
                finalIntent,
                finalDismissIntent, this.manager.rnSettingsManager.isVibrationEnabled(),
                finalSoundUri,
                true,
                0,
                viewsGenerated.getContentView(),
                viewsGenerated.getExpandedContentView());
    }

    @Override
    public final void onFailure() {
        if (Words2InlineNotification.canShowInlineNotif()) {
            InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), this.user, null, this.message, null, this.manager.context.getResources().getBoolean(R.bool.inline_notification_new) ? this.manager.context.getResources().getString(R.string.notifications_play).toUpperCase() : null, this.contentIntent, this.soundUri);
            notification.setShowCriteria(new MoveInlineShowCriteria(this.gameId));
            notification.show();
            return;
        } else if (richEnabled) {
            GameNotificationManager gameNotificationManager = this.manager;
            JSONObject finalMoveObject = this.moveObject;
            long finalGameId = this.gameId;
            Intent finalIntent = this.contentIntent;
            Intent finalDismissIntent = this.dismissIntent;
            Uri finalSoundUri = this.soundUri;
            MoveNotificationCallback self = this;
            HashMap extendedProperties = new HashMap();
            extendedProperties.put("SCORE_DISPLAYED_KEY", finalMoveObject.optInt("word_points"));
            extendedProperties.put("WORD_DISPLAYED_KEY", finalMoveObject.optString("word_played"));
            RichNotificationData data = RichNotificationData.builder().setContentText(this.message).setBackgroundUrl(gameNotificationManager.richNotificationConfig.getBackgroundImgUrl(1)).setLayoutType(gameNotificationManager.richNotificationConfig.getLayoutTypeById(1)).setSmallIcon( null).setExtendedProperties(extendedProperties).build();
            new YourTurnRichNotifView().setupView(gameNotificationManager.application, data, viewsGenerated -> {
                self.postInlineFallback(finalGameId, finalIntent, finalDismissIntent, finalSoundUri, viewsGenerated);
            });
        } else {
            this.manager.notificationManager.postLocalNotification(this.manager.application, (int) this.gameId, R.drawable.notification_icon, (Bitmap) null, this.title, this.message, this.contentIntent, this.dismissIntent, this.manager.rnSettingsManager.isVibrationEnabled(), this.soundUri, true, 0);
            return;
        }
    }

    /**
     * Posts a system notification with the generated rich views through the overload that takes no
     * bitmap, title or message.
     */
    private void postInlineFallback(long finalGameId, Intent finalIntent, Intent finalDismissIntent, Uri finalSoundUri, RichNotificationView viewsGenerated) {
        this.manager.notificationManager.postLocalNotification(this.manager.application, (int) finalGameId, R.drawable.notification_icon, finalIntent, finalDismissIntent, this.manager.rnSettingsManager.isVibrationEnabled(), finalSoundUri, true, 0, viewsGenerated.getContentView(), viewsGenerated.getExpandedContentView());
    }
}
