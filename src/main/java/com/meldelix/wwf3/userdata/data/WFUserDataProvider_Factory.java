/*
 * Dagger factory for WFUserDataProvider that keeps one Provider per constructor argument, eight in
 * all, in constructor order. get and provideInstance resolve every provider and build a new
 * instance on each call. create only stores providers, and newWFUserDataProvider takes values that
 * are already resolved.
 */
package com.meldelix.wwf3.userdata.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserDataProvider_Factory implements Factory<WFUserDataProvider> {
  /**
   * These fields must stay in the same order as the WFUserDataProvider constructor parameters,
   * because provideInstance passes their values by position.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * gameTypeProvider and baseUrlProvider are both Provider<String>. Swapping them would still
   * compile, so only argument position keeps the game type and the base URL apart.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Despite its name, this field is a Provider of ServerTimeProvider; calling get on it yields the
   * ServerTimeProvider instance.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<Gson> gsonProvider;

  public WFUserDataProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WFUserDataProvider get() {
    // This factory caches nothing, so every get returns a newly constructed WFUserDataProvider.
    return provideInstance(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, eventBusProvider, exceptionLoggerProvider, serverTimeProvider, gsonProvider);
  }

  public static WFUserDataProvider provideInstance(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Gson> gsonProvider) {
    // Each Provider.get is called exactly once per build, in parameter order.
    return new WFUserDataProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), serverTimeProvider.get(), gsonProvider.get());
  }

  public static WFUserDataProvider_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Gson> gsonProvider) {
    // No provider is resolved here; dependencies are looked up only when get or provideInstance
    // runs.
    return new WFUserDataProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, eventBusProvider, exceptionLoggerProvider, serverTimeProvider, gsonProvider);
  }

  public static WFUserDataProvider newWFUserDataProvider(OkHttpClient okHttpClient, String gameType, String baseUrl, WFServiceConverterFactory converterFactory, EventBus eventBus, ExceptionLogger exceptionLogger, ServerTimeProvider serverTimeProvider, Gson gson) {
    // Bypasses the providers for callers that already hold all eight dependencies.
    return new WFUserDataProvider(okHttpClient, gameType, baseUrl, converterFactory, eventBus, exceptionLogger, serverTimeProvider, gson);
  }
}
