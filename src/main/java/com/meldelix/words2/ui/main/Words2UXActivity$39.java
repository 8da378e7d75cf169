/*
 * Deferred task that asks the activity's weekly challenge manager to show its inline notification
 * if its own conditions allow.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$39 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$39(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void run() {
        this.activity.weeklyChallengeManager.showInlineNotifIfPossible();
    }
}
