/*
 * Dagger factory for EconomyGooglePlayManager: get pulls the repository from its provider on every
 * call and builds a new manager, while newEconomyGooglePlayManager builds one directly from a
 * given repository. Being in the same package lets it reach the package-private constructor.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyGooglePlayManager_Factory implements Factory<EconomyGooglePlayManager> {
  private final Provider<EconomyGooglePlayRepository> repositoryProvider;

  public EconomyGooglePlayManager_Factory(
      Provider<EconomyGooglePlayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EconomyGooglePlayManager get() {
    return new EconomyGooglePlayManager(repositoryProvider.get());
  }

  public static Factory<EconomyGooglePlayManager> create(
      Provider<EconomyGooglePlayRepository> repositoryProvider) {
    return new EconomyGooglePlayManager_Factory(repositoryProvider);
  }

  public static EconomyGooglePlayManager newEconomyGooglePlayManager(
      EconomyGooglePlayRepository repository) {
    return new EconomyGooglePlayManager(repository);
  }
}
