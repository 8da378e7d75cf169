/*
 * Dagger factory that builds a new EconomyRepository on each get call by pulling one instance from
 * each of its three providers, in the constructor's argument order. create and the constructor
 * only store the providers; nothing is resolved until get is called.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.wfframework.network.economy.WFEconomyProvider;
import com.meldelix.wwf2.free.EconomyStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyRepository_Factory implements Factory<EconomyRepository> {
  private final Provider<WFEconomyProvider> economyProvider;
  private final Provider<EconomyStorage> storageProvider;
  private final Provider<PackageMapper> packageMapperProvider;

  public EconomyRepository_Factory(
      Provider<WFEconomyProvider> economyProvider,
      Provider<EconomyStorage> storageProvider,
      Provider<PackageMapper> packageMapperProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert economyProvider != null;
    this.economyProvider = economyProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert packageMapperProvider != null;
    this.packageMapperProvider = packageMapperProvider;
  }

  @Override
  public EconomyRepository get() {  
    return new EconomyRepository(economyProvider.get(), storageProvider.get(), packageMapperProvider.get());  
}

  public static Factory<EconomyRepository> create(
      Provider<WFEconomyProvider> economyProvider,
      Provider<EconomyStorage> storageProvider,
      Provider<PackageMapper> packageMapperProvider) {  
    return new EconomyRepository_Factory(economyProvider, storageProvider, packageMapperProvider);
  }
}
