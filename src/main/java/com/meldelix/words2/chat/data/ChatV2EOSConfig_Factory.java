/*
 * Builds a ChatV2EOSConfig from an EOS manager provider. The provider is read on each get(), and
 * each call returns a new config object, so any sharing is left to the holder of the factory.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.wfframework.eos.EOSManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatV2EOSConfig_Factory implements Factory<ChatV2EOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public ChatV2EOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public ChatV2EOSConfig get() {
    return new ChatV2EOSConfig(eosManagerProvider.get());
  }

  public static Factory<ChatV2EOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new ChatV2EOSConfig_Factory(eosManagerProvider);
  }
}
