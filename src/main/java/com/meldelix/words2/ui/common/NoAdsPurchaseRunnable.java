/*
 * Posted to the UI thread after a no-ads purchase. It destroys the banner view and clears
 * mAdsStarted, so createBannerViews is no longer blocked by its guard.
 */
package com.meldelix.words2.ui.common;

final class NoAdsPurchaseRunnable implements Runnable {

  final Words2UXBaseActivity activity;

  NoAdsPurchaseRunnable(Words2UXBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    String tag = Words2UXBaseActivity.ZADE_TAG;
    activity.destroyBannerAdViews(true);
    activity.mAdsStarted = false;
  }
}
