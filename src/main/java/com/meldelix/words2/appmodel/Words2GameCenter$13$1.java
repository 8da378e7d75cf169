/*
 * Completes the rich move notification on the success path: once the rich view reports it is
 * ready, its collapsed and expanded views are posted as a system notification.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.words2.richnotifications.RichNotificationView;
import com.meldelix.words2.richnotifications.RichNotificationView.SetupRichNotifListener;
import com.meldelix.wwf2.free.R;

/**
 * Posts the rich notification for the success path once its views are ready. The loaded bitmap
 * reaches the view through setupRichNotificationFor.
 */
final class Words2GameCenter$13$1 implements RichNotificationView.SetupRichNotifListener {
    /**
     * Holds the context, game id, intents, sound and vibration setting that were captured when the
     * bitmap load began.
     */
    final Words2GameCenter$13 bitmapCallback;

    Words2GameCenter$13$1(final Words2GameCenter$13 bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }
    
    @Override
    public final void onComplete(final RichNotificationView richNotificationView) {
        // This overload takes the content and expanded views instead of a bitmap and texts; the
        // game id cast to int stays the notification id.
        this.bitmapCallback.gameCenter.mNotificationManager.postLocalNotification(this.bitmapCallback.gameCenter.mContext, (int)this.bitmapCallback.game.getGameId(), R.drawable.notification_icon, this.bitmapCallback.contentIntent, this.bitmapCallback.secondaryIntent, this.bitmapCallback.userPrefs.isNotificationVibrationEnabled(), this.bitmapCallback.localGameNotifSound, true, 0, richNotificationView.getContentView(), richNotificationView.getExpandedContentView());
    }
}
