/*
 * Dagger factory that wraps the context provider and hands out Words2UserPreferencesFactory
 * instances through get(), provideInstance() or newWords2UserPreferencesFactory().
 */
package com.meldelix.wwf3.userpreferences.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UserPreferencesFactory_Factory
    implements Factory<Words2UserPreferencesFactory> {
  private final Provider<Context> contextProvider;

  public Words2UserPreferencesFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Words2UserPreferencesFactory get() {
    // Returns a new Words2UserPreferencesFactory on each call. The provider is passed in
    // unresolved, and the factory resolves it later, inside create().
    return provideInstance(contextProvider);
  }

  public static Words2UserPreferencesFactory provideInstance(Provider<Context> contextProvider) {
    return new Words2UserPreferencesFactory(contextProvider);
  }

  public static Words2UserPreferencesFactory_Factory create(Provider<Context> contextProvider) {
    return new Words2UserPreferencesFactory_Factory(contextProvider);
  }

  public static Words2UserPreferencesFactory newWords2UserPreferencesFactory(
      Provider<Context> contextProvider) {
    // Identical to provideInstance(). It also passes the provider without resolving it.
    return new Words2UserPreferencesFactory(contextProvider);
  }

}
