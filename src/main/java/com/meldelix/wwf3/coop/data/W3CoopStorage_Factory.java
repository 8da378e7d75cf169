/*
 * Builds a W3CoopStorage for Dagger, fetching the Words2Application from its provider when get is
 * called rather than when the factory is made.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.words2.Words2Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W3CoopStorage_Factory implements Factory<W3CoopStorage> {
  private final Provider<Words2Application> applicationProvider;

  public W3CoopStorage_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public W3CoopStorage get() {
    // Each call constructs a new W3CoopStorage around the application.
    return new W3CoopStorage(applicationProvider.get());
  }

  public static Factory<W3CoopStorage> create(Provider<Words2Application> applicationProvider) {
    return new W3CoopStorage_Factory(applicationProvider);
  }
}
