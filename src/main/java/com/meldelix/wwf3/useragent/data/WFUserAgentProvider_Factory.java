/*
 * Dagger factory for WFUserAgentProvider. It keeps providers for the application and the config
 * manager, and resolves them only when get or provideInstance builds an instance.
 */
package com.meldelix.wwf3.useragent.data;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFUserAgentProvider_Factory implements Factory<WFUserAgentProvider> {
  private final Provider<WFApplication> applicationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public WFUserAgentProvider_Factory(Provider<WFApplication> applicationProvider, Provider<ConfigManager> configManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public WFUserAgentProvider get() {
    // This factory caches nothing: every get call resolves both providers and constructs a new
    // WFUserAgentProvider.
    return provideInstance(applicationProvider, configManagerProvider);
  }

  public static WFUserAgentProvider provideInstance(Provider<WFApplication> applicationProvider, Provider<ConfigManager> configManagerProvider) {
    return new WFUserAgentProvider(applicationProvider.get(), configManagerProvider.get());
  }

  /**
   * create only stores the providers without calling get on them, so the dependencies are looked
   * up lazily.
   */
  public static WFUserAgentProvider_Factory create(Provider<WFApplication> applicationProvider, Provider<ConfigManager> configManagerProvider) {
    return new WFUserAgentProvider_Factory(applicationProvider, configManagerProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers, for callers that hold them directly;
   * it also builds a new instance each call.
   */
  public static WFUserAgentProvider newWFUserAgentProvider(WFApplication application, ConfigManager configManager) {
    return new WFUserAgentProvider(application, configManager);
  }
}
