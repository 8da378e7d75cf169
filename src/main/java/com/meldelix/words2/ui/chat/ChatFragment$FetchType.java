/*
 * Distinguishes fetching the latest messages from fetching previous ones.
 */
package com.meldelix.words2.ui.chat;

enum ChatFragment$FetchType {
    LATEST_MESSAGES,
    PREVIOUS_MESSAGES
}
