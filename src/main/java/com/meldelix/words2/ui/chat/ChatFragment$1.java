/*
 * Callback for sending a chat message. On success it marks the returned message read in
 * chatCenter, then reports success with a refresh flag of true. On error it chooses a title and
 * message string by error code and passes both to onChatMessageSentFail.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wwf2.free.R;

final class ChatFragment$1 implements AppModelCallback<ChatMessage> {
    final ChatFragment fragment;

    ChatFragment$1(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(ChatMessage chatMessage) {
        try {
            // Marking read comes before the success report, so a ChatMessageNotFoundException here
            // never blocks onChatMessageSentSuccess.
            this.fragment.chatCenter.markChatMessageRead(chatMessage);
        } catch (ChatMessageNotFoundException e) {
            // Nothing to mark; the send itself still succeeded.
        }
        this.fragment.onChatMessageSentSuccess(true);
    }

    @Override
    public final void onError(AppModelErrorCode code, String str) {
        String title;
        String message;
        // Only NoConnection gets the connection-required wording, whose message embeds the
        // application name. Any other code, null included, gets the generic send-failed strings.
        // str is never used.
        if (code == AppModelErrorCode.NoConnection) {
            title = this.fragment.getSafeString(R.string.error_message_internet_connection_required_title);
            message = this.fragment.getSafeString(R.string.error_message_internet_connection_required_chat, this.fragment.application.getApplicationName());
        } else {
            title = this.fragment.getSafeString(R.string.error_message_chat_view_message_send_failed_title);
            message = this.fragment.getSafeString(R.string.error_message_chat_view_message_send_failed_message);
        }
        this.fragment.onChatMessageSentFail(title, message);
    }
}
