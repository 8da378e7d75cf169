/*
 * Maps each result of the provider's config fetch to a GetConfigCommandResult that keeps only the
 * result's config values.
 */
package com.meldelix.words2.config.data;

import com.meldelix.wfframework.network.config.ConfigProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Fetches the server config through the config provider.
 */
@Singleton
public class ConfigRepository {
  private final ConfigProvider configProvider;

  @Inject
  public ConfigRepository(ConfigProvider configProvider) {
    this.configProvider = configProvider;
  }

  public Observable<GetConfigCommandResult> getConfig() {
    // A null fetch result passes on as null, so subscribers must check for it before use.
    return configProvider.fetchConfig()
        .map(result -> result == null ? null : GetConfigCommandResult.create(result.configValues()));
  }
}
