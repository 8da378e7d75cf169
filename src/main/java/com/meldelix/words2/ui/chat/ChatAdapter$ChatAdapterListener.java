package com.meldelix.words2.ui.chat;

import android.view.View;

/**
 * Told about taps on the rows of the chat list.
 */
public interface ChatAdapter$ChatAdapterListener {
    void onChatMessageClicked(long messageId);

    void onChatGameStampClicked(long gameId);

    void onChatMessageLongClicked(View chatlineView, int position);

    void onChatMessageXpromoImageClicked(String installLinkUrl);
}
