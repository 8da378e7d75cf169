/*
 * Builds GameboardLifecycleDelegate instances for Dagger. The constructor only stores three
 * providers: the data delegate, the chat delegate and the EOS config. Each get() call then
 * resolves all three and hands them to a new delegate.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameboardLifecycleDelegate_Factory implements Factory<GameboardLifecycleDelegate> {
  private final Provider<GameboardDataDelegate> dataDelegateProvider;
  private final Provider<GameboardChatDelegate> chatDelegateProvider;
  private final Provider<ReactNativeEOSConfig> eosConfigProvider;

  /**
   * The providers are stored without being called, so no dependency is built until the first
   * get().
   */
  public GameboardLifecycleDelegate_Factory(Provider<GameboardDataDelegate> dataDelegateProvider, Provider<GameboardChatDelegate> chatDelegateProvider, Provider<ReactNativeEOSConfig> eosConfigProvider) {
    this.dataDelegateProvider = dataDelegateProvider;
    this.chatDelegateProvider = chatDelegateProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public GameboardLifecycleDelegate get() {
    // Arguments follow the delegate constructor's order: data, chat, config. Each call resolves
    // all three providers again and returns a new delegate.
    return new GameboardLifecycleDelegate(dataDelegateProvider.get(), chatDelegateProvider.get(), eosConfigProvider.get());
  }

  public static Factory<GameboardLifecycleDelegate> create(Provider<GameboardDataDelegate> dataDelegateProvider, Provider<GameboardChatDelegate> chatDelegateProvider, Provider<ReactNativeEOSConfig> eosConfigProvider) {
    return new GameboardLifecycleDelegate_Factory(dataDelegateProvider, chatDelegateProvider, eosConfigProvider);
  }
}
