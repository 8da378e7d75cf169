/*
 * A Dagger factory that builds a UserRepository from four providers. Each get call takes one value
 * from each provider and passes them to a new UserRepository. create is the static way to obtain
 * the factory.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Each provider is asked for its value only when get runs, not when the factory is constructed.
   */
  private final Provider<UserDatabaseStorage> storageProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<UserProvider> userProviderProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public UserRepository_Factory(Provider<UserDatabaseStorage> storageProvider, Provider<ConfigManager> configManagerProvider, Provider<UserProvider> userProviderProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.storageProvider = storageProvider;
    this.configManagerProvider = configManagerProvider;
    this.userProviderProvider = userProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public UserRepository get() {
    // The arguments follow the constructor's order: storage, config manager, user provider,
    // exception logger.
    return new UserRepository(storageProvider.get(), configManagerProvider.get(), userProviderProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<UserRepository> create(Provider<UserDatabaseStorage> storageProvider, Provider<ConfigManager> configManagerProvider, Provider<UserProvider> userProviderProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Each create call returns a new factory around the given providers.
    return new UserRepository_Factory(storageProvider, configManagerProvider, userProviderProvider, exceptionLoggerProvider);
  }
}
