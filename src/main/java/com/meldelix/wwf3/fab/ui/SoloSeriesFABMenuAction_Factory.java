/*
 * Builds SoloSeriesFABMenuAction for Dagger from six providers, one per constructor argument. The
 * static create method wraps them, and get resolves each provider once per call to construct a new
 * action. newSoloSeriesFABMenuAction builds the action directly from ready values, with no
 * providers involved.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesFABMenuAction_Factory implements Factory<SoloSeriesFABMenuAction> {
  /**
   * One provider per constructor parameter, declared in the same order the constructor takes them.
   */
  private final Provider<W3SoloSeriesNavigator> navigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  public SoloSeriesFABMenuAction_Factory(
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.applicationProvider = applicationProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  /**
   * The constructor runs updateUI, so every get call reads the current new-item state from the
   * resolved UI state manager when the action is created.
   */
  @Override
  public SoloSeriesFABMenuAction get() {    return new SoloSeriesFABMenuAction(
        navigatorProvider.get(), 
        taxonomyHelperProvider.get(), 
        applicationProvider.get(), 
        eosConfigProvider.get(), 
        stateManagerProvider.get(), 
        uiStateManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, taking the six providers in
   * constructor order.
   */
  public static Factory<SoloSeriesFABMenuAction> create(
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {  
    return new SoloSeriesFABMenuAction_Factory(navigatorProvider, taxonomyHelperProvider, applicationProvider, eosConfigProvider, stateManagerProvider, uiStateManagerProvider);
  }

  /**
   * The action's constructor is package-private, so this public method gives code outside the
   * package a way to build one from ready values.
   */
  public static SoloSeriesFABMenuAction newSoloSeriesFABMenuAction(W3SoloSeriesNavigator navigator, FABTaxonomyHelper taxonomyHelper, Words2Application application, W3SoloSeriesEOSConfig eosConfig, SoloSeriesStateManager stateManager, SoloSeriesUIStateManager uiStateManager) {
    return new SoloSeriesFABMenuAction(navigator, taxonomyHelper, application, eosConfig, stateManager, uiStateManager);
  }
}
