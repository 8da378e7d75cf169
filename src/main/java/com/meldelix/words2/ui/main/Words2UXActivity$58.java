/*
 * Shows and hides the no-connection banner as connectivity changes: a disconnect expands it and a
 * connect shrinks it, both through doAnimation. doAnimation makes the banner visible, disables the
 * tablet chat button while a game fragment is showing in the tablet layout, and starts the
 * animation. That animation's listener, Words2UXActivity$58$1, hides the banner after a shrink.
 * The banner's measured height is stored in the static field lastPageSelected, which every
 * activity instance shares.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$58 implements ConnectionChangedListener {
  final Words2UXActivity activity;
  
  Words2UXActivity$58(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onDisconnected() {
    // Measure the banner once while it is temporarily visible to cache its height.
    if (Words2UXActivity.lastPageSelected <= 0) {
      int visibility = this.activity.noConnectionBanner.getVisibility();
      if (visibility != 0) {
        this.activity.noConnectionBanner.setVisibility(0);
        if (this.activity.tabletSidePager != null && this.activity.gameFragment != null && this.activity.gameFragment.isVisible()) {
          Words2UXActivity.access$8500(this.activity);
          this.activity.tabletChatButton.setClickable(false);
        } 
      } 
      // Unspecified specs of size 0 let the banner report its natural height instead of one
      // limited by its parent.
      this.activity.noConnectionBanner.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
      Words2UXActivity.lastPageSelected = this.activity.noConnectionBanner.getMeasuredHeight();
      if (visibility != 0) {
        this.activity.noConnectionBanner.setVisibility(visibility);
        if (this.activity.tabletSubHeader != null)
          this.activity.tabletChatButton.setClickable(true); 
      } 
    } 
    doAnimation(true);
  }
  
  @Override
  public final void onConnected() {
    doAnimation(false);
  }
  
  public final void doAnimation(boolean expand) {
    // Expanding a banner that is already visible, or shrinking one that is already gone, returns
    // at once.
    if ((expand && this.activity.noConnectionBanner.getVisibility() == 0) || (!expand && this.activity.noConnectionBanner.getVisibility() == 8))
      return; 
    // A shrink needs the banner visible for its animation to show.
    this.activity.noConnectionBanner.setVisibility(0);
    if (this.activity.tabletSidePager != null && this.activity.gameFragment != null && this.activity.gameFragment.isVisible()) {
      Words2UXActivity.access$8500(this.activity);
      this.activity.tabletChatButton.setClickable(false);
    } 
    Animation animation = AnimationUtils.loadAnimation(this.activity.app, expand ? R.anim.expand : R.anim.shrink);
    animation.setAnimationListener(new Words2UXActivity$58$1(this, expand));
    this.activity.noConnectionBanner.startAnimation(animation);
  }
}
