package com.meldelix.words2.ui.chat;

/**
 * Kind of row in the chat list.
 */
public enum ChatFragment$ChatPanelType {
    YourChat,
    TheirChat,
    DateTime,
    Typing,
    Xpromo
}
