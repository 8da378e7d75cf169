/*
 * Builds WFLogProvider instances from an injected app id, a SocialUtil.SNID value, a service base
 * URL and a converter factory. Unlike the other factories here, it takes no OkHttp client.
 */
package com.meldelix.wfframework.network.log;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.SocialUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WFLogProvider_Factory implements Factory<WFLogProvider> {
  /**
   * Supplies an Integer, which the factory passes to the constructor as the first argument.
   */
  private final Provider<Integer> appIdProvider;
  private final Provider<SocialUtil.SNID> snidProvider;
  private final Provider<String> serviceBaseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFLogProvider_Factory(Provider<Integer> appIdProvider, Provider<SocialUtil.SNID> snidProvider, Provider<String> serviceBaseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.appIdProvider = appIdProvider;
    this.snidProvider = snidProvider;
    this.serviceBaseUrlProvider = serviceBaseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFLogProvider get() {
    return new WFLogProvider(appIdProvider.get(), snidProvider.get(), serviceBaseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  /**
   * Static way to obtain the factory typed as Factory. It only stores the providers.
   */
  public static Factory<WFLogProvider> create(Provider<Integer> appIdProvider, Provider<SocialUtil.SNID> snidProvider, Provider<String> serviceBaseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFLogProvider_Factory(appIdProvider, snidProvider, serviceBaseUrlProvider, serviceConverterFactoryProvider);
  }
}
