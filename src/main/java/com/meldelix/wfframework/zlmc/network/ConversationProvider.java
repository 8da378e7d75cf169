/*
 * Declares the conversation operations the app needs from the server, each returning an rx
 * Observable with the server's answer: joining a conversation, sending text or sticker messages,
 * marking messages read, and fetching subscribed or specific conversations.
 */
package com.meldelix.wfframework.zlmc.network;

import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ConversationProvider {

    Observable<Conversation> joinConversation(long toID);
    Observable<Conversation> sendConversationMessage(String id, String message, long gameID);
    Observable<Conversation> markConversationMessageRead(String id, int received);
    Observable<List<SubscribedConversationInfo>> getSubscribedConversations(int page);
    Observable<Conversation> sendConversationSticker(String id, String url, long gameID);
    Observable<Map<String, Conversation>> getConversations(List<String> conversationIds, int beginIndex, int endIndex, int limit, List<String> conversationAttributes);

}
