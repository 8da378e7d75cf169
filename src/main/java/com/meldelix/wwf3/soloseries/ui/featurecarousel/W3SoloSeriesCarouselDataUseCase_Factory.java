/*
 * Dagger Factory for W3SoloSeriesCarouselDataUseCase. It keeps one Provider per constructor
 * argument, plus a members injector. Each get() pulls a value from every provider, calls the
 * constructor in its parameter order, then hands the new instance to the members injector. No
 * instance is cached here, so each get() call constructs a new use case. create() is a static
 * wrapper over the constructor.
 */
package com.meldelix.wwf3.soloseries.ui.featurecarousel;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class W3SoloSeriesCarouselDataUseCase_Factory implements Factory<W3SoloSeriesCarouselDataUseCase> {
  /**
   * Applied after construction, so any field or method injection runs on a fully constructed use
   * case.
   */
  private final MembersInjector<W3SoloSeriesCarouselDataUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This and observerSchedulerProvider share the type Provider<Scheduler>; only their position
   * tells them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Supplies the ServerTimeProvider that buildCarouselData reads for the server-adjusted current
   * time.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  /**
   * The application instance is passed into the constructor's Context parameter and used for
   * string resources.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  public W3SoloSeriesCarouselDataUseCase_Factory(
      MembersInjector<W3SoloSeriesCarouselDataUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> appProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  @Override
  public final W3SoloSeriesCarouselDataUseCase get() {
    // The argument order must match the constructor. Swapping the two Scheduler providers would
    // still compile but would wire the schedulers the wrong way round. Here stateManager comes
    // before uiStateManager, which is the reverse of the presenter factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3SoloSeriesCarouselDataUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            serverTimeProviderProvider.get(),
            appProvider.get(),
            repositoryProvider.get(),
            stateManagerProvider.get(),
            uiStateManagerProvider.get()));
  }

  /**
   * Same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<W3SoloSeriesCarouselDataUseCase> create(
      MembersInjector<W3SoloSeriesCarouselDataUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> appProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    return new W3SoloSeriesCarouselDataUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        serverTimeProviderProvider,
        appProvider,
        repositoryProvider,
        stateManagerProvider,
        uiStateManagerProvider);
  }
}
