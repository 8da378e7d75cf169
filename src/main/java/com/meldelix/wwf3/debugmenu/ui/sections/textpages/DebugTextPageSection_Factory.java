/*
 * Dagger factory that builds DebugTextPageSection from two providers, one for the app tracking
 * page and one for the experiment details page. get pulls a value from each provider on every call
 * and hands both to the package-private constructor. create wraps the providers in a factory, and
 * newDebugTextPageSection takes pages that are already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugTextPageSection_Factory implements Factory<DebugTextPageSection> {
  private final Provider<DebugAppTrackingTextSection> appTrackingSectionProvider;

  private final Provider<DebugExperimentDetailsTextSection> experimentDetailsSectionProvider;

  public DebugTextPageSection_Factory(
      Provider<DebugAppTrackingTextSection> appTrackingSectionProvider,
      Provider<DebugExperimentDetailsTextSection> experimentDetailsSectionProvider) {
    this.appTrackingSectionProvider = appTrackingSectionProvider;
    this.experimentDetailsSectionProvider = experimentDetailsSectionProvider;
  }

  @Override
  public DebugTextPageSection get() {
    return provideInstance(appTrackingSectionProvider, experimentDetailsSectionProvider);
  }

  public static DebugTextPageSection provideInstance(
      Provider<DebugAppTrackingTextSection> appTrackingSectionProvider,
      Provider<DebugExperimentDetailsTextSection> experimentDetailsSectionProvider) {
    // Argument order matters: the app tracking page goes first, so it comes before experiment
    // details in the section's list.
    return new DebugTextPageSection(appTrackingSectionProvider.get(), experimentDetailsSectionProvider.get());
  }

  public static DebugTextPageSection_Factory create(
      Provider<DebugAppTrackingTextSection> appTrackingSectionProvider,
      Provider<DebugExperimentDetailsTextSection> experimentDetailsSectionProvider) {
    return new DebugTextPageSection_Factory(appTrackingSectionProvider, experimentDetailsSectionProvider);
  }

  public static DebugTextPageSection newDebugTextPageSection(DebugAppTrackingTextSection appTrackingSection, DebugExperimentDetailsTextSection experimentDetailsSection) {
    return new DebugTextPageSection(appTrackingSection, experimentDetailsSection);
  }
}
