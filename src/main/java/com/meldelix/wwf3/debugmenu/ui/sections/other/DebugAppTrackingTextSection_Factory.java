/*
 * Dagger Factory for DebugAppTrackingTextSection: get() passes the application Provider to
 * provideInstance, which takes one Words2Application from it and builds a new section.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppTrackingTextSection_Factory implements Factory<DebugAppTrackingTextSection> {
  private final Provider<Words2Application> applicationProvider;

  public DebugAppTrackingTextSection_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DebugAppTrackingTextSection get() {
    return provideInstance(applicationProvider);
  }

  public static DebugAppTrackingTextSection provideInstance(
      Provider<Words2Application> applicationProvider) {
    // The section scans installed apps in its constructor, so each call here triggers a fresh
    // package manager query.
    return new DebugAppTrackingTextSection(applicationProvider.get());
  }

  public static DebugAppTrackingTextSection_Factory create(
      Provider<Words2Application> applicationProvider) {
    return new DebugAppTrackingTextSection_Factory(applicationProvider);
  }

  /**
   * Takes the application directly, for callers that already hold one instead of a Provider.
   */
  public static DebugAppTrackingTextSection newDebugAppTrackingTextSection(
      Words2Application application) {
    return new DebugAppTrackingTextSection(application);
  }
}
