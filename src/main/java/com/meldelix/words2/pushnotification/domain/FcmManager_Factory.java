/*
 * Dagger factory that builds a new FcmManager on each get from two dependencies: a Context and the
 * Words2Application.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import com.meldelix.words2.Words2Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FcmManager_Factory implements Factory<FcmManager> {
  private final Provider<Context> appContextProvider;
  private final Provider<Words2Application> iApplicationProvider;

  public FcmManager_Factory(Provider<Context> appContextProvider, Provider<Words2Application> iApplicationProvider) {
    this.appContextProvider = appContextProvider;
    this.iApplicationProvider = iApplicationProvider;
  }

  @Override
  public FcmManager get() {
    // Both providers are called on every get, context first, matching FcmManager's constructor
    // order.
    return new FcmManager(appContextProvider.get(), iApplicationProvider.get());
  }

  /**
   * Wraps the two providers in a new factory; nothing is resolved yet.
   */
  public static Factory<FcmManager> create(Provider<Context> appContextProvider, Provider<Words2Application> iApplicationProvider) {
    return new FcmManager_Factory(appContextProvider, iApplicationProvider);
  }
}
