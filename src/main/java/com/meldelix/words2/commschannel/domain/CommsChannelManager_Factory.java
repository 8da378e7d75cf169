/*
 * Builds CommsChannelManager instances for Dagger by keeping one Provider for each constructor
 * dependency and asking each of them for a value when get is called. The static create method and
 * the public constructor build the same object; create only returns it typed as the Factory
 * interface. Each get call asks every provider again and builds a new manager, so whether callers
 * end up sharing one manager depends on how Dagger uses this factory.
 */
package com.meldelix.words2.commschannel.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsChannelManager_Factory implements Factory<CommsChannelManager> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  /**
   * The Boolean dependency is passed as the sixth constructor argument, and the
   * CommsChannelManager constructor decides what it means. The position of this provider in the
   * get call must therefore stay in line with that parameter.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<CommsChannelEOSConfig> eosConfigProvider;

  public CommsChannelManager_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Boolean> booleanProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CommsChannelEOSConfig> eosConfigProvider) {
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.booleanProvider = booleanProvider;
    this.configManagerProvider = configManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public final CommsChannelManager get() {
    // Providers are unwrapped in the order of the manager's constructor parameters, with one get
    // per provider on every call. A provider that fails or returns null passes that result
    // straight into the constructor.
    return new CommsChannelManager(
        userCenterProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        applicationProvider.get(),
        serverTimeProviderProvider.get(),
        booleanProvider.get(),
        configManagerProvider.get(),
        eosConfigProvider.get());
  }

  /**
   * Wraps the eight providers in a new factory without resolving any of them, so no dependency is
   * created until get runs.
   */
  public static Factory<CommsChannelManager> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Boolean> booleanProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CommsChannelEOSConfig> eosConfigProvider) {
    return new CommsChannelManager_Factory(
        userCenterProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        applicationProvider,
        serverTimeProviderProvider,
        booleanProvider,
        configManagerProvider,
        eosConfigProvider);
  }
}
