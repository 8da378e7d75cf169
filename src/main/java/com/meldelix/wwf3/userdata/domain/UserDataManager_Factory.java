/*
 * Dagger factory for UserDataManager. It holds a provider of the repository and builds a manager
 * on request through get(), provideInstance() or newUserDataManager().
 */
package com.meldelix.wwf3.userdata.domain;

import com.meldelix.wwf3.userdata.data.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataManager_Factory implements Factory<UserDataManager> {
  private final Provider<UserDataRepository> repositoryProvider;

  public UserDataManager_Factory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserDataManager get() {
    return provideInstance(repositoryProvider);
  }

  public static UserDataManager provideInstance(Provider<UserDataRepository> repositoryProvider) {
    // Calls repositoryProvider.get() on each invocation and returns a new manager every time, so
    // reuse of one instance depends on scoping outside this class.
    return new UserDataManager(repositoryProvider.get());
  }

  public static UserDataManager_Factory create(Provider<UserDataRepository> repositoryProvider) {
    return new UserDataManager_Factory(repositoryProvider);
  }

  /**
   * Builds directly from an already resolved repository and skips the provider.
   */
  public static UserDataManager newUserDataManager(UserDataRepository repository) {
    return new UserDataManager(repository);
  }

}
