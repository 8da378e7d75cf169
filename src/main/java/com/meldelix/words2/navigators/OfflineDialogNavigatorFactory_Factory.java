/*
 * Supplies OfflineDialogNavigatorFactory instances by passing the provider itself, which the
 * navigator factory then resolves on each of its create() calls.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDialogNavigatorFactory_Factory implements Factory<OfflineDialogNavigatorFactory> {
  private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  public OfflineDialogNavigatorFactory_Factory(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    // This check applies only with assertions enabled. Otherwise a null provider surfaces only
    // when create() first calls get() on it.
    assert activityNavigatorFactoryProvider != null;
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigatorFactory get() {
    return new OfflineDialogNavigatorFactory(activityNavigatorFactoryProvider);
  }

  public static Factory<OfflineDialogNavigatorFactory> create(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory_Factory(activityNavigatorFactoryProvider);
  }
}
