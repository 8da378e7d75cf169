/*
 * Dagger factory that builds a new AdmManager on each get, with the Context its provider returns
 * at that moment.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdmManager_Factory implements Factory<AdmManager> {
  private final Provider<Context> appContextProvider;

  public AdmManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AdmManager get() {
    return new AdmManager(appContextProvider.get());
  }

  /**
   * Wraps the context provider in a new factory without resolving it.
   */
  public static Factory<AdmManager> create(Provider<Context> appContextProvider) {
    return new AdmManager_Factory(appContextProvider);
  }
}
