/*
 * Dagger factory that builds a new ChatEOSConfig on each get from the EOSManager and WordsSku its
 * two providers return at that moment.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.Words2Application.WordsSku;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatEOSConfig_Factory implements Factory<ChatEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<WordsSku> wordsSkuProvider;

  public ChatEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<WordsSku> wordsSkuProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.wordsSkuProvider = wordsSkuProvider;
  }

  @Override
  public ChatEOSConfig get() {
    // EOSManager comes first and the SKU second, matching ChatEOSConfig's constructor.
    return new ChatEOSConfig(eosManagerProvider.get(), wordsSkuProvider.get());
  }

  /**
   * Wraps the two providers in a new factory without resolving them.
   */
  public static Factory<ChatEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<WordsSku> wordsSkuProvider) {
    return new ChatEOSConfig_Factory(eosManagerProvider, wordsSkuProvider);
  }
}
