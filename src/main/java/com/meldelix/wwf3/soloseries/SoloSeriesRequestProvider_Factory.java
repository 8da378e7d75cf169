/*
 * Dagger factory that builds a new SoloSeriesRequestProvider on every get, using the string from
 * the injected provider as its base URL.
 */
package com.meldelix.wwf3.soloseries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesRequestProvider_Factory
  implements Factory<SoloSeriesRequestProvider>
{
  private final Provider<String> urlProvider;

  public SoloSeriesRequestProvider_Factory(Provider<String> urlProvider) {
    // Checked only when assertions are enabled.
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  @Override
  public final SoloSeriesRequestProvider get() {
    return new SoloSeriesRequestProvider(urlProvider.get());
  }

  public static Factory<SoloSeriesRequestProvider> create(Provider<String> providerObj) {  
  return new SoloSeriesRequestProvider_Factory(providerObj);
  }
}
