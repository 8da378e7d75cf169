/*
 * Dagger Factory for ZNetworkAccountProvider. It holds three providers, and on every get call it
 * asks each one for a value and builds a new provider object from them. create is a static
 * shorthand for the constructor.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZNetworkAccountProvider_Factory implements Factory<ZNetworkAccountProvider> {
  private final Provider<String> strProvider;
  private final Provider<String> str2Provider;
  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZNetworkAccountProvider_Factory(Provider<String> strProvider, Provider<String> str2Provider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.strProvider = strProvider;
    this.str2Provider = str2Provider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ZNetworkAccountProvider get() {
    // strProvider and str2Provider share the type String, so the compiler cannot catch a swap.
    // Their order here must follow ZNetworkAccountProvider's constructor.
    return new ZNetworkAccountProvider(strProvider.get(), str2Provider.get(), converterFactoryProvider.get());
  }

  public static Factory<ZNetworkAccountProvider> create(Provider<String> strProvider, Provider<String> str2Provider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZNetworkAccountProvider_Factory(strProvider, str2Provider, converterFactoryProvider);
  }
}
