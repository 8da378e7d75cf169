/*
 * Creates a ClaimableMysteryBoxNavigator for a caller-supplied activity, taking the manager,
 * economy and connectivity dependencies from providers held here. The providers are called on each
 * create rather than at injection time, so each navigator gets whatever instances they supply at
 * that moment.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ClaimableMysteryBoxNavigatorFactory {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  @Inject
  public ClaimableMysteryBoxNavigatorFactory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * The activity is the only argument chosen per call; the three dependencies are passed in the
   * navigator constructor's parameter order.
   */
  public final ClaimableMysteryBoxNavigator create(Words2UXBaseActivity activity) {
    return new ClaimableMysteryBoxNavigator(
        activity,
        mysteryBoxManagerProvider.get(),
        economyManagerProvider.get(),
        connectivityManagerProvider.get());
  }
}
