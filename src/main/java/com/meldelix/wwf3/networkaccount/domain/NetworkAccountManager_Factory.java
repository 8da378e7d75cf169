/*
 * Dagger Factory for NetworkAccountManager. It holds a provider of NetworkAccountRepository and
 * builds a new manager from it on each call to get.
 */
package com.meldelix.wwf3.networkaccount.domain;

import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccountManager_Factory implements Factory<NetworkAccountManager> {
  private final Provider<NetworkAccountRepository> repositoryProvider;

  public NetworkAccountManager_Factory(Provider<NetworkAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final NetworkAccountManager get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * Resolves the repository provider only here, so the lookup happens when get is called, not when
   * the factory is created.
   */
  public static NetworkAccountManager provideInstance(
      Provider<NetworkAccountRepository> repositoryProvider) {
    return new NetworkAccountManager(repositoryProvider.get());
  }

  public static NetworkAccountManager_Factory create(
      Provider<NetworkAccountRepository> repositoryProvider) {
    return new NetworkAccountManager_Factory(repositoryProvider);
  }

  /**
   * Builds from an already-resolved repository, with no Provider involved.
   */
  public static NetworkAccountManager newNetworkAccountManager(
      NetworkAccountRepository repository) {
    return new NetworkAccountManager(repository);
  }
}
