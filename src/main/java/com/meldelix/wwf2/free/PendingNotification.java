package com.meldelix.wwf2.free;

import android.graphics.Bitmap;

import com.meldelix.words2.eventchallenge.EventChallengeManager;

/**
 * An inline notification held back while the UI can't show it, with its already loaded image.
 */
public final class PendingNotification {
    public final EventChallengeManager manager;
    public final String title;
    public final String subtitle;
    public final Bitmap bitmap;
    public final Runnable onAccept;
    public final Runnable onDismiss;

    public PendingNotification(EventChallengeManager manager, String title, String subtitle, Bitmap bitmap, Runnable onAccept, Runnable onDismiss) {
        this.manager = manager;
        this.title = title;
        this.subtitle = subtitle;
        this.bitmap = bitmap;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
    }
}
