/*
 * Deferred task that shows the page stored in the activity's pendingPageToShow, passing false as
 * setPage's second argument.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$35 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$35(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void run() {
        this.activity.setPage(this.activity.pendingPageToShow, false);
    }
}
