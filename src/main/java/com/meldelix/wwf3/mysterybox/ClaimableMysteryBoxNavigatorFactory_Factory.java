/*
 * Supplies ClaimableMysteryBoxNavigatorFactory to Dagger from three providers. get() builds a new
 * navigator factory on each call and passes it the providers themselves, so none of them is
 * resolved until that factory's create is called.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableMysteryBoxNavigatorFactory_Factory implements Factory<ClaimableMysteryBoxNavigatorFactory> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public ClaimableMysteryBoxNavigatorFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // These are Java asserts, checked only when assertions are enabled; with them off, a null
    // provider fails only once a navigator is created.
    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final ClaimableMysteryBoxNavigatorFactory get() {
    return new ClaimableMysteryBoxNavigatorFactory(
        mysteryBoxManagerProvider, economyManagerProvider, connectivityManagerProvider);
  }

  /**
   * Static shorthand for the constructor, typed as Dagger's Factory interface.
   */
  public static Factory<ClaimableMysteryBoxNavigatorFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new ClaimableMysteryBoxNavigatorFactory_Factory(
        mysteryBoxManagerProvider, economyManagerProvider, connectivityManagerProvider);
  }
}
