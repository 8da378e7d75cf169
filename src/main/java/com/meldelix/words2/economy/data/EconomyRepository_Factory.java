/*
 * Builds a new EconomyRepository on each get, from the economy provider, storage, the package
 * mapper and Gson, plus a Google Play manager handed over as a Lazy.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.meldelix.wfframework.economy.PackageMapper;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import dagger.Lazy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EconomyRepository_Factory implements Factory<EconomyRepository> {
  private final Provider<WFEconomyProvider> economyProviderProvider;
  private final Provider<EconomyStorage> storageProvider;
  private final Provider<PackageMapper> packageMapperProvider;
  /**
   * Yields a Lazy rather than the manager, so building the repository does not create the manager.
   * With Dagger's Lazy, the manager is created on the first get, and that same instance is
   * returned afterwards.
   */
  private final Provider<Lazy<EconomyGooglePlayManager>> googlePlayManagerProvider;
  private final Provider<Gson> gsonProvider;

  public EconomyRepository_Factory(Provider<WFEconomyProvider> economyProviderProvider, Provider<EconomyStorage> storageProvider, Provider<PackageMapper> packageMapperProvider, Provider<Lazy<EconomyGooglePlayManager>> googlePlayManagerProvider, Provider<Gson> gsonProvider) {
    this.economyProviderProvider = economyProviderProvider;
    this.storageProvider = storageProvider;
    this.packageMapperProvider = packageMapperProvider;
    this.googlePlayManagerProvider = googlePlayManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EconomyRepository get() {
    // The five arguments are positional and must stay in the order of the repository's
    // constructor.
    return new EconomyRepository(economyProviderProvider.get(), storageProvider.get(), packageMapperProvider.get(), googlePlayManagerProvider.get(), gsonProvider.get());
  }

  public static Factory<EconomyRepository> create(Provider<WFEconomyProvider> economyProviderProvider, Provider<EconomyStorage> storageProvider, Provider<PackageMapper> packageMapperProvider, Provider<Lazy<EconomyGooglePlayManager>> googlePlayManagerProvider, Provider<Gson> gsonProvider) {
    return new EconomyRepository_Factory(economyProviderProvider, storageProvider, packageMapperProvider, googlePlayManagerProvider, gsonProvider);
  }
}
