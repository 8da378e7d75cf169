/*
 * Smooth scroller that moves the target view to the middle of the list's visible box, at a fixed
 * speed scaled by screen density.
 */
package com.meldelix.words2.store.view;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

public class StoreLayoutManager$CenterSmoothScroller extends LinearSmoothScroller {
  public StoreLayoutManager$CenterSmoothScroller(Context context) {
    super(context);
  }

  @Override
  protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    // This is 40 ms per inch of travel: at 160 dpi each pixel takes 0.25 ms, so a 400-pixel scroll
    // lasts about 100 ms.
    return 40.0F / displayMetrics.densityDpi;
  }

  /**
   * Example: a box from 0 to 1000 and a view from 100 to 300 give 500 − 200 = 300, a shift that
   * puts the view's center at 500.
   */
  @Override
  public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
    // Lines the view's center up with the box center, whatever snapPreference is.
    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
  }
}
