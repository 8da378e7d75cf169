/*
 * Shows the activity's tooltip after the next global layout pass. The tooltip is raised above its
 * siblings, attached to the stored anchor view and animated in. The listener then unregisters so
 * this runs only once.
 */
package com.meldelix.words2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$16 implements ViewTreeObserver.OnGlobalLayoutListener {

    final View anchorView;

    final Words2UXActivity activity;

    Words2UXActivity$16(Words2UXActivity words2UXActivity, View view) {
        this.activity = words2UXActivity;
        this.anchorView = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.activity.tooltipView.bringToFront();
        this.activity.tooltipView.attachToView(this.anchorView);
        this.activity.tooltipView.animateIn();
        UIUtils.removeOnGlobalLayoutListener(this.activity.tooltipView.getViewTreeObserver(), this);
    }
}
