/*
 * Builds WFGroupProvider instances from four injected providers. The converter factory comes from
 * the provider named xpromoConverterFactoryProvider.
 */
package com.meldelix.wfframework.network.group;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFGroupProvider_Factory implements Factory<WFGroupProvider> {
  /**
   * Provider references set once in the constructor. Their values are not read until get is
   * called.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> xpromoConverterFactoryProvider;

  public WFGroupProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> xpromoConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.xpromoConverterFactoryProvider = xpromoConverterFactoryProvider;
  }

  @Override
  public WFGroupProvider get() {
    return new WFGroupProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), xpromoConverterFactoryProvider.get());
  }

  /**
   * Static way to get the factory as the Factory interface. It wraps the given providers.
   */
  public static Factory<WFGroupProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> xpromoConverterFactoryProvider) {
    return new WFGroupProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, xpromoConverterFactoryProvider);
  }
}
