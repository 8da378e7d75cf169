/*
 * Builds a new WFEconomyGooglePlayProvider on each get, from the application that the provider
 * supplies.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.words2.Words2Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WFEconomyGooglePlayProvider_Factory implements Factory<WFEconomyGooglePlayProvider> {
  private final Provider<Words2Application> applicationProvider;

  public WFEconomyGooglePlayProvider_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WFEconomyGooglePlayProvider get() {
    return new WFEconomyGooglePlayProvider(applicationProvider.get());
  }

  /**
   * Only wraps the provider and calls no get, so nothing is built until get is called.
   */
  public static Factory<WFEconomyGooglePlayProvider> create(Provider<Words2Application> applicationProvider) {
    return new WFEconomyGooglePlayProvider_Factory(applicationProvider);
  }
}
