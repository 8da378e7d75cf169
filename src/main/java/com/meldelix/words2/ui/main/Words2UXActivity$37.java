/*
 * Deferred task that asks the app's React friends manager to show its dialog on this activity; the
 * manager decides whether that is possible.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.Words2Application;

final class Words2UXActivity$37 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$37(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void run() {
        Words2Application.getInstance().getReactFriendsManager().showReactDialogIfPossible(this.activity);
    }
}
