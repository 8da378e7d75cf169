/*
 * One-shot layout listener: after the next global layout pass it sets the bottom edge of
 * overlayTop to the stored value. It then unregisters itself so later layouts do not apply it
 * again.
 */
package com.meldelix.words2;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$14 implements ViewTreeObserver.OnGlobalLayoutListener {

    final int bottom;

    final Words2UXActivity activity;

    Words2UXActivity$14(Words2UXActivity words2UXActivity, int i) {
        this.activity = words2UXActivity;
        this.bottom = i;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.activity.overlayTop.setBottom(this.bottom);
        UIUtils.removeOnGlobalLayoutListener(this.activity.overlayTop.getViewTreeObserver(), this);
    }
}
