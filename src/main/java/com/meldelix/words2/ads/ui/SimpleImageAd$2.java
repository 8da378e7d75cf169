package com.meldelix.words2.ads.ui;

import android.view.View;

/**
 * Reveals the close button once the delay has passed; a layout without one is left alone.
 */
final class SimpleImageAd$2 implements Runnable {
  final SimpleImageAd fragment;

  SimpleImageAd$2(SimpleImageAd fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (this.fragment.closeButton != null) {
      this.fragment.closeButton.setVisibility(View.VISIBLE);
    }
  }
}
