/*
 * Dagger factory that builds a UserDataRepository from the UserDataProvider it is handed.
 */
package com.meldelix.words2.userdata.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserDataProvider> providerProvider;

  public UserDataRepository_Factory(Provider<UserDataProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public UserDataRepository get() {
    // Each get() asks the provider again and returns a new repository. Keeping one instance is
    // left to whatever wraps this factory.
    return new UserDataRepository(providerProvider.get());
  }

  public static Factory<UserDataRepository> create(Provider<UserDataProvider> providerProvider) {
    return new UserDataRepository_Factory(providerProvider);
  }
}
