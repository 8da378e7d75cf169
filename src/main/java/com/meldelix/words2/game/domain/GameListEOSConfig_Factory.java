/*
 * Creates a GameListEOSConfig from one EOSManager provider, and each get call builds a new
 * instance; the @Singleton mark on that class has no effect inside this factory.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wfframework.eos.EOSManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameListEOSConfig_Factory implements Factory<GameListEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public GameListEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public GameListEOSConfig get() {
    return new GameListEOSConfig(eosManagerProvider.get());
  }

  public static Factory<GameListEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new GameListEOSConfig_Factory(eosManagerProvider);
  }
}
