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

  /** Admin screen switch that turns conversations on or off whatever the account allows. */
  void setAvailableViaAdminPreferences(boolean available);

  boolean isGameUsingZConv(long gameId);

  default boolean isGameUsingZConv(com.meldelix.wfframework.datamodel.Game game)
  {
    return isGameUsingZConv(game.getGameId());
  }

  /**
   * Whether the game's chat counts as read, so newly synced messages add nothing to its unread
   * count. No game is marked unless a conversation center says so.
   */
  default boolean isGameMarkedAsRead(long gameId)
  {
    return false;
  }
}
