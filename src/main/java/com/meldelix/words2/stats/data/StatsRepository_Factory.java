/*
 * Dagger factory for StatsRepository. get() reads the stats provider, rivalry stats cache, rivalry
 * stats storage and exception logger providers and passes them in the order of the repository's
 * @Inject constructor.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.words2.stats.data.StatsProvider;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatsRepository_Factory implements Factory<StatsRepository> {
  private final Provider<StatsProvider> statsProviderProvider;
  private final Provider<WFRivalryStatsCache> rivalryStatsCacheProvider;
  private final Provider<WFRivalryStatsStorage> rivalryStatsStorageProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the four providers; none is read until get().
   */
  public StatsRepository_Factory(Provider<StatsProvider> statsProviderProvider, Provider<WFRivalryStatsCache> rivalryStatsCacheProvider, Provider<WFRivalryStatsStorage> rivalryStatsStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.statsProviderProvider = statsProviderProvider;
    this.rivalryStatsCacheProvider = rivalryStatsCacheProvider;
    this.rivalryStatsStorageProvider = rivalryStatsStorageProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public StatsRepository get() {
    // Builds a new repository on each call, because this factory does not apply the @Singleton on
    // StatsRepository; sharing one repository depends on how the factory is used.
    return new StatsRepository(statsProviderProvider.get(), rivalryStatsCacheProvider.get(), rivalryStatsStorageProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static wrapper over the constructor, taking the same four providers.
   */
  public static Factory<StatsRepository> create(Provider<StatsProvider> statsProviderProvider, Provider<WFRivalryStatsCache> rivalryStatsCacheProvider, Provider<WFRivalryStatsStorage> rivalryStatsStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new StatsRepository_Factory(statsProviderProvider, rivalryStatsCacheProvider, rivalryStatsStorageProvider, exceptionLoggerProvider);
  }
}
