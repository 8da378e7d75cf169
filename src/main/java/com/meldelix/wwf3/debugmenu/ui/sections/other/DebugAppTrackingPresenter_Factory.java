/*
 * Builds DebugAppTrackingPresenter objects for Dagger: get() hands the stored navigator Provider
 * to provideInstance, which pulls one DebugMenuNavigator from it and wraps it in a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppTrackingPresenter_Factory implements Factory<DebugAppTrackingPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugAppTrackingPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugAppTrackingPresenter get() {
    return provideInstance(navigatorProvider);
  }

  public static DebugAppTrackingPresenter provideInstance(
      Provider<DebugMenuNavigator> navigatorProvider) {
    // A new presenter is created on every call, and the navigator is fetched from the Provider at
    // that moment rather than when the factory was built.
    return new DebugAppTrackingPresenter(navigatorProvider.get());
  }

  public static DebugAppTrackingPresenter_Factory create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugAppTrackingPresenter_Factory(navigatorProvider);
  }

  public static DebugAppTrackingPresenter newDebugAppTrackingPresenter(
      DebugMenuNavigator navigator) {
    return new DebugAppTrackingPresenter(navigator);
  }
}
