/*
 * Dagger factory that builds a ConfirmationDialogNavigator for the activity that the provider
 * supplies. Each get() call builds a new navigator. newConfirmationDialogNavigator skips the
 * provider and takes an activity that the caller already holds.
 */
package com.meldelix.wwf3.common.dialogs.confirmation;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationDialogNavigator_Factory implements Factory<ConfirmationDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public ConfirmationDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final ConfirmationDialogNavigator get() {
    return provideInstance(activityProvider);
  }

  public static ConfirmationDialogNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider) {
    // The provider is asked for the activity here, when the navigator is built, not when this
    // factory is created, so each navigator gets whatever activity the provider returns at that
    // moment.
    return new ConfirmationDialogNavigator(activityProvider.get());
  }

  public static ConfirmationDialogNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider) {
    return new ConfirmationDialogNavigator_Factory(activityProvider);
  }

  public static ConfirmationDialogNavigator newConfirmationDialogNavigator(Words2UXBaseActivity activity) {
    return new ConfirmationDialogNavigator(activity);
  }
}
