/*
 * Decides whether a chat notification for one conversation may appear inline: only while the app
 * is neither on the gameboard nor in that conversation.
 */
package com.meldelix.wwf3.conversation.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;

public class ConversationInlineShowCriteria implements InlineNotification.ShowCriteria {

    protected String conversationId;

    public ConversationInlineShowCriteria(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Checked each time it is called, so the answer follows the app's current screen.
     */
    @Override
    public boolean shouldShow() {
        return !Words2Application.getInstance().isOnGameboard() &&
            !Words2Application.getInstance().isInConversation(conversationId);
    }
}
