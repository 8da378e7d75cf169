package com.meldelix.words2.conversation.domain;

import java.util.List;

import rx.Observable;

/**
 * The user's chat conversations: syncing and fetching them, unread counts, and muted users.
 */
public interface IConversationCenter
{
  void syncConversations();

  void fetchSubscribedConversations();

  void joinConversation(long meldelixAccountId);

  void markConversationMessageRead(String conversationId, int messageId);

  int getUnreadCount(String conversationId);

  void fetchConversation(String conversationId, int offset);

  void fetchConversation(String conversationId, int offsetId, int endId, int limit);

  void fetchConversations(List<String> conversationIds, int offsetId, int endId, int limit);

  Observable<List<Long>> muteUser(long gwfId);

  Observable<List<Long>> unmuteUser(long gwfId);

  boolean isUserMuted(long mutedGwfId);

  boolean isAvailable();

  boolean isGameUsingZConv(long gameId);

  default boolean isGameUsingZConv(com.meldelix.wfframework.datamodel.Game game)
  {
    return isGameUsingZConv(game.getGameId());
  }
}
