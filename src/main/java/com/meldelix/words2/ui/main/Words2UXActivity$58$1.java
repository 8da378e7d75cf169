/*
 * Animation listener for the no-connection banner, created by Words2UXActivity$58.doAnimation.
 */
package com.meldelix.words2.ui.main;

import android.view.animation.Animation;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimationListener;

final class Words2UXActivity$58$1 extends W2AnimationUtils$SimpleAnimationListener {
  final Words2UXActivity$58 owner;
  
  final boolean expanding;
  
  Words2UXActivity$58$1(Words2UXActivity$58 owner, boolean expanding) {
    this.owner = owner;
    this.expanding = expanding;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation) {
    // Only a finished shrink hides the banner (GONE) and makes the tablet chat button clickable
    // again. After an expand, the banner stays visible and the button is left as it was.
    if (!this.expanding) {
      this.owner.activity.noConnectionBanner.setVisibility(8);
      if (this.owner.activity.tabletChatButton != null)
        this.owner.activity.tabletChatButton.setClickable(true); 
    } 
  }
}
