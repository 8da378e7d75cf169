/*
 * Keeps the activity's active tab, tracking timer and navigation indicator in step with the main
 * pager. Each selected page is logged as tapped or swiped, and scrolling drags the indicator
 * along.
 */
package com.meldelix.words2.ui.main;

import android.support.v4.view.ViewPager;

final class Words2UXActivity$54 extends ViewPager.SimpleOnPageChangeListener {
  final Words2UXActivity activity;
  
  Words2UXActivity$54(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onPageSelected(int position) {
    this.activity.setActiveTabId(this.activity.pageToTabIndex.get(position).intValue());
    this.activity.toggleZTrackTimer(position);
    // Both flags are one-shot and are cleared after a single selection, and a programmatic change
    // is not logged. If both flags are set, only pageChangedByTab is cleared.
    if (this.activity.pageChangedByTab) {
      this.activity.zTrackNavigation(position, "tapped");
      this.activity.pageChangedByTab = false;
    } else if (this.activity.pageSetProgrammatically) {
      this.activity.pageSetProgrammatically = false;
    } else {
      this.activity.zTrackNavigation(position, "swiped");
    } 
  }
  
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // positionOffset is the fraction of the way to the next page, so position 1 with 0.5 puts the
    // indicator halfway to page 2.
    this.activity.repositionNavIndicator(position, positionOffset);
  }
  
  @Override
  public final void onPageScrollStateChanged(int state) {}
}
