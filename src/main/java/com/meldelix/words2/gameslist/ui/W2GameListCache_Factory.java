/*
 * Dagger Factory that assembles a W2GameListCache from thirteen providers, one per constructor
 * parameter. get() queries every provider once, in constructor-parameter order, and passes the
 * values straight through. The cache keeps blockChatManager, eighth in the list, and hands the
 * other twelve to GameListCache. A new cache is built on every get(), so any single-instance
 * behaviour comes from the code holding this factory, not from get() itself.
 */
package com.meldelix.words2.gameslist.ui;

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

public final class W2GameListCache_Factory implements Factory<W2GameListCache> {
  /**
   * Supplies the value bound as is_tablet. It is unboxed when passed to the constructor's boolean
   * parameter, so a null from this provider would throw NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ChatCenter> chatCenterProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<IGameVersionManager> gameVersionManagerProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  /**
   * The one dependency W2GameListCache keeps for itself; it decides whether unread chat counts are
   * reported or forced to zero.
   */
  private final Provider<BlockChatManager> blockChatManagerProvider;

  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public W2GameListCache_Factory(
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
   * Java evaluates these arguments left to right, so the providers are called in exactly this
   * order, once each. Every provider type is distinct, so a reordered constructor would fail to
   * compile here rather than silently swap values.
   */
  @Override
  public final W2GameListCache get() {    return new W2GameListCache(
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
   * Takes the providers in the same order as the constructor and returns a factory that has not
   * resolved anything yet.
   */
  public static Factory<W2GameListCache> create(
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
      Provider<MoveRepository> moveRepositoryProvider) {    return new W2GameListCache_Factory(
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
