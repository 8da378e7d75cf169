/*
 * Runs on the UI thread after a successful block, passing true to a ChatFragment accessor for the
 * callback's fragment.
 */
package com.meldelix.words2.ui.chat;

final class BlockSuccessRunnable implements Runnable {
    final SecurityMenuCallback callback;

    BlockSuccessRunnable(SecurityMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ChatFragment.access$6800(this.callback.fragment, true);
    }
}
