/*
 * Brings the overlay layout above its siblings and stores its top and bottom overlay views in the
 * activity, where Words2UXActivity$8 later lays them out again. It then passes the target view,
 * the animation flag and the tooltip text held by Words2UXActivity$6 to access$6400.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.wwf2.free.R;

final class Words2UXActivity$6$1 implements Runnable {
  final Words2UXActivity$6 owner;
  
  final View overlayLayout;
  
  Words2UXActivity$6$1(Words2UXActivity$6 owner, View overlayLayout) {
    this.owner = owner;
    this.overlayLayout = overlayLayout;
  }
  
  @Override
  public final void run() {
    this.overlayLayout.bringToFront();
    this.owner.activity.overlayView = this.overlayLayout.findViewById(R.id.overlay_top);
    this.owner.activity.secondOverlayView = this.overlayLayout.findViewById(R.id.overlay_bottom);
    Words2UXActivity.access$6400(this.owner.activity, this.owner.targetView, this.owner.highlightAnimated, this.owner.tooltipText);
  }
}
