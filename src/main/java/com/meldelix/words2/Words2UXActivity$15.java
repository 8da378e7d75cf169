/*
 * One-shot layout listener that sets the top edge of overlayBottom to the stored value after the
 * next layout pass. It then removes itself from that view's observer.
 */
package com.meldelix.words2;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$15 implements ViewTreeObserver.OnGlobalLayoutListener {

    final int top;

    final Words2UXActivity activity;

    Words2UXActivity$15(Words2UXActivity words2UXActivity, int i) {
        this.activity = words2UXActivity;
        this.top = i;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.activity.overlayBottom.setTop(this.top);
        UIUtils.removeOnGlobalLayoutListener(this.activity.overlayBottom.getViewTreeObserver(), this);
    }
}
