/*
 * One-shot layout listener that finishes tablet setup once layout has produced real sizes. It
 * records the header's layout height and adapts the side panels to the current orientation. It
 * then sizes the side header to the header's measured height, processes the launch intent if it
 * carries extras, and detaches itself.
 */
package com.meldelix.words2.ui.main;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$47 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2UXActivity activity;

    Words2UXActivity$47(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.tabletHeaderHeight = this.activity.tabletHeader.getLayoutParams().height;
        // Orientation 1 is portrait, where the side layout is hidden. Orientation 2 is landscape,
        // where added fragments are recoloured (-1 is opaque white) and re-entered. Any other
        // value skips both branches.
        if (this.activity.getResources().getConfiguration().orientation == 1) {
            if (this.activity.tabletSideLayout != null) {
                this.activity.tabletSideLayout.setVisibility(8);
            }
            this.activity.tabletHeader.onOrientationChange(true);
        } else if (this.activity.getResources().getConfiguration().orientation == 2) {
            if (this.activity.tabletCreateFragment != null && this.activity.tabletCreateFragment.isAdded()) {
                this.activity.tabletCreateFragment.setTabletRailBackgroundColor();
                this.activity.tabletCreateFragment.onEnterFragment();
            }
            if (this.activity.wordHistoryFragment != null && this.activity.wordHistoryFragment.isAdded()) {
                this.activity.wordHistoryFragment.setBackgroundColor(-1);
            }
            this.activity.tabletHeader.onOrientationChange(false);
        }
        // getHeight returns the measured size only after layout, which is why the side header is
        // sized here and not when the views are created.
        this.activity.tabletSideHeader.getLayoutParams().height = this.activity.tabletHeader.getHeight();
        // The intent is processed only after the header sizes are set, and only when it has
        // extras.
        if (!(this.activity.getIntent() == null || this.activity.getIntent().getExtras() == null)) {
            this.activity.processIntent(this.activity.getIntent());
        }
        // One-shot listener: detach after the first layout pass
        UIUtils.removeOnGlobalLayoutListener(this.activity.tabletSidePager.getViewTreeObserver(), this);
    }
}
