/*
 * Builds GameboardInterstitialDelegate from four providers for dependency injection. get() asks
 * each provider for its value at call time and passes the values to the delegate's constructor in
 * its parameter order, so every get() constructs a new delegate; no singleton scoping is applied
 * in this class. Static helpers build either a factory from providers or a delegate straight from
 * ready values.
 */
package com.meldelix.wwf3.game.gameboard;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardInterstitialDelegate_Factory implements Factory<GameboardInterstitialDelegate> {

  /**
   * Providers are stored instead of values, so dependencies are resolved on each get() and not
   * when the factory is built.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<RNSettingsManager> settingsManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<AdsManager> adsManagerProvider;

  public GameboardInterstitialDelegate_Factory(Provider<Words2Application> applicationProvider,
                                               Provider<RNSettingsManager> settingsManagerProvider,
                                               Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                               Provider<AdsManager> adsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public GameboardInterstitialDelegate get() {
    return provideInstance(applicationProvider, settingsManagerProvider, connectivityManagerProvider, adsManagerProvider);
  }

  /**
   * Static form of get(), usable without a factory instance; provider order matches the
   * constructor's parameters.
   */
  public static GameboardInterstitialDelegate provideInstance(Provider<Words2Application> applicationProvider,
                                                              Provider<RNSettingsManager> settingsManagerProvider,
                                                              Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                                              Provider<AdsManager> adsManagerProvider) {
    return new GameboardInterstitialDelegate(applicationProvider.get(), settingsManagerProvider.get(), connectivityManagerProvider.get(), adsManagerProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static GameboardInterstitialDelegate_Factory create(Provider<Words2Application> applicationProvider,
                                                             Provider<RNSettingsManager> settingsManagerProvider,
                                                             Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                                             Provider<AdsManager> adsManagerProvider) {
    return new GameboardInterstitialDelegate_Factory(applicationProvider, settingsManagerProvider, connectivityManagerProvider, adsManagerProvider);
  }

  /**
   * Takes resolved dependencies directly and bypasses the providers.
   */
  public static GameboardInterstitialDelegate newGameboardInterstitialDelegate(Words2Application application,
                                                                               RNSettingsManager settingsManager,
                                                                               Words2ConnectivityManager connectivityManager,
                                                                               AdsManager adsManager) {
    return new GameboardInterstitialDelegate(application, settingsManager, connectivityManager, adsManager);
  }
}
