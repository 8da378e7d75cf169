/*
 * Builds SoloSeriesUIStateManager instances for Dagger from sixteen providers, one per constructor
 * argument. The static create method and the constructor only store the providers, so no
 * dependency is resolved while the factory is being built. Each get call then pulls one value from
 * every provider, in the order the target constructor declares its parameters, and passes them
 * straight through. The factory keeps no state beyond the providers it was given, so the same
 * factory can be asked for managers any number of times.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import android.content.Context;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory; its get is what the dependency graph calls whenever a
 * SoloSeriesUIStateManager is needed.
 */
public final class SoloSeriesUIStateManager_Factory implements Factory<SoloSeriesUIStateManager> {
  /**
   * Each field holds the provider for the matching constructor parameter; all are final, set once
   * in the constructor and read only by get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider;

  private final Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactoryProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory never triggers
   * creation of a dependency.
   */
  public SoloSeriesUIStateManager_Factory(
      Provider<Context> contextProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider,
      Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider) {  
    // These null checks are Java assert statements, which run only when assertions are enabled;
    // otherwise a null provider is stored and surfaces as a NullPointerException on the first get
    // call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert lottieDialogPresenterFactoryProvider != null;
    this.lottieDialogPresenterFactoryProvider = lottieDialogPresenterFactoryProvider;
    assert dialogPresenterFactoryProvider != null;
    this.dialogPresenterFactoryProvider = dialogPresenterFactoryProvider;
    assert mysteryBoxNavigatorFactoryProvider != null;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    assert activeGameManagerProvider != null;
    this.activeGameManagerProvider = activeGameManagerProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Returns a new SoloSeriesUIStateManager on every call because this method caches nothing;
   * whether the sixteen dependencies are shared between calls is decided by each provider, not
   * here.
   */
  @Override
  public SoloSeriesUIStateManager get() {  
    // Providers are asked in argument order, so if one throws, the later providers are never asked
    // and no manager is built.
    return new SoloSeriesUIStateManager(
        contextProvider.get(), 
        repositoryProvider.get(), 
        eosConfigProvider.get(), 
        connectivityManagerProvider.get(), 
        eventBusProvider.get(), 
        serverTimeProviderProvider.get(), 
        applicationProvider.get(), 
        lottieDialogPresenterFactoryProvider.get(), 
        dialogPresenterFactoryProvider.get(), 
        mysteryBoxNavigatorFactoryProvider.get(), 
        mysteryBoxManagerProvider.get(), 
        activeGameManagerProvider.get(), 
        popupManagerProvider.get(), 
        stateManagerProvider.get(), 
        challengeManagerProvider.get(), 
        taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory, so the same assertion
   * behaviour and lazy resolution apply.
   */
  public static Factory<SoloSeriesUIStateManager> create(
      Provider<Context> contextProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider,
      Provider<W3SoloSeriesDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider) {  
    return new SoloSeriesUIStateManager_Factory(
        contextProvider, 
        repositoryProvider, 
        eosConfigProvider, 
        connectivityManagerProvider, 
        eventBusProvider, 
        serverTimeProviderProvider, 
        applicationProvider, 
        lottieDialogPresenterFactoryProvider, 
        dialogPresenterFactoryProvider, 
        mysteryBoxNavigatorFactoryProvider, 
        mysteryBoxManagerProvider, 
        activeGameManagerProvider, 
        popupManagerProvider, 
        stateManagerProvider, 
        challengeManagerProvider, 
        taxonomyHelperProvider);
  }
}
