package com.meldelix.words2.ui.common;

/**
 * Builds the activity's banner views on the UI thread.
 */
final class StartBannerAdViewsRunnable implements Runnable {
    final Words2UXBaseActivity activity;

    StartBannerAdViewsRunnable(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createBannerViews();
    }
}
