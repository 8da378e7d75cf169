/*
 * Builds W3HudBridge instances for Dagger: each get() pulls a value from both providers and passes
 * them to the bridge's injected constructor, so the providers, not this class, decide whether the
 * navigator factory and application are shared.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3HudBridge_Factory implements Factory<W3HudBridge> {
  private final Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  public W3HudBridge_Factory(
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.profileNavigatorFactoryProvider = profileNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final W3HudBridge get() {
    // A new bridge is constructed on every call; no instance is cached here.
    return new W3HudBridge(profileNavigatorFactoryProvider.get(), applicationProvider.get());
  }

  public static Factory<W3HudBridge> create(
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    return new W3HudBridge_Factory(profileNavigatorFactoryProvider, applicationProvider);
  }
}
