/*
 * Creates a NudgeManager from a GameRepository provider and a Words2Application provider. get asks
 * both, repository first, and builds a new NudgeManager on every call; create is the same as
 * calling the constructor.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NudgeManager_Factory implements Factory<NudgeManager> {
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<Words2Application> appProvider;

  public NudgeManager_Factory(Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> appProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public NudgeManager get() {
    // If gameRepositoryProvider throws, appProvider is never asked.
    return new NudgeManager(gameRepositoryProvider.get(), appProvider.get());
  }

  public static Factory<NudgeManager> create(Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> appProvider) {
    return new NudgeManager_Factory(gameRepositoryProvider, appProvider);
  }
}
