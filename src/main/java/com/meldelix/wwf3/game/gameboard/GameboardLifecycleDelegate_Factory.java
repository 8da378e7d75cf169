/*
 * Builds GameboardLifecycleDelegate instances for the Dagger graph from three providers. get
 * defers to provideInstance, which pulls one value from each provider on every call. create wraps
 * the providers in a factory, and newGameboardLifecycleDelegate builds directly from ready values.
 * Each get constructs a new delegate, so a single shared instance depends on the component caching
 * the result.
 */
package com.meldelix.wwf3.game.gameboard;

import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardLifecycleDelegate_Factory implements Factory<GameboardLifecycleDelegate> {
  private final Provider<GameboardDataDelegate> dataDelegateProvider;

  private final Provider<GameboardChatDelegate> chatDelegateProvider;

  private final Provider<ReactNativeEOSConfig> eosConfigProvider;

  /**
   * The providers are only stored here; nothing is resolved until get is called.
   */
  public GameboardLifecycleDelegate_Factory(Provider<GameboardDataDelegate> dataDelegateProvider,
      Provider<GameboardChatDelegate> chatDelegateProvider,
      Provider<ReactNativeEOSConfig> eosConfigProvider) {
    this.dataDelegateProvider = dataDelegateProvider;
    this.chatDelegateProvider = chatDelegateProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public GameboardLifecycleDelegate get() {
    return provideInstance(dataDelegateProvider, chatDelegateProvider, eosConfigProvider);
  }

  public static GameboardLifecycleDelegate provideInstance(
      Provider<GameboardDataDelegate> dataDelegateProvider,
      Provider<GameboardChatDelegate> chatDelegateProvider,
      Provider<ReactNativeEOSConfig> eosConfigProvider) {
    // The argument order matches the delegate constructor: data, then chat, then config.
    return new GameboardLifecycleDelegate(dataDelegateProvider.get(), chatDelegateProvider.get(), eosConfigProvider.get());
  }

  public static GameboardLifecycleDelegate_Factory create(
      Provider<GameboardDataDelegate> dataDelegateProvider,
      Provider<GameboardChatDelegate> chatDelegateProvider,
      Provider<ReactNativeEOSConfig> eosConfigProvider) {
    return new GameboardLifecycleDelegate_Factory(dataDelegateProvider, chatDelegateProvider, eosConfigProvider);
  }

  public static GameboardLifecycleDelegate newGameboardLifecycleDelegate(
      GameboardDataDelegate dataDelegate, GameboardChatDelegate chatDelegate,
      ReactNativeEOSConfig eosConfig) {
    return new GameboardLifecycleDelegate(dataDelegate, chatDelegate, eosConfig);
  }
}
