/*
 * Dagger factory for BlockChatManager that keeps one provider per constructor dependency. On each
 * get it asks all seven for an instance and passes them to a new BlockChatManager. Whether those
 * dependencies are shared or fresh is decided by the providers handed to create, not here.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockChatManager_Factory implements Factory<BlockChatManager> {
  /**
   * Providers are held rather than instances, so every get resolves its dependencies anew.
   */
  private final Provider<Words2UserCenter> words2UserCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<ChatEOSConfig> chatEOSConfigProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public BlockChatManager_Factory(Provider<Words2UserCenter> words2UserCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<ChatEOSConfig> chatEOSConfigProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.chatEOSConfigProvider = chatEOSConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
  }

  @Override
  public BlockChatManager get() {
    // Each call builds a separate BlockChatManager. The seven providers are called left to right
    // in field order, which has to be the parameter order of BlockChatManager's constructor.
    return new BlockChatManager(words2UserCenterProvider.get(), gameCenterProvider.get(), localStorageProvider.get(), chatEOSConfigProvider.get(), gameRepositoryProvider.get(), moveRepositoryProvider.get(), reactNativeEOSConfigProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory; it takes them in the same
   * order as the constructor.
   */
  public static Factory<BlockChatManager> create(Provider<Words2UserCenter> words2UserCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<ChatEOSConfig> chatEOSConfigProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    return new BlockChatManager_Factory(words2UserCenterProvider, gameCenterProvider, localStorageProvider, chatEOSConfigProvider, gameRepositoryProvider, moveRepositoryProvider, reactNativeEOSConfigProvider);
  }
}
