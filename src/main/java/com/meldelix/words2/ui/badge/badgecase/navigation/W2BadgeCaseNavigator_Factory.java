/*
 * Dagger factory for W2BadgeCaseNavigator: create wraps an Activity provider, and each get call
 * draws an activity from it and builds a new navigator.
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2BadgeCaseNavigator_Factory implements Factory<W2BadgeCaseNavigator> {
  private final Provider<Activity> activityProvider;

  public W2BadgeCaseNavigator_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public W2BadgeCaseNavigator get() {
    // Nothing is cached; each call asks the provider again.
    return new W2BadgeCaseNavigator(activityProvider.get());
  }

  public static Factory<W2BadgeCaseNavigator> create(Provider<Activity> activityProvider) {
    return new W2BadgeCaseNavigator_Factory(activityProvider);
  }
}
