/*
 * Dagger factory for OfflineDialogNavigatorFactory. It keeps the provider of
 * Words2UXActivityNavigatorFactory and hands the provider itself, not a resolved instance, to each
 * new OfflineDialogNavigatorFactory, so the provider is asked only when that factory's create
 * runs.
 */
package com.meldelix.wwf3.offlinedialog.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDialogNavigatorFactory_Factory implements Factory<OfflineDialogNavigatorFactory> {
  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  public OfflineDialogNavigatorFactory_Factory(
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigatorFactory get() {
    // Each get builds a new OfflineDialogNavigatorFactory; nothing is cached.
    return provideInstance(navigatorFactoryProvider);
  }

  public static OfflineDialogNavigatorFactory provideInstance(
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory(navigatorFactoryProvider);
  }

  public static OfflineDialogNavigatorFactory_Factory create(
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory_Factory(navigatorFactoryProvider);
  }

  /**
   * Does the same as provideInstance.
   */
  public static OfflineDialogNavigatorFactory newOfflineDialogNavigatorFactory(
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory(navigatorFactoryProvider);
  }
}
