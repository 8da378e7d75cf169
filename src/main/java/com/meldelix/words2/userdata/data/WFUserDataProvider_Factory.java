/*
 * Dagger factory for WFUserDataProvider. It holds one Provider per constructor argument, and on
 * get() it resolves all eight and passes them to the constructor in a fixed order. The static
 * create() builds the factory from those providers.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFUserDataProvider_Factory implements Factory<WFUserDataProvider> {
  private final Provider<OkHttpClient> clientProvider;
  /**
   * The game type and the base URL are both plain Provider<String> fields, so the type system
   * cannot tell them apart. Only their positions in the constructor call keep them apart.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<Gson> gsonProvider;

  public WFUserDataProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WFUserDataProvider get() {
    // Resolves every provider on each call and makes a new WFUserDataProvider. The argument order
    // here must follow the constructor's parameter order exactly, and swapping the two String
    // arguments would still compile.
    return new WFUserDataProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), serverTimeProviderProvider.get(), gsonProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and stores them without calling
   * get(), so nothing is resolved until get() runs.
   */
  public static Factory<WFUserDataProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<Gson> gsonProvider) {
    return new WFUserDataProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, eventBusProvider, exceptionLoggerProvider, serverTimeProviderProvider, gsonProvider);
  }
}
