/*
 * Deferred forced refresh of banner ads that is skipped if, by the time it runs, the activity is
 * destroyed or finishing.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$38 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$38(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void run() {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            this.activity.refreshBannerAds(true);
        }
    }
}
