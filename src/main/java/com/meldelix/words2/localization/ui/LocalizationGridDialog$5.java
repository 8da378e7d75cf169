/*
 * Animation listener for one tooltip animation; shouldBeVisible says whether that animation
 * reveals or hides the tooltip. Revealing at the start lets the grow animation be seen from its
 * first frame. Hiding at the end lets the shrink animation play fully first, and INVISIBLE keeps
 * the tooltip's layout space. A null tooltip is skipped.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the tooltip when its grow animation starts and hides it when its shrink animation ends.
 */
final class LocalizationGridDialog$5 implements Animation.AnimationListener
{
    final LocalizationGridDialog outerDialog;
    final boolean shouldBeVisible;

    LocalizationGridDialog$5(final LocalizationGridDialog outerDialog, final boolean shouldBeVisible) {
        this.outerDialog = outerDialog;
        this.shouldBeVisible = shouldBeVisible;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        if (this.shouldBeVisible && this.outerDialog.tooltipLayout != null) {
            this.outerDialog.tooltipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        if (!this.shouldBeVisible && this.outerDialog.tooltipLayout != null) {
            this.outerDialog.tooltipLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
}
