/*
 * Builds a SoloSeriesUIStateManager from 22 dependency providers. create() and the constructor
 * only store the providers without resolving them. Each get() then calls every provider's get() in
 * the constructor's argument order and passes the results into a new manager. Holding providers
 * instead of instances lets the graph wire this factory before its dependencies exist. That
 * matters because the lottie dialog presenter factory it supplies itself takes a provider of this
 * manager. Whether repeated get() calls share dependency instances depends on how each provider is
 * scoped, not on this class.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogPresenterFactory;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SoloSeriesUIStateManager: one provider per constructor argument, in the
 * constructor's order, each resolved only when get() is called.
 */
public final class SoloSeriesUIStateManager_Factory implements Factory<SoloSeriesUIStateManager> {
  /**
   * Field order mirrors the SoloSeriesUIStateManager constructor. get() relies on that order,
   * since each provider's value is passed by position.
   */
  private final Provider<Context> contextProvider;
  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<Words2Application> applicationProvider;
  /**
   * The SoloSeriesLottieDialogPresenterFactory supplied here holds only a Provider of
   * SoloSeriesUIStateManager and resolves it in its own create(). Building it during this get()
   * therefore does not need the manager that is being built.
   */
  private final Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider;
  private final Provider<W3SoloSeriesDialogPresenterFactory> w3SoloSeriesDialogPresenterFactoryProvider;
  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;
  private final Provider<ChallengeManager> challengeManagerProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  /**
   * Last provider, matching the manager's last constructor parameter. Adding a dependency means
   * adding a field, a constructor parameter, a create() parameter and a get() argument, all at the
   * same position.
   */
  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Takes the providers in the exact order create() forwards them. Nothing is resolved here, so
   * constructing the factory touches none of the dependencies.
   */
  public SoloSeriesUIStateManager_Factory(
      Provider<Context> contextProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider,
      Provider<W3SoloSeriesDialogPresenterFactory> w3SoloSeriesDialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null provider is
    // stored silently and fails with a NullPointerException only when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert soloSeriesRepositoryProvider != null;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    assert moveRepositoryProvider != null;
    this.moveRepositoryProvider = moveRepositoryProvider;
    assert w3SoloSeriesEOSConfigProvider != null;
    this.w3SoloSeriesEOSConfigProvider = w3SoloSeriesEOSConfigProvider;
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
    assert w3SoloSeriesDialogPresenterFactoryProvider != null;
    this.w3SoloSeriesDialogPresenterFactoryProvider = w3SoloSeriesDialogPresenterFactoryProvider;
    assert mysteryBoxNavigatorFactoryProvider != null;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    assert onMysteryBoxFlowFinishedUseCaseProvider != null;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    assert soloSeriesActiveGameManagerProvider != null;
    this.soloSeriesActiveGameManagerProvider = soloSeriesActiveGameManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert soloSeriesStateManagerProvider != null;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert reactNativeEOSConfigProvider != null;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    // Every provider goes through the same check-then-assign pair, so each field is populated once
    // the constructor returns.
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Each call returns a new manager. Arguments are evaluated left to right, so the providers are
   * asked in field order. If one throws, the providers after it are never called and no manager is
   * created.
   */
  @Override
  public SoloSeriesUIStateManager get() {
    // Arguments must stay aligned by position with the manager's constructor. All 22 types differ,
    // so a swapped pair fails to compile unless one type is assignable to the other.
    return new SoloSeriesUIStateManager(
        contextProvider.get(),
        soloSeriesRepositoryProvider.get(),
        moveRepositoryProvider.get(),
        w3SoloSeriesEOSConfigProvider.get(),
        connectivityManagerProvider.get(),
        eventBusProvider.get(),
        serverTimeProviderProvider.get(),
        applicationProvider.get(),
        lottieDialogPresenterFactoryProvider.get(),
        w3SoloSeriesDialogPresenterFactoryProvider.get(),
        mysteryBoxNavigatorFactoryProvider.get(),
        onMysteryBoxFlowFinishedUseCaseProvider.get(),
        mysteryBoxManagerProvider.get(),
        soloSeriesActiveGameManagerProvider.get(),
        exceptionLoggerProvider.get(),
        soloSeriesStateManagerProvider.get(),
        challengeManagerProvider.get(),
        gameCenterProvider.get(),
        taxonomyHelperProvider.get(),
        userPreferencesProvider.get(),
        reactNativeEOSConfigProvider.get(),
        settingsManagerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It runs the same null assertions through
   * that constructor and adds no caching, so each call yields a separate factory.
   */
  public static Factory<SoloSeriesUIStateManager> create(
      Provider<Context> contextProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesLottieDialogPresenterFactory> lottieDialogPresenterFactoryProvider,
      Provider<W3SoloSeriesDialogPresenterFactory> w3SoloSeriesDialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    // Returns the concrete factory typed as Factory, so callers depend only on get().
    return new SoloSeriesUIStateManager_Factory(
        contextProvider,
        soloSeriesRepositoryProvider,
        moveRepositoryProvider,
        w3SoloSeriesEOSConfigProvider,
        connectivityManagerProvider,
        eventBusProvider,
        serverTimeProviderProvider,
        applicationProvider,
        lottieDialogPresenterFactoryProvider,
        w3SoloSeriesDialogPresenterFactoryProvider,
        mysteryBoxNavigatorFactoryProvider,
        onMysteryBoxFlowFinishedUseCaseProvider,
        mysteryBoxManagerProvider,
        soloSeriesActiveGameManagerProvider,
        exceptionLoggerProvider,
        soloSeriesStateManagerProvider,
        challengeManagerProvider,
        gameCenterProvider,
        taxonomyHelperProvider,
        userPreferencesProvider,
        reactNativeEOSConfigProvider,
        settingsManagerProvider);
  }
}
