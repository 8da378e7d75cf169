/*
 * Dagger factory that makes a UserDataManager around the UserDataRepository that its provider
 * yields.
 */
package com.meldelix.words2.userdata.domain;

import com.meldelix.words2.userdata.data.UserDataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserDataManager_Factory implements Factory<UserDataManager> {
  private final Provider<UserDataRepository> repositoryProvider;

  public UserDataManager_Factory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserDataManager get() {
    // Builds a new manager on every get(). Single-instance behaviour for the @Singleton class must
    // come from the caching around this factory.
    return new UserDataManager(repositoryProvider.get());
  }

  public static Factory<UserDataManager> create(Provider<UserDataRepository> repositoryProvider) {
    return new UserDataManager_Factory(repositoryProvider);
  }
}
