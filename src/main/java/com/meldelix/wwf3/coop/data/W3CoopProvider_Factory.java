/*
 * Builds a W3CoopProvider for Dagger from a game type string, a base URL string, an OkHttpClient,
 * a log helper, the CoopEOSConfig, Gson and a WFServiceConverterFactory. Each get call resolves
 * all seven providers and passes the values positionally to the W3CoopProvider constructor.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class W3CoopProvider_Factory implements Factory<W3CoopProvider> {
  /**
   * gameTypeProvider and baseUrlProvider share the type Provider<String>, so only their position
   * tells them apart.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<CoopZLogHelper> coopZLogHelperProvider;
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  /**
   * Swapping the first two arguments, here or in create, still compiles and hands the base URL in
   * as the game type. Every other argument has its own type.
   */
  public W3CoopProvider_Factory(Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> httpClientProvider, Provider<CoopZLogHelper> coopZLogHelperProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<Gson> gsonProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.gsonProvider = gsonProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public W3CoopProvider get() {
    // Both strings are fetched on each call, so the new W3CoopProvider receives whatever the
    // providers return at that moment.
    return new W3CoopProvider(gameTypeProvider.get(), baseUrlProvider.get(), httpClientProvider.get(), coopZLogHelperProvider.get(), coopEOSConfigProvider.get(), gsonProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<W3CoopProvider> create(Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> httpClientProvider, Provider<CoopZLogHelper> coopZLogHelperProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<Gson> gsonProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new W3CoopProvider_Factory(gameTypeProvider, baseUrlProvider, httpClientProvider, coopZLogHelperProvider, coopEOSConfigProvider, gsonProvider, converterFactoryProvider);
  }
}
