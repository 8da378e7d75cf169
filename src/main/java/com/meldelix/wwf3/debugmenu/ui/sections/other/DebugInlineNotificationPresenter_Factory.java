/*
 * Dagger Factory for DebugInlineNotificationPresenter: get() forwards the activity Provider to
 * provideInstance, which takes one Words2UXBaseActivity and builds a new presenter that holds it
 * weakly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugInlineNotificationPresenter_Factory implements Factory<DebugInlineNotificationPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugInlineNotificationPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugInlineNotificationPresenter get() {
    return provideInstance(activityProvider);
  }

  public static DebugInlineNotificationPresenter provideInstance(
      Provider<Words2UXBaseActivity> activityProvider) {
    // Each call yields a separate presenter with its own weak reference to whatever activity the
    // Provider returns at that moment.
    return new DebugInlineNotificationPresenter(activityProvider.get());
  }

  public static DebugInlineNotificationPresenter_Factory create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugInlineNotificationPresenter_Factory(activityProvider);
  }

  /**
   * Takes the activity directly, bypassing the Provider.
   */
  public static DebugInlineNotificationPresenter newDebugInlineNotificationPresenter(
      Words2UXBaseActivity activity) {
    return new DebugInlineNotificationPresenter(activity);
  }
}
