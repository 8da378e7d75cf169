/*
 * Dagger factory for LegacyC2dmManager. Each get() takes a Context from the provider and builds a
 * new manager. create wraps a provider in a factory, and newLegacyC2dmManager builds one directly
 * from a given Context.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyC2dmManager_Factory implements Factory<LegacyC2dmManager> {
  private final Provider<Context> contextProvider;
  public LegacyC2dmManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyC2dmManager get() {
    return new LegacyC2dmManager(contextProvider.get());
  }

  public static Factory<LegacyC2dmManager> create(Provider<Context> contextProvider) {
    return new LegacyC2dmManager_Factory(contextProvider);
  }

  public static LegacyC2dmManager newLegacyC2dmManager(Context context) {
    return new LegacyC2dmManager(context);
  }
}
