/*
 * Dagger Factory for W3SoloSeriesCarouselPresenter. It holds one Provider per constructor argument
 * plus a members injector. Each get() obtains a value from every provider, constructs the
 * presenter, and then applies member injection to it. Because the presenter subscribes to its data
 * use case inside its constructor, each get() call also starts a new subscription. create() is a
 * static wrapper over the constructor.
 */
package com.meldelix.wwf3.soloseries.ui.featurecarousel;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3SoloSeriesCarouselPresenter_Factory implements Factory<W3SoloSeriesCarouselPresenter> {
  /**
   * Run after construction, so any injected members are set only once the presenter's constructor
   * has already subscribed.
   */
  private final MembersInjector<W3SoloSeriesCarouselPresenter> membersInjector;

  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloProgressionNavigator> navigatorProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  /**
   * Supplies the use case whose stream the presenter subscribes to during construction.
   */
  private final Provider<W3SoloSeriesCarouselDataUseCase> dataUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  /**
   * The presenter's constructor takes the UI state manager before the state manager; this field
   * order follows that.
   */
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public W3SoloSeriesCarouselPresenter_Factory(
      MembersInjector<W3SoloSeriesCarouselPresenter> membersInjector,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<W3SoloSeriesCarouselDataUseCase> dataUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    // These asserts are active only with JVM assertions enabled. Otherwise a null is stored and
    // surfaces when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataUseCaseProvider != null;
    this.dataUseCaseProvider = dataUseCaseProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public final W3SoloSeriesCarouselPresenter get() {
    // The argument order must match the presenter constructor exactly. uiStateManager precedes
    // stateManager here, the reverse of the use case factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3SoloSeriesCarouselPresenter(
            taxonomyHelperProvider.get(),
            navigatorProvider.get(),
            repositoryProvider.get(),
            dataUseCaseProvider.get(),
            exceptionLoggerProvider.get(),
            eosConfigProvider.get(),
            uiStateManagerProvider.get(),
            stateManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<W3SoloSeriesCarouselPresenter> create(
      MembersInjector<W3SoloSeriesCarouselPresenter> membersInjector,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<W3SoloSeriesCarouselDataUseCase> dataUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new W3SoloSeriesCarouselPresenter_Factory(
        membersInjector,
        taxonomyHelperProvider,
        navigatorProvider,
        repositoryProvider,
        dataUseCaseProvider,
        exceptionLoggerProvider,
        eosConfigProvider,
        uiStateManagerProvider,
        stateManagerProvider);
  }
}
