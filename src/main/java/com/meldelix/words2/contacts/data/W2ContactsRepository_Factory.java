/*
 * Supplies W2ContactsRepository instances to Dagger: create wraps a provider of the network
 * account provider, and get pulls one value from it and hands it to the repository's constructor.
 */
package com.meldelix.words2.contacts.data;

import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2ContactsRepository_Factory implements Factory<W2ContactsRepository> {
  private final Provider<ZNetworkAccountProvider> networkAccountProviderProvider;

  public W2ContactsRepository_Factory(Provider<ZNetworkAccountProvider> networkAccountProviderProvider) {
    this.networkAccountProviderProvider = networkAccountProviderProvider;
  }

  @Override
  public W2ContactsRepository get() {
    // Builds a new repository on every call; the factory keeps none itself, so it is whatever
    // holds the factory that decides whether callers share one.
    return new W2ContactsRepository(networkAccountProviderProvider.get());
  }

  public static Factory<W2ContactsRepository> create(Provider<ZNetworkAccountProvider> networkAccountProviderProvider) {
    return new W2ContactsRepository_Factory(networkAccountProviderProvider);
  }
}
