/*
 * Dagger Factory for NetworkAccountRepository. create stores a provider of NetworkAccountProvider.
 * get resolves that provider and builds a new repository each time it is called.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.wwf3.networkaccount.data.NetworkAccountProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccountRepository_Factory implements Factory<NetworkAccountRepository> {
  private final Provider<NetworkAccountProvider> accountProvider;

  public NetworkAccountRepository_Factory(Provider<NetworkAccountProvider> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public final NetworkAccountRepository get() {
    return provideInstance(accountProvider);
  }

  /**
   * Resolves the provider at call time, so the repository receives whatever NetworkAccountProvider
   * instance the provider supplies at that moment.
   */
  public static NetworkAccountRepository provideInstance(
      Provider<NetworkAccountProvider> accountProvider) {
    return new NetworkAccountRepository(accountProvider.get());
  }

  public static NetworkAccountRepository_Factory create(
      Provider<NetworkAccountProvider> accountProvider) {
    return new NetworkAccountRepository_Factory(accountProvider);
  }

  /**
   * Builds directly from an already-resolved NetworkAccountProvider, without any Provider lookup.
   */
  public static NetworkAccountRepository newNetworkAccountRepository(
      NetworkAccountProvider accountProvider) {
    return new NetworkAccountRepository(accountProvider);
  }
}
