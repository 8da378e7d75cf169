/*
 * Dependency-injection factory that builds a solo series navigator from an activity provider.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesNavigator_Factory implements Factory<W3SoloSeriesNavigator> {

  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3SoloSeriesNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public W3SoloSeriesNavigator get() {
    return new W3SoloSeriesNavigator(activityProvider.get());
  }

  public static Factory<W3SoloSeriesNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new W3SoloSeriesNavigator_Factory(activityProvider);
  }
}
