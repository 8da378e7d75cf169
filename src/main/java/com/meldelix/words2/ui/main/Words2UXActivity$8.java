/*
 * While a highlight is showing, calls highlightView again for the same view with false, asks both
 * overlay views to lay out again and reattaches ftueTooltip to the highlighted view.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$8 implements Runnable {
  final Words2UXActivity activity;
  
  Words2UXActivity$8(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    if (this.activity.isHighlightShowing()) {
      this.activity.highlightView(this.activity.highlightedView, false);
      // The overlay views are set by Words2UXActivity$6$1 and may be null, so each one is checked
      // before use.
      if (this.activity.overlayView != null)
        this.activity.overlayView.requestLayout(); 
      if (this.activity.secondOverlayView != null)
        this.activity.secondOverlayView.requestLayout(); 
      if (this.activity.ftueTooltip != null) {
        this.activity.ftueTooltip.attachToView(this.activity.highlightedView);
        this.activity.ftueTooltip.requestLayout();
      } 
    } 
  }
}
