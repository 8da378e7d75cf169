/*
 * Declares the app database. It has getters for each table storage, reads and updates of users and
 * the current user, and database create, drop and upgrade calls. The conversation and message
 * default methods forward to getConversationStorage and getConversationMessageStorage. Those two
 * getters must therefore return non-null objects, or the defaults throw NullPointerException.
 */
package com.meldelix.words2.base.localstorage;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.words2.conversation.data.ConversationDatabaseStorage;
import com.meldelix.words2.conversation.data.ConversationMessageDatabaseStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;
import com.meldelix.wwf3.user.data.User;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The app database: its table storages, the current user's row, and the create, drop and upgrade
 * calls the database helper makes.
 */
public interface ILocalStorage
{
  void setGameCenter(GameCenter gameCenter);

  void setUserCenter(IUserCenter userCenter);

  UserDatabaseStorage getUserStorage();

  GameDatabaseStorage getGameStorage();

  MoveDatabaseStorage getMoveStorage();

  PartialMoveDatabaseStorage getPartialMoveStorage();

  /**
   * The default conversation methods below call this getter on every use rather than keeping its
   * result, so a storage swapped by an implementation takes effect at once.
   */
  ConversationDatabaseStorage getConversationStorage();

  ConversationMessageDatabaseStorage getConversationMessageStorage();

  com.meldelix.words2.inventory.data.InventoryDatabaseStorage getInventoryStorage();

  com.meldelix.words2.badge.data.BadgeDatabaseStorage getBadgeStorage();

  com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage getBadgeUserDataStorage();

  com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage();

  com.meldelix.words2.challenge.data.ChallengeDatabaseStorage getChallengeStorage();

  com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage getChallengeGoalStorage();

  com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage getChallengeRewardStorage();

  com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage getChallengeIntervalRewardStorage();

  // The conversation calls below go straight to the two conversation storages.

  default void createConversation(Conversation conversation)
  {
    // Uses the storage's insertOrUpdateConversation call, not a separate insert.
    getConversationStorage().insertOrUpdateConversation(conversation);
  }

  default Conversation getConversation(String conversationId)
  {
    return getConversationStorage().getConversation(conversationId);
  }

  default List<String> getAllConversationIds()
  {
    return getConversationStorage().getAllConversationIds();
  }

  default void deleteConversation(String conversationId)
  {
    getConversationStorage().deleteConversation(conversationId);
  }

  default void deleteConversations(List<String> conversationIds)
  {
    // Hands the whole id list over in one call rather than looping over deleteConversation.
    getConversationStorage().deleteConversations(conversationIds);
  }

  default void createMessage(Message message)
  {
    getConversationMessageStorage().insertOrUpdateMessage(message);
  }

  default List<Message> getMessages(String conversationId)
  {
    return getConversationMessageStorage().getMessages(conversationId);
  }

  default void deleteMessagesFromConversation(String conversationId)
  {
    getConversationMessageStorage().deleteMessagesFromConversation(conversationId);
  }

  boolean createUser(User user, boolean setCurrentUser);

  /**
   * Declares UserNotFoundException, as the other current-user updates do, so callers must catch or
   * rethrow it.
   */
  void updateCurrentUserData(long userLevel, long numGamesPlayedAgainst, long numWonAgainst,
                             Map<String, String> supportedGameVersions, Map<String, String> extendedUserData) throws UserNotFoundException;

  void updateCurrentUserRefreshState(Date lastSyncGameDate, long lastSyncMoveId) throws UserNotFoundException;

  void updateUserName(long userId, String name) throws UserNotFoundException;

  /**
   * getUser(int) looks up by primary key, while getUser(long) looks up by user id, and Java picks
   * the overload by argument type. getUser(5) resolves here and getUser(5L) resolves to the
   * user-id version. A user id held in an int variable must be widened with a cast or an L suffix,
   * or it is read as a primary key.
   */
  User getUser(int primaryKey) throws UserNotFoundException;

  boolean hasUser(long userId);

  User getUser(long userId) throws UserNotFoundException;

  List<User> getUsers();

  void updateCurrentUserFromSync(User newUser) throws UserNotFoundException;

  void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException;

  User getUser() throws UserNotFoundException;

  long getUserId() throws UserNotFoundException;

  boolean hasUser();

  void logoutCurrentUser();

  void performTransaction(Runnable runnable);

  void wipe();

  void createDatabase();

  void dropDatabase();

  /**
   * Takes the same old and new version pair as DatabaseModelStorage.upgradeTable, whose default
   * does nothing.
   */
  void upgradeDatabase(int oldVersion, int newVersion);
}
