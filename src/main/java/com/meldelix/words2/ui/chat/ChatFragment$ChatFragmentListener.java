/*
 * Callbacks the chat fragment raises for avatar taps, game stamp taps and back presses.
 */
package com.meldelix.words2.ui.chat;

public interface ChatFragment$ChatFragmentListener {
    void onAvatarClicked(long longValue, long longValue2);

    void onChatGameStampClicked(long longValue);

    void onBackClicked();
}
