/*
 * Dagger factory for DefaultConfigManager: create keeps a Context provider and a String provider
 * for the software name, and get asks both and passes them to the constructor in that order.
 */
package com.meldelix.words2.config.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultConfigManager_Factory implements Factory<DefaultConfigManager> {
  private final Provider<Context> contextProvider;
  private final Provider<String> softwareNameProvider;

  public DefaultConfigManager_Factory(Provider<Context> contextProvider, Provider<String> softwareNameProvider) {
    this.contextProvider = contextProvider;
    this.softwareNameProvider = softwareNameProvider;
  }

  @Override
  public DefaultConfigManager get() {
    // Each call builds a new DefaultConfigManager from the providers' current values.
    return new DefaultConfigManager(contextProvider.get(), softwareNameProvider.get());
  }

  public static Factory<DefaultConfigManager> create(Provider<Context> contextProvider, Provider<String> softwareNameProvider) {
    return new DefaultConfigManager_Factory(contextProvider, softwareNameProvider);
  }
}
