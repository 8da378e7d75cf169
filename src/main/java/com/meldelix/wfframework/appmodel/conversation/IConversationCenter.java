/*
 * Declares the chat operations a conversation service offers: fetching and syncing conversations,
 * sending text and stickers tied to a game and page tracker, reading unread counts, messages and
 * deleted IDs, marking reads and deletions, and checking whether chat is available overall or for
 * a game.
 */
package com.meldelix.wfframework.appmodel.conversation;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;

import java.util.List;

public interface IConversationCenter {

    public void fetchConversation(String conversationId, int gameId);

    /**
     * Overload that adds a message count and a filter type to the basic fetch.
     */
    public void fetchConversation(String conversationId, int gameId, int numberOfMessages, int filterType);

    public void syncConversations();

    /**
     * Fetch multiple conversations.
     *
     * @param conversationIds - List of conversation IDs to fetch.
     */
    void fetchConversations(List<String> conversationIds);

    /**
     * Paged variant of the list fetch; page, count and filter type are plain ints.
     */
    void fetchConversations(List<String> conversationIds, int page, int numberOfMessages, int filterType);

    public void fetchSubscribedConversations();

    public void sendMessage(String messageContent, String mPageTracker, long gameId);

    public void sendSticker(String stickerId, String mPageTracker, long currentGameId);

    public int getUnreadCount(String conversationId);

    public List<Message> getMessages(String conversationId);

    public void markConversationMessageRead(String conversationId, int indexOfLastRead);

    /**
     * Takes the conversation ID as an int, unlike the String IDs used elsewhere.
     */
    public void markChatMessageDeleted(String messageId, int conversationId);

    public List<Integer> getDeletedMessageIDsForConversation(String conversationId);

    public void deleteAllMessages(String conversationId);

    public void joinConversation(long id);

    boolean isAvailable();

    /**
     * Update isAvailable based on runtime changes to admin preferences.
     * @param enableChat flag that determines enablement of zconv chat.
     */
    void setAvailableViaAdminPreferences(boolean enableChat);

    boolean isGameUsingZConv(Game game);

    boolean isGameUsingZConv(long gameUid);

}
