/*
 * Dagger factory for UtilityCenter. It holds providers for the config manager, config repository
 * and context, and builds a new center from them on request.
 */
package com.meldelix.wwf3.utility.domain;

import android.content.Context;

import com.meldelix.words2.config.data.ConfigRepository;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilityCenter_Factory implements Factory<UtilityCenter> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UtilityCenter_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    this.configManagerProvider = configManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UtilityCenter get() {
    // Delegates to provideInstance, so each get() resolves all three providers again.
    return provideInstance(configManagerProvider, configRepositoryProvider, contextProvider);
  }

  public static UtilityCenter provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    // Java evaluates the arguments left to right, so the config manager is resolved first, then
    // the repository, then the context. A new UtilityCenter is returned each call, and any sharing
    // depends on scoping outside this class.
    return new UtilityCenter(
        configManagerProvider.get(), configRepositoryProvider.get(), contextProvider.get());
  }

  public static UtilityCenter_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UtilityCenter_Factory(
        configManagerProvider, configRepositoryProvider, contextProvider);
  }

  public static UtilityCenter newUtilityCenter(
      ConfigManager configManager, ConfigRepository configRepository, Context context) {
    // Skips the providers and builds directly from resolved values, matching the constructor's
    // argument order.
    return new UtilityCenter(configManager, configRepository, context);
  }

}
