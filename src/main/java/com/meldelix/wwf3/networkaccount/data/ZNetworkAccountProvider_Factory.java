/*
 * Dagger Factory for ZNetworkAccountProvider, built from four providers: base URL, account route,
 * serializer and converter factory. get delegates to provideInstance, which resolves the providers
 * one at a time and then calls the constructor. newZNetworkAccountProvider skips the providers and
 * builds directly from values that are already resolved.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.wfframework.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZNetworkAccountProvider_Factory implements Factory<ZNetworkAccountProvider> {
  /**
   * The two String providers differ only by position: the base URL comes first and the route
   * second, matching the constructor's named qualifiers.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> networkAccountRouteProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZNetworkAccountProvider_Factory(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<ISerializer> serializerProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.serializerProvider = serializerProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public final ZNetworkAccountProvider get() {
    return provideInstance(
        baseUrlProvider, networkAccountRouteProvider, serializerProvider, converterFactoryProvider);
  }

  /**
   * Resolves every provider at call time, so each get yields a new ZNetworkAccountProvider with
   * its own Retrofit service.
   */
  public static ZNetworkAccountProvider provideInstance(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<ISerializer> serializerProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    // Providers are resolved in declaration order, so any work they do runs in that order before
    // the constructor is called.
    String baseUrl = baseUrlProvider.get();
    String networkAccountRoute = networkAccountRouteProvider.get();
    serializerProvider.get();
    MeldelixApiConverterFactory converterFactory = converterFactoryProvider.get();
    return new ZNetworkAccountProvider(baseUrl, networkAccountRoute, converterFactory);
  }

  /**
   * Stores the four providers without resolving any of them; resolution is deferred to get.
   */
  public static ZNetworkAccountProvider_Factory create(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<ISerializer> serializerProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZNetworkAccountProvider_Factory(
        baseUrlProvider,
        networkAccountRouteProvider,
        serializerProvider,
        converterFactoryProvider);
  }

  /**
   * The constructor receives the base URL, the route and the converter factory, in that order.
   */
  public static ZNetworkAccountProvider newZNetworkAccountProvider(
      String baseUrl,
      String networkAccountRoute,
      ISerializer serializer,
      MeldelixApiConverterFactory serviceConverterFactoryContract) {
    return new ZNetworkAccountProvider(
        baseUrl, networkAccountRoute, serviceConverterFactoryContract);
  }
}
