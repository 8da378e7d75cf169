/*
 * Dagger factory that builds a UserDataRepository from a Provider of UserDataProvider. create
 * stores the provider, and get or provideInstance resolve it only when an instance is built.
 */
package com.meldelix.wwf3.userdata.data;

import com.meldelix.wwf3.userdata.data.UserDataProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserDataProvider> providerProvider;

  public UserDataRepository_Factory(Provider<UserDataProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public UserDataRepository get() {
    return provideInstance(providerProvider);
  }

  public static UserDataRepository provideInstance(Provider<UserDataProvider> providerProvider) {
    return new UserDataRepository(providerProvider.get());
  }

  public static UserDataRepository_Factory create(Provider<UserDataProvider> providerProvider) {
    return new UserDataRepository_Factory(providerProvider);
  }

  /**
   * Skips the Provider and takes a ready dependency; like get, it returns a new repository on each
   * call.
   */
  public static UserDataRepository newUserDataRepository(UserDataProvider provider) {
    return new UserDataRepository(provider);
  }
}
