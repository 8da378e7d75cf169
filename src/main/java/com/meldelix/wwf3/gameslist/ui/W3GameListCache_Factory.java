/*
 * Dagger factory for W3GameListCache. It holds one provider per constructor argument and, on each
 * get, builds a new cache from a fresh value of every provider, in constructor order.
 * W3GameListCache is marked @Singleton, yet this factory never keeps what it builds. A single
 * shared instance therefore depends on the scoping wrapper the component puts around this factory.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.playersafety.domain.BlockChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameListCache_Factory implements Factory<W3GameListCache> {
  /**
   * Boxed provider; get unboxes its value for the primitive isTablet parameter, so a null value
   * here would throw NullPointerException during construction.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ChatCenter> chatCenterProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<IGameVersionManager> gameVersionManagerProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  /**
   * Eighth in line, matching the constructor. The constructor keeps this dependency for itself and
   * passes the other twelve on to GameListCache.
   */
  private final Provider<BlockChatManager> blockChatManagerProvider;

  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Stores the thirteen providers without calling any of them. Their order must match both create
   * and the W3GameListCache constructor, because get passes the values by position.
   */
  public W3GameListCache_Factory(
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ChatCenter> chatCenterProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<BlockChatManager> blockChatManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.isTabletProvider = isTabletProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.chatCenterProvider = chatCenterProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.blockChatManagerProvider = blockChatManagerProvider;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.localStorageProvider = localStorageProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  /**
   * Builds a brand-new cache on every call, with no memoisation of its own.
   */
  @Override
  public W3GameListCache get() {
    // Each provider is asked for its value at this moment, in declaration order. A provider that
    // fails aborts construction before the cache exists.
    return new W3GameListCache(
        isTabletProvider.get(),
        exceptionLoggerProvider.get(),
        gameCenterProvider.get(),
        chatCenterProvider.get(),
        conversationCenterProvider.get(),
        gameVersionManagerProvider.get(),
        blockUsersManagerProvider.get(),
        blockChatManagerProvider.get(),
        brandedSoloPlayManagerProvider.get(),
        localStorageProvider.get(),
        smartMatchManagerProvider.get(),
        gameRepositoryProvider.get(),
        moveRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same thirteen providers in the same order.
   * It defers every provider call until get.
   */
  public static Factory<W3GameListCache> create(
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ChatCenter> chatCenterProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<BlockChatManager> blockChatManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    return new W3GameListCache_Factory(
        isTabletProvider,
        exceptionLoggerProvider,
        gameCenterProvider,
        chatCenterProvider,
        conversationCenterProvider,
        gameVersionManagerProvider,
        blockUsersManagerProvider,
        blockChatManagerProvider,
        brandedSoloPlayManagerProvider,
        localStorageProvider,
        smartMatchManagerProvider,
        gameRepositoryProvider,
        moveRepositoryProvider);
  }
}
