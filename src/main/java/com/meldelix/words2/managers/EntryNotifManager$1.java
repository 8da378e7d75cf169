/*
 * Holds everything one entry notification needs while a friend's picture loads, then hands it all
 * to EntryNotifManager.showInline. Both outcomes end in the same showInline call and differ only
 * in the bitmap argument, so showInline runs however the load ends.
 */
package com.meldelix.words2.managers;

import android.content.Intent;
import android.graphics.Bitmap;

import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.user.data.User;

/**
 * Shows the entry notification once the friend's picture has loaded; without the picture when it
 * could not be loaded.
 */
final class EntryNotifManager$1 implements Words2GameCenter.LoadBitmapCallback {
    /**
     * These references are captured when the load starts, so the callback uses the values of that
     * moment whenever the load finishes.
     */
    final EntryNotifManager manager;
    final String notifTitle;
    final String notifText;
    final Intent onClickIntent;
    final User notifUser;
    final String notifType;
    final String zTrackLabel;

    EntryNotifManager$1(EntryNotifManager manager, String notifTitle, String notifText, Intent onClickIntent,
                        User notifUser, String notifType, String zTrackLabel) {
        this.manager = manager;
        this.notifTitle = notifTitle;
        this.notifText = notifText;
        this.onClickIntent = onClickIntent;
        this.notifUser = notifUser;
        this.notifType = notifType;
        this.zTrackLabel = zTrackLabel;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // The loaded bitmap is passed through as it is; no scaling happens here.
        manager.showInline(bitmap, notifTitle, notifText, onClickIntent, notifUser, notifType, zTrackLabel);
    }

    @Override
    public final void onFailure() {
        // A null bitmap marks the failure case, so showInline has to accept a missing picture.
        manager.showInline(null, notifTitle, notifText, onClickIntent, notifUser, notifType, zTrackLabel);
    }
}
