/*
 * Builds StatsManager for the graph, taking StatsRepository from its provider.
 */
package com.meldelix.words2.stats.domain;

import com.meldelix.words2.stats.data.StatsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatsManager_Factory implements Factory<StatsManager> {
  private final Provider<StatsRepository> statsRepositoryProvider;

  public StatsManager_Factory(Provider<StatsRepository> statsRepositoryProvider) {
    this.statsRepositoryProvider = statsRepositoryProvider;
  }

  @Override
  public StatsManager get() {
    // The repository is fetched on each get(), not when the factory is created.
    return new StatsManager(statsRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given repository provider in a new factory.
   */
  public static Factory<StatsManager> create(Provider<StatsRepository> statsRepositoryProvider) {
    return new StatsManager_Factory(statsRepositoryProvider);
  }
}
