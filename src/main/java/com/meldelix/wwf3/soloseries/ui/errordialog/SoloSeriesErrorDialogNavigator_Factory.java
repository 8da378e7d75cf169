/*
 * Supplies SoloSeriesErrorDialogNavigator for dependency injection. Each get() asks the provider
 * for an activity, builds a new navigator with it, and runs the members injector on it before
 * returning it.
 */
package com.meldelix.wwf3.soloseries.ui.errordialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoloSeriesErrorDialogNavigator_Factory
    implements Factory<SoloSeriesErrorDialogNavigator> {
  private final MembersInjector<SoloSeriesErrorDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public SoloSeriesErrorDialogNavigator_Factory(
      MembersInjector<SoloSeriesErrorDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // These null checks only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SoloSeriesErrorDialogNavigator get() {
    // injectMembers fills the navigator's injected members and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new SoloSeriesErrorDialogNavigator(activityProvider.get()));
  }

  /**
   * Static entry point for wiring; each call makes a separate factory object.
   */
  public static Factory<SoloSeriesErrorDialogNavigator> create(
      MembersInjector<SoloSeriesErrorDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new SoloSeriesErrorDialogNavigator_Factory(membersInjector, activityProvider);
  }
}
