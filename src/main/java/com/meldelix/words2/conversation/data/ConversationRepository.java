package com.meldelix.words2.conversation.data;

import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;
import com.meldelix.wfframework.zlmc.network.ZConversationProvider;


import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Completable;
import rx.Observable;

@Singleton
public class ConversationRepository {
  private static int maxConversations = Config.getMaxConversationsPerCall();
  private static String logTag = ConversationRepository.class.getSimpleName();

  private com.meldelix.words2.base.localstorage.ILocalStorage localStorage;
  private ZConversationProvider conversationProvider;
  private ExceptionLogger exceptionLogger;
  private ConversationDatabaseStorage conversationStorage;
  private ConversationMessageDatabaseStorage messageStorage;
  private List<String> conversationFields;
  private Map<String, Integer> unreadCounts;

  @Inject
  ConversationRepository(
      com.meldelix.words2.base.localstorage.ILocalStorage localStorage,
      ZConversationProvider conversationProvider,
      ExceptionLogger exceptionLogger) {
    this.localStorage = localStorage;
    this.conversationProvider = conversationProvider;
    this.exceptionLogger = exceptionLogger;

    this.conversationStorage = this.localStorage.getConversationStorage();
    this.messageStorage = this.localStorage.getConversationMessageStorage();

    unreadCounts = new HashMap<>();

    this.conversationFields = new ArrayList<>();
    this.conversationFields.add("creator");
    this.conversationFields.add("messages");
    this.conversationFields.add("meta");
    this.conversationFields.add("unread");
    this.conversationFields.add("hiddenUsers");
  }

  public Observable<Conversation> joinConversation(long userId) {
    return conversationProvider
        .joinConversation(userId)
        .observeOn(W2Schedulers.executorScheduler())
        .doOnNext(conversation -> saveConversation(conversation))
        .doOnError(ConversationRepository::onJoinConversationError);
  }

  private void saveConversation(Conversation conversation) {
    if (conversation == null) {
      return;
    }

    // Save it in local storage
    String conversationId = conversation.getConversationId();
    Conversation localConversation = localStorage.getConversation(conversationId);
    if (localConversation != null
        && localConversation.getCreatedAt() != conversation.getCreatedAt()) {
      // The stored conversation has a different creation time, so it is stale.
      // Dump the data that we have so we can cleanly insert.
      StringBuilder log = new StringBuilder();
      log.append("Found stale conversation in db:").append(conversationId);

      localStorage.deleteMessagesFromConversation(conversationId);
      localStorage.deleteConversation(conversationId);
    }

    localStorage.createConversation(conversation);
  }

  public Observable<List<SubscribedConversationInfo>> getSubscribedConversations() {
    return conversationProvider
        .getSubscribedConversations(maxConversations)
        .doOnNext(subscribedConversationInfos -> cacheSubscribedConversations(subscribedConversationInfos))
        .doOnError(ConversationRepository::onGetSubscribedError);
  }

  private void cacheSubscribedConversations(
      List<SubscribedConversationInfo> subscribedConversationInfos) {
    unreadCounts.clear();
    if (subscribedConversationInfos != null) {
      for (SubscribedConversationInfo subscribedConversation : subscribedConversationInfos) {
        conversationStorage.setUnreadCount(
            subscribedConversation.getConversationId(), subscribedConversation.getUnreadCount());
        unreadCounts.put(
            subscribedConversation.getConversationId(), subscribedConversation.getUnreadCount());
      }
    }
  }

  public Observable<Map<String, Conversation>> getConversations(
      List<String> conversationIds, int smallestMessageId, int createdAfter, int maxMessages) {
    return conversationProvider.getConversations(conversationIds, smallestMessageId, createdAfter, maxMessages, conversationFields)
        .observeOn(W2Schedulers.executorScheduler())
        .doOnNext(conversations -> cacheConversations(conversations))
        .doOnError(ConversationRepository::onGetConversationsError);
  }

  private void cacheConversations(Map<String, Conversation> conversations) {
    if (conversations == null) {
      exceptionLogger.caughtException(new NullPointerException("Fetched a null conversation result"));
      return;
    }

    for (Conversation conversation : conversations.values()) {
      localStorage.createConversation(conversation);

      List<Message> messages = conversation.getMessages();
      if (messages != null) {
        for (Message message : messages) {
          localStorage.createMessage(message);
        }
      }

      unreadCounts.put(conversation.getConversationId(), conversation.getUnreadCount());
    }
  }

  public Observable<Conversation> markConversationMessageRead(String conversationID, int messageID) {
    return conversationProvider.markConversationMessageRead(conversationID, messageID)
        .doOnNext(conversation -> updateUnreadCount(conversation))
        .doOnError(ConversationRepository::onMarkReadError);
  }

  private void updateUnreadCount(Conversation conversation) {
    unreadCounts.put(conversation.getConversationId(), conversation.getUnreadCount());
  }

  public Observable<List<Long>> muteUser(long userId) {
    return conversationProvider.muteUser(userId)
        .doOnNext(result -> onUserMuted(userId, result))
        .doOnError(ConversationRepository::onMuteUserError);
  }

  private void onUserMuted(long userId, List<Long> mutedUsers) {
    setConversationsMuted(userId, true);
  }

  public Observable<List<Long>> unmuteUser(long userId) {
    return conversationProvider.unmuteUser(userId)
        .doOnNext(result -> onUserUnmuted(userId, result))
        .doOnError(ConversationRepository::onUnmuteUserError);
  }

  private void onUserUnmuted(long userId, List<Long> mutedUsers) {
    setConversationsMuted(userId, false);
  }

  public Observable<List<Long>> getMutedUsers() {
    return conversationProvider.getMutedUsers()
        .doOnNext(mutedUsers -> applyMutedUsers(mutedUsers))
        .doOnError(ConversationRepository::onGetMutedUsersError);
  }

  private void setConversationsMuted(long userId, boolean muted) {
    try {
      String conversationId = ConversationUtils.generateConversationIdFromMeldelixID(userId);
      List<String> conversations = new ArrayList<>();
      conversations.add(conversationId);

      conversationStorage.setMuted(conversations, muted);
    } catch (UserNotFoundException exception) {
      exceptionLogger.caughtException(exception);
    }
  }

  private void applyMutedUsers(List<Long> mutedUsers) {
    List<String> localConversations = localStorage.getAllConversationIds();
    List<String> localMutedConversations = conversationStorage.getMutedConversationIds();
    List<String> newlyMutedConversations = new ArrayList<>();
    List<String> newlyUnmutedConversations = new ArrayList<>();

    for (String conversationId : localConversations) {
      try {
        long userId = ConversationUtils.getOpponentUserByConversationId(conversationId).getMeldelixAccountId();
        if (!localMutedConversations.contains(conversationId)
            && mutedUsers.contains(userId)) {
          newlyMutedConversations.add(conversationId);
        } else if (localMutedConversations.contains(conversationId)
            && !mutedUsers.contains(userId)) {
          newlyUnmutedConversations.add(conversationId);
        }
      } catch (UserNotFoundException exception) {
        exceptionLogger.caughtException(exception);
      }
    }

    conversationStorage.setMuted(newlyMutedConversations, true);
    conversationStorage.setMuted(newlyUnmutedConversations, false);
  }

  public List<Message> getMessages(String conversationId) {
    return localStorage.getMessages(conversationId);
  }

  public int getUnreadCount(String conversationId) {
    Integer unreadCount = unreadCounts.get(conversationId);
    if (unreadCount == null) {
      int storedCount = 0;
      if (!TextUtils.isEmpty(conversationId)) {
        Conversation conversation = conversationStorage.getConversation(conversationId);
        if (conversation != null) {
          storedCount = conversation.getUnreadCount();
        }
      }
      unreadCount = storedCount;
      unreadCounts.put(conversationId, unreadCount);
    }
    return unreadCount;
  }

  public Completable syncConversations() {
    return conversationProvider.getSubscribedConversations(maxConversations)
        .doOnError(ConversationRepository::onSyncConversationsError)
        .flatMap(subscribedConversations -> fetchConversations(subscribedConversations))
        .doOnNext(conversationMap -> storeSyncedConversations(conversationMap))
        .toCompletable();
  }

  private Observable<Map<String, Conversation>> fetchConversations(List<SubscribedConversationInfo> subscribedConversations) {
    // Nothing subscribed: clear the local cache
    if (ListUtils.isEmpty(subscribedConversations)) {
      conversationStorage.deleteAll();
      messageStorage.deleteAll();

      return Observable.empty();
    }

    List<String> conversationIds = Lists.transform(subscribedConversations, SubscribedConversationInfo::getConversationId);
    return conversationProvider.getConversations(
            conversationIds,
            -1,
            -1,
            Config.getMaxConversationMessagesPerConversation(),
            conversationFields)
            .doOnError(ConversationRepository::onFetchConversationsError);
  }

  private void storeSyncedConversations(Map<String, Conversation> conversationMap) {
    List<String> onDevice = localStorage.getAllConversationIds();

    for (Map.Entry<String, Conversation> conversationEntry : conversationMap.entrySet()) {
      Conversation conversation = conversationEntry.getValue();
      localStorage.createConversation(conversation);
      unreadCounts.put(conversation.getConversationId(), conversation.getUnreadCount());

      List<Message> messages = conversation.getMessages();
      if (messages != null) {
        for (Message message : messages) {
          localStorage.createMessage(message);
        }
      }
      onDevice.remove(conversationEntry.getKey());
    }

    for (String conversationId : onDevice) {
      localStorage.deleteMessagesFromConversation(conversationId);
    }
    localStorage.deleteConversations(onDevice);
  }

  public void handleNewMessageFromZoom(Message message) {
    int lastCachedMessage = getLastCachedMessageID(message.getConversationId());

    localStorage.createMessage(message);

    String conversationId = message.getConversationId();
    if (message.getMessageId() > lastCachedMessage) {
      int unreadCount;
      if (unreadCounts.containsKey(conversationId)) {
        unreadCount = unreadCounts.get(conversationId) + 1;
      } else {
        unreadCount = 1;
      }
      unreadCounts.put(conversationId, unreadCount);
      conversationStorage.setUnreadCount(conversationId, unreadCount);
    }

    User opponent = null;
    try {
      opponent = ConversationUtils.getOpponentUserByConversationId(conversationId);
    } catch (UserNotFoundException | IllegalArgumentException exception) {
      exceptionLogger.caughtException(exception);
    }
    if (opponent != null) {
      updateUserChatFeatureState(opponent.getUserId(), User.ChatFeatureStates.MESSAGE_RECEIVED.getValue());
    }
  }

  public int getLastCachedMessageID(String conversationId) {
    return messageStorage.getLastCachedMessageID(conversationId);
  }

  public int getFirstCachedMessageID(String conversationId) {
    return messageStorage.getFirstCachedMessageID(conversationId);
  }

  public void updateUserChatFeatureState(long userId, int state) {
    localStorage.getUserStorage().updateUserChatFeatureState(userId, state);
  }

  public Conversation getConversation(String conversationId) {
    return localStorage.getConversation(conversationId);
  }

  private static void onJoinConversationError(Throwable error) {
  }

  private static void onGetSubscribedError(Throwable error) {
  }

  private static void onGetConversationsError(Throwable error) {
  }

  private static void onMarkReadError(Throwable error) {
  }

  private static void onMuteUserError(Throwable error) {
  }

  private static void onUnmuteUserError(Throwable error) {
  }

  private static void onGetMutedUsersError(Throwable error) {
  }

  private static void onFetchConversationsError(Throwable error) {
  }

  private static void onSyncConversationsError(Throwable error) {
  }

  /**
   * React Native muted or unmuted the opponent on the server; the local conversation follows.
   */
  public void updateIsMutedForOpponentMeldelixId(long meldelixId, boolean isMuted) {
    setConversationsMuted(meldelixId, isMuted);
  }

  /**
   * React Native marked the conversation read on the server; nothing stays unread locally.
   */
  public void markConversationReadViaRN(String conversationId) {
    unreadCounts.put(conversationId, 0);
    conversationStorage.setUnreadCount(conversationId, 0);
  }

  /**
   * A conversation React Native joined: stored like one joined here, with its unread count.
   */
  public void handleJoinConversationWithZidViaRN(Conversation conversation) {
    if (conversation == null) {
      return;
    }
    saveConversation(conversation);
    updateUnreadCount(conversation);
  }

  /**
   * Sends a text message; the answer is the sent message, the last of the conversation the server
   * returns, cached on the device.
   */
  public Observable<Message> sendConversationMessage(String conversationId, String text, long gameId) {
    return storeSentMessage(conversationProvider.sendConversationMessage(conversationId, text, gameId));
  }

  public Observable<Message> sendConversationSticker(String conversationId, String stickerUrl, long gameId) {
    return storeSentMessage(conversationProvider.sendConversationSticker(conversationId, stickerUrl, gameId));
  }

  private Observable<Message> storeSentMessage(Observable<Conversation> sent) {
    return sent.map(conversation -> {
      List<Message> messages = conversation.getMessages();
      Message message = messages.get(messages.size() - 1);
      localStorage.createMessage(message);
      return message;
    });
  }
}
