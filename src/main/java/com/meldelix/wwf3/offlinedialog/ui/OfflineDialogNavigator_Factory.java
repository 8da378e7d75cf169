/*
 * Dagger factory for OfflineDialogNavigator. get resolves both providers and passes the activity
 * and the navigator factory to the injected constructor. The static create wraps providers, while
 * newOfflineDialogNavigator takes values that are already resolved.
 */
package com.meldelix.wwf3.offlinedialog.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDialogNavigator_Factory implements Factory<OfflineDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  public OfflineDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigator get() {
    // Each call asks both providers again and returns a new navigator, so calls share no navigator
    // instance.
    return provideInstance(activityProvider, navigatorFactoryProvider);
  }

  public static OfflineDialogNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    // The activity provider is called before the navigator factory provider, because Java
    // evaluates arguments left to right.
    return new OfflineDialogNavigator(
        activityProvider.get(), navigatorFactoryProvider.get());
  }

  public static OfflineDialogNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    return new OfflineDialogNavigator_Factory(activityProvider, navigatorFactoryProvider);
  }

  public static OfflineDialogNavigator newOfflineDialogNavigator(
      Words2UXBaseActivity activity,
      Words2UXActivityNavigatorFactory navigatorFactory) {
    // Skips the providers entirely; the caller supplies both dependencies directly.
    return new OfflineDialogNavigator(activity, navigatorFactory);
  }
}
