/*
 * Dagger factory that builds a LapsedUserManager from a config manager and a game repository, each
 * taken from its own Provider.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LapsedUserManager_Factory implements Factory<LapsedUserManager> {
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;

  public LapsedUserManager_Factory(Provider<ConfigManager> configManagerProvider, Provider<GameRepository> gameRepositoryProvider) {
    this.configManagerProvider = configManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public LapsedUserManager get() {
    // Asks both providers on every call and returns a new instance each time; this class keeps no
    // instance of its own.
    return new LapsedUserManager(configManagerProvider.get(), gameRepositoryProvider.get());
  }

  /**
   * Static entry point used by generated component code; it only wraps the providers and calls
   * none of them.
   */
  public static Factory<LapsedUserManager> create(Provider<ConfigManager> configManagerProvider, Provider<GameRepository> gameRepositoryProvider) {
    return new LapsedUserManager_Factory(configManagerProvider, gameRepositoryProvider);
  }
}
