/*
 * One-shot layout listener that places the navigation indicator at the main pager's current page,
 * with offset 0, after a layout pass.
 */
package com.meldelix.words2.ui.main;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$56 implements ViewTreeObserver.OnGlobalLayoutListener {
  final Words2UXActivity activity;
  
  Words2UXActivity$56(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onGlobalLayout() {
    this.activity.repositionNavIndicator(this.activity.mainPager.getCurrentItem(), 0.0F);
    // Removing itself stops this listener from running again on every later layout pass.
    UIUtils.removeOnGlobalLayoutListener(this.activity.navIndicator.getViewTreeObserver(), this);
  }
}
