/*
 * Supplies W3GameListCache instances to the dependency-injection framework: the constructor or
 * create stores one Provider per constructor argument, and get() pulls a value from each and calls
 * the cache constructor. No instance is kept here, so each get() call builds a new cache.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameListCache_Factory implements Factory<W3GameListCache> {
  /**
   * Unboxed to a primitive boolean in get(), so a provider yielding null would throw
   * NullPointerException there.
   */
  private final Provider<Boolean> isTablet;
  private final Provider<ExceptionLogger> exceptionLogger;
  private final Provider<GameCenter> gameCenter;
  private final Provider<ConversationCenter> conversationCenter;
  private final Provider<IGameVersionManager> gameVersionManager;
  private final Provider<BlockUsersManager> blockUsersManager;
  private final Provider<ILocalStorage> localStorage;
  private final Provider<GameRepository> gameRepository;
  private final Provider<MoveRepository> moveRepository;

  /**
   * Only stores the providers; none is queried until get(), so creating the factory resolves no
   * dependency.
   */
  public W3GameListCache_Factory(
      Provider<Boolean> isTablet,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<GameCenter> gameCenter,
      Provider<ConversationCenter> conversationCenter,
      Provider<IGameVersionManager> gameVersionManager,
      Provider<BlockUsersManager> blockUsersManager,
      Provider<ILocalStorage> localStorage,
      Provider<GameRepository> gameRepository,
      Provider<MoveRepository> moveRepository) {
    this.isTablet = isTablet;
    this.exceptionLogger = exceptionLogger;
    this.gameCenter = gameCenter;
    this.conversationCenter = conversationCenter;
    this.gameVersionManager = gameVersionManager;
    this.blockUsersManager = blockUsersManager;
    this.localStorage = localStorage;
    this.gameRepository = gameRepository;
    this.moveRepository = moveRepository;
  }

  /**
   * Any exception thrown by a provider propagates out of get() before the cache is built.
   */
  @Override
  public W3GameListCache get() {
    // Providers are asked in the cache constructor's parameter order, once each per call; the nine
    // arguments must line up with that signature position by position.
    return new W3GameListCache(isTablet.get(), exceptionLogger.get(), gameCenter.get(), conversationCenter.get(), gameVersionManager.get(), blockUsersManager.get(), localStorage.get(), gameRepository.get(), moveRepository.get());
  }

  /**
   * Static entry point equal to calling the constructor, typed as the Factory interface so callers
   * depend only on get().
   */
  public static Factory<W3GameListCache> create(
      Provider<Boolean> isTablet,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<GameCenter> gameCenter,
      Provider<ConversationCenter> conversationCenter,
      Provider<IGameVersionManager> gameVersionManager,
      Provider<BlockUsersManager> blockUsersManager,
      Provider<ILocalStorage> localStorage,
      Provider<GameRepository> gameRepository,
      Provider<MoveRepository> moveRepository) {
    return new W3GameListCache_Factory(isTablet, exceptionLogger, gameCenter, conversationCenter, gameVersionManager, blockUsersManager, localStorage, gameRepository, moveRepository);
  }
}
