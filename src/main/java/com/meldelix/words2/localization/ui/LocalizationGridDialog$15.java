package com.meldelix.words2.localization.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Run once the info icon is laid out: its parent passes touches in the whole parent area on to
 * the small icon, so the icon is easy to tap.
 */
final class LocalizationGridDialog$15 implements Runnable
{
    final LocalizationGridDialog outerDialog;
    final View infoIconLayout;

    LocalizationGridDialog$15(final LocalizationGridDialog outerDialog, final View infoIconLayout) {
        this.outerDialog = outerDialog;
        this.infoIconLayout = infoIconLayout;
    }

    @Override
    public final void run() {
        if (this.outerDialog.fastModeInfoIcon == null) {
            return;
        }
        final Rect touchArea = new Rect(0, 0, this.infoIconLayout.getWidth(), this.infoIconLayout.getHeight());
        this.infoIconLayout.setTouchDelegate(new TouchDelegate(touchArea, this.outerDialog.fastModeInfoIcon));
    }
}
