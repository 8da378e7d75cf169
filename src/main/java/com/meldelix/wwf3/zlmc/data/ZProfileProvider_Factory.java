/*
 * Dagger Factory for ZProfileProvider that holds providers for the base URL string, the network
 * account route string and the converter factory. get() resolves all three and builds a new
 * provider on each call, create() only stores them, and newZProfileProvider builds one from ready
 * values.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZProfileProvider_Factory implements Factory<ZProfileProvider> {
  /**
   * Both String providers share a type, so only their position tells them apart: this one is the
   * base URL.
   */
  private final Provider<String> dapiBaseUrlProvider;

  /**
   * The second String provider, passed on as the network account route.
   */
  private final Provider<String> networkAccountRouteProvider;

  private final Provider<MeldelixApiConverterFactory> factoryProvider;

  public ZProfileProvider_Factory(Provider<String> dapiBaseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> factoryProvider) {
    this.dapiBaseUrlProvider = dapiBaseUrlProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ZProfileProvider get() {
    return provideInstance(dapiBaseUrlProvider, networkAccountRouteProvider, factoryProvider);
  }

  public static ZProfileProvider provideInstance(Provider<String> dapiBaseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> factoryProvider) {
    // Argument order must stay base URL, then route; swapping them still compiles because both are
    // Strings.
    return new ZProfileProvider(dapiBaseUrlProvider.get(), networkAccountRouteProvider.get(), factoryProvider.get());
  }

  public static ZProfileProvider_Factory create(Provider<String> dapiBaseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> factoryProvider) {
    // Stores the providers without resolving any of them.
    return new ZProfileProvider_Factory(dapiBaseUrlProvider, networkAccountRouteProvider, factoryProvider);
  }

  public static ZProfileProvider newZProfileProvider(String dapiBaseURL,
      String networkAccountRoute, MeldelixApiConverterFactory meldelixApiConverterFactory) {
    return new ZProfileProvider(dapiBaseURL, networkAccountRoute, meldelixApiConverterFactory);
  }
}
