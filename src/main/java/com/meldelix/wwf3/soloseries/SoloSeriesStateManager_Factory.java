/*
 * Supplies SoloSeriesStateManager instances through Dagger's Factory interface. The constructor
 * stores eight Providers, one for each collaborator the manager needs. Each get() call asks every
 * provider for a value, in a fixed order, and passes the results to the SoloSeriesStateManager
 * constructor. Because get() always runs new, every call returns a distinct manager, although the
 * providers may hand back shared collaborators. The static create method wraps the same eight
 * providers in a new factory and does nothing else.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesStateManager_Factory implements Factory<SoloSeriesStateManager> {
  /**
   * Providers are kept rather than resolved values, so each dependency is looked up only when
   * get() runs, not when this factory is built.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;
  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<ClaimableManager> claimableManagerProvider;
  private final Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider;

  public SoloSeriesStateManager_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider) {
    // These checks run only when the JVM has assertions enabled (-ea). Without that flag, a null
    // provider is stored silently and fails with a NullPointerException on the first get().
    assert challengeRepositoryProvider != null;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    assert soloSeriesRepositoryProvider != null;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventControllerFactoryProvider != null;
    this.eventControllerFactoryProvider = eventControllerFactoryProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert claimableManagerProvider != null;
    this.claimableManagerProvider = claimableManagerProvider;
    assert exceptionLoggerHelperProvider != null;
    this.exceptionLoggerHelperProvider = exceptionLoggerHelperProvider;
  }

  @Override
  public SoloSeriesStateManager get() {
    // Each provider's get() is called exactly once per call, left to right. The argument order
    // must follow the SoloSeriesStateManager constructor's parameter order. Since all eight types
    // differ, a reordering here fails to compile rather than miswiring.
    return new SoloSeriesStateManager(
        challengeRepositoryProvider.get(),
        soloSeriesRepositoryProvider.get(),
        eventBusProvider.get(),
        eventControllerFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        serverTimeProviderProvider.get(),
        claimableManagerProvider.get(),
        exceptionLoggerHelperProvider.get());
  }

  /**
   * Takes the same eight providers as the constructor, in the same order, and returns them wrapped
   * in a new factory.
   */
  public static Factory<SoloSeriesStateManager> create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider) {
    return new SoloSeriesStateManager_Factory(
        challengeRepositoryProvider,
        soloSeriesRepositoryProvider,
        eventBusProvider,
        eventControllerFactoryProvider,
        taxonomyHelperProvider,
        serverTimeProviderProvider,
        claimableManagerProvider,
        exceptionLoggerHelperProvider);
  }
}
