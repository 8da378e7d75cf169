/*
 * Builds ZOptimizationProvider instances for Dagger: get() reads both providers afresh and calls
 * the constructor, so each get() returns a new instance; create() wraps the providers, and
 * newZOptimizationProvider() builds from plain values without them.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZOptimizationProvider_Factory implements Factory<ZOptimizationProvider> {
  /**
   * Supplies the base URL string passed as the constructor's first argument.
   */
  private final Provider<String> provider;

  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZOptimizationProvider_Factory(Provider<String> provider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.provider = provider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public final ZOptimizationProvider get() {
    return provideInstance(provider, converterFactoryProvider);
  }

  public static ZOptimizationProvider provideInstance(Provider<String> provider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    // Argument order matters: the string goes first as baseUrl and the converter factory second.
    return new ZOptimizationProvider(provider.get(), converterFactoryProvider.get());
  }

  public static ZOptimizationProvider_Factory create(Provider<String> provider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZOptimizationProvider_Factory(provider, converterFactoryProvider);
  }

  public static ZOptimizationProvider newZOptimizationProvider(String baseUrl, MeldelixApiConverterFactory converterFactory) {
    return new ZOptimizationProvider(baseUrl, converterFactory);
  }
}
