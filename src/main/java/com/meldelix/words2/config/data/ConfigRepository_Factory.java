/*
 * Dagger factory for ConfigRepository: create wraps a ConfigProvider provider, and each get builds
 * a repository from that provider's current value.
 */
package com.meldelix.words2.config.data;

import com.meldelix.wfframework.network.config.ConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigProvider> configProvider;

  public ConfigRepository_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ConfigRepository get() {
    // No caching here; every call constructs a fresh ConfigRepository.
    return new ConfigRepository(configProvider.get());
  }

  public static Factory<ConfigRepository> create(Provider<ConfigProvider> configProvider) {
    return new ConfigRepository_Factory(configProvider);
  }
}
