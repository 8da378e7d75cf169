/*
 * Dagger factory for DebugExperimentSection. It stores the navigator provider and builds a new
 * section on each get() by way of provideInstance. create() wraps a provider, and
 * newDebugExperimentSection() takes a navigator that is already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentSection_Factory implements Factory<DebugExperimentSection> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugExperimentSection_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final DebugExperimentSection get() {
    return provideInstance(navigatorProvider);
  }

  public static DebugExperimentSection provideInstance(Provider<DebugMenuNavigator> navigatorProvider) {
    // The navigator is fetched at each call; whether it is a new one or shared depends on how the
    // component scopes that binding.
    return new DebugExperimentSection(navigatorProvider.get());
  }

  public static DebugExperimentSection_Factory create(Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugExperimentSection_Factory(navigatorProvider);
  }

  public static DebugExperimentSection newDebugExperimentSection(DebugMenuNavigator navigator) {
    return new DebugExperimentSection(navigator);
  }
}
