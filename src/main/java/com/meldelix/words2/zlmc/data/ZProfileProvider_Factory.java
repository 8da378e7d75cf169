/*
 * Builds ZProfileProvider from two strings and a MeldelixApiConverterFactory, each read from its
 * provider on every get().
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZProfileProvider_Factory implements Factory<ZProfileProvider> {
  private final Provider<String> sProvider;
  private final Provider<String> networkAccountRouteProvider;
  private final Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider;

  public ZProfileProvider_Factory(Provider<String> sProvider, Provider<String> networkAccountRouteProvider, Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider) {
    this.sProvider = sProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.meldelixApiConverterFactoryProvider = meldelixApiConverterFactoryProvider;
  }

  @Override
  public ZProfileProvider get() {
    // The two string providers have the same type, so only their position tells them apart.
    // Swapping sProvider and networkAccountRouteProvider here or in create() still compiles but
    // hands the constructor the wrong strings.
    return new ZProfileProvider(sProvider.get(), networkAccountRouteProvider.get(), meldelixApiConverterFactoryProvider.get());
  }

  public static Factory<ZProfileProvider> create(Provider<String> sProvider, Provider<String> networkAccountRouteProvider, Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider) {
    return new ZProfileProvider_Factory(sProvider, networkAccountRouteProvider, meldelixApiConverterFactoryProvider);
  }
}
