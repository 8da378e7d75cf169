/*
 * Builds LegacyZTrackManager for Dagger from four providers: the ZTrack repository, the event bus,
 * the exception logger and the RNHelper. The constructor only stores the providers. get() and
 * provideInstance resolve them and construct a manager, create wraps providers without resolving
 * them, and newLegacyZTrackManager takes instances directly.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyZTrackManager_Factory
    implements Factory<LegacyZTrackManager> {
  /**
   * Each provider is kept unresolved so that its dependency is fetched only when a manager is
   * built.
   */
  private final Provider<ZTrackRepository> trackRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public LegacyZTrackManager_Factory(
      Provider<ZTrackRepository> trackRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public LegacyZTrackManager get() {
    // Each call resolves every provider and builds a new LegacyZTrackManager; no instance is
    // cached here.
    return provideInstance(
        trackRepositoryProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        rnHelperProvider);
  }

  public static LegacyZTrackManager provideInstance(
      Provider<ZTrackRepository> trackRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Arguments must follow the manager's constructor order: repository, event bus, exception
    // logger, then RNHelper.
    return new LegacyZTrackManager(
        trackRepositoryProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        rnHelperProvider.get());
  }

  public static LegacyZTrackManager_Factory create(
      Provider<ZTrackRepository> trackRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new LegacyZTrackManager_Factory(
        trackRepositoryProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        rnHelperProvider);
  }

  /**
   * Skips the providers entirely and builds the manager from four dependencies the caller already
   * holds.
   */
  public static LegacyZTrackManager newLegacyZTrackManager(
      ZTrackRepository trackRepository,
      EventBus eventBus,
      ExceptionLogger exceptionLogger,
      RNHelper rnHelper) {
    return new LegacyZTrackManager(trackRepository, eventBus, exceptionLogger, rnHelper);
  }
}
