/*
 * A Dagger factory for AccountStateInterceptor. It holds one provider per dependency: the GDPR
 * config and repository, the event bus, the context and the exception logger. On each get() it
 * asks every provider for a value and builds a new interceptor from them, and create() wraps the
 * same five providers in a new factory.
 */
package com.meldelix.words2.common.network;

import android.content.Context;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStateInterceptor_Factory implements Factory<AccountStateInterceptor> {
  private final Provider<GdprEosConfig> gdprEosConfigProvider;
  private final Provider<GdprRepository> gdprRepositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The five providers have distinct types, so passing them in the wrong order would not compile.
   */
  public AccountStateInterceptor_Factory(Provider<GdprEosConfig> gdprEosConfigProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gdprEosConfigProvider = gdprEosConfigProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AccountStateInterceptor get() {
    // The providers are asked in constructor order and nothing is cached here, so each call may
    // get fresh dependencies if a provider builds them.
    return new AccountStateInterceptor(gdprEosConfigProvider.get(), gdprRepositoryProvider.get(), eventBusProvider.get(), contextProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<AccountStateInterceptor> create(Provider<GdprEosConfig> gdprEosConfigProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AccountStateInterceptor_Factory(gdprEosConfigProvider, gdprRepositoryProvider, eventBusProvider, contextProvider, exceptionLoggerProvider);
  }
}
