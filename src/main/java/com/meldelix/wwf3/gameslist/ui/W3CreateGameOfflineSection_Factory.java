/*
 * Dagger factory that builds a new W3CreateGameOfflineSection on each get call. It does this by
 * pulling one value from each of its three providers and passing them in the constructor's
 * parameter order.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CreateGameOfflineSection_Factory implements Factory<W3CreateGameOfflineSection> {
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  public W3CreateGameOfflineSection_Factory(
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
  }

  /**
   * Every call asks each provider again, so whether the connectivity manager or presenter is
   * shared between sections depends on how those providers were bound, not on this factory.
   */
  @Override
  public W3CreateGameOfflineSection get() {
    return new W3CreateGameOfflineSection(
        connectivityManagerProvider.get(),
        spacerPresenterFactoryProvider.get(),
        soloPlayPresenterProvider.get());
  }

  /**
   * Static alternative to the constructor that only wraps the three providers and calls none of
   * them, so nothing is built until get runs.
   */
  public static Factory<W3CreateGameOfflineSection> create(
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider) {
    return new W3CreateGameOfflineSection_Factory(
        connectivityManagerProvider,
        spacerPresenterFactoryProvider,
        soloPlayPresenterProvider);
  }
}
