/*
 * Confirm handler for deleting a chat message. It deletes the message in the store that matches
 * the panel, updates the two captured views through access$6600 and access$6700, and logs
 * delete_confirmation okay.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;
import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$16 implements DialogInterface.OnClickListener {
    final ChatFragment$ChatPanelData panelData;
    final View firstView;
    final View secondView;
    final boolean isLeft;
    final ChatFragment fragment;

    ChatFragment$16(ChatFragment fragment, ChatFragment$ChatPanelData chatPanelData, View view, View view2, boolean isLeft) {
        this.fragment = fragment;
        this.panelData = chatPanelData;
        this.firstView = view;
        this.secondView = view2;
        this.isLeft = isLeft;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Set first, so ChatFragment$17's dismiss handler treats this dismissal as a confirm and
        // skips its cancel path and cancel log.
        this.fragment.ftueShownFlag = true;
        // Z-conversation panels are deleted by conversation id and message id through
        // conversationCenter, followed by access$8100(true). Other panels are deleted by game id
        // and gwfMessageId through chatCenter, with no follow-up call.
        if (this.panelData.isUsingZConversation()) {
            this.fragment.conversationCenter.markChatMessageDeleted(this.panelData.getZConversationId(), this.panelData.getZMessageId());
            ChatFragment.access$8100(this.fragment, true);
        } else {
            this.fragment.chatCenter.markChatMessageDeleted(this.panelData.getGWFGameId(), this.panelData.gwfMessageId);
        }
        // Either view may be null and is then skipped. Only the second view call receives isLeft
        // and a trailing true.
        if (this.firstView != null) {
            ChatFragment.access$6600(this.fragment, this.firstView, false);
        }
        if (this.secondView != null) {
            ChatFragment.access$6700(this.fragment, this.secondView, this.isLeft, true);
        }
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "okay");
    }
}
