/*
 * Builds a new EconomyGooglePlayRepository on each get, from the Google Play provider and the
 * purchase provider.
 */
package com.meldelix.words2.economy.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EconomyGooglePlayRepository_Factory implements Factory<EconomyGooglePlayRepository> {
  private final Provider<WFEconomyGooglePlayProvider> googlePlayProviderProvider;
  private final Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider;

  public EconomyGooglePlayRepository_Factory(Provider<WFEconomyGooglePlayProvider> googlePlayProviderProvider, Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider) {
    this.googlePlayProviderProvider = googlePlayProviderProvider;
    this.purchaseProviderProvider = purchaseProviderProvider;
  }

  @Override
  public EconomyGooglePlayRepository get() {
    // Both providers are asked on every call, so whether the repository shares them with other
    // objects rests on how those providers are bound. The argument order must match the
    // repository's constructor.
    return new EconomyGooglePlayRepository(googlePlayProviderProvider.get(), purchaseProviderProvider.get());
  }

  public static Factory<EconomyGooglePlayRepository> create(Provider<WFEconomyGooglePlayProvider> googlePlayProviderProvider, Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider) {
    return new EconomyGooglePlayRepository_Factory(googlePlayProviderProvider, purchaseProviderProvider);
  }
}
