/*
 * Receives security menu dialog results for the chat fragment. A successful block is posted to the
 * UI thread through a runnable, and closing the dialog passes false to a fragment accessor and
 * counts the event. Choosing to clear the conversation calls another accessor, and a failed block
 * does nothing.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback;
import com.meldelix.words2.utils.UIUtils;

final class SecurityMenuCallback implements SecurityMenuDialogResultCallback {
    final ChatFragment fragment;

    SecurityMenuCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBlockSuccess() {
        UIUtils.runOnUIThread(new BlockSuccessRunnable(this));
    }

    @Override
    public final void onDialogClosed() {
        ChatFragment.access$7800(this.fragment, false);
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(false);
    }

    @Override
    public final void onBlockFailed() {
    }

    @Override
    public final void onClearConversationSelected() {
        ChatFragment.access$9400(this.fragment);
    }
}
