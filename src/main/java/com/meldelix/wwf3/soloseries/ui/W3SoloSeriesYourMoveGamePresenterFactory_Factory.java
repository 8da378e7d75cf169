/*
 * Supplies Dagger with W3SoloSeriesYourMoveGamePresenterFactory instances. It keeps one Provider
 * for each of the ten presenter dependencies and, on get(), hands those providers on unchanged to
 * a new presenter factory, so no dependency is resolved here; create() is a static way to build
 * the same object.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesYourMoveGameViewModelUseCase;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() is what the object graph calls when a
 * W3SoloSeriesYourMoveGamePresenterFactory is injected.
 */
public final class W3SoloSeriesYourMoveGamePresenterFactory_Factory implements Factory<W3SoloSeriesYourMoveGamePresenterFactory> {
  /**
   * Held for the life of this factory and never called here; each is passed by reference to every
   * presenter factory made by get().
   */
  private final Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;

  private final Provider<GetSoloSeriesYourMoveGameViewModelUseCase> getViewModelUseCaseProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Only stores the providers and does no other work, so building this factory never touches the
   * dependencies.
   */
  public W3SoloSeriesYourMoveGamePresenterFactory_Factory(
      Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<GetSoloSeriesYourMoveGameViewModelUseCase> getViewModelUseCaseProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.soloSeriesNavigatorProvider = soloSeriesNavigatorProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.createBotGameNavigatorProvider = createBotGameNavigatorProvider;
    this.getViewModelUseCaseProvider = getViewModelUseCaseProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Returns a new presenter factory on every call rather than caching one.
   */
  @Override
  public W3SoloSeriesYourMoveGamePresenterFactory get() {
    // Arguments are positional, so their order must follow the presenter factory's constructor;
    // here it also matches the order of the @Provided parameters on the presenter's constructor.
    return new W3SoloSeriesYourMoveGamePresenterFactory(
        soloSeriesNavigatorProvider,
        gameNavigatorProvider,
        createBotGameNavigatorProvider,
        getViewModelUseCaseProvider,
        soloSeriesManagerProvider,
        taxonomyHelperProvider,
        eosConfigProvider,
        uiStateManagerProvider,
        activeGameManagerProvider,
        stateManagerProvider);
  }

  /**
   * Equivalent to calling the constructor with the same providers, typed as the Factory interface
   * for callers that only need get().
   */
  public static Factory<W3SoloSeriesYourMoveGamePresenterFactory> create(
      Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<GetSoloSeriesYourMoveGameViewModelUseCase> getViewModelUseCaseProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    // Each provider has a distinct type, so a misordered argument fails to compile instead of
    // wiring the wrong dependency.
    return new W3SoloSeriesYourMoveGamePresenterFactory_Factory(
        soloSeriesNavigatorProvider,
        gameNavigatorProvider,
        createBotGameNavigatorProvider,
        getViewModelUseCaseProvider,
        soloSeriesManagerProvider,
        taxonomyHelperProvider,
        eosConfigProvider,
        uiStateManagerProvider,
        activeGameManagerProvider,
        stateManagerProvider);
  }
}
