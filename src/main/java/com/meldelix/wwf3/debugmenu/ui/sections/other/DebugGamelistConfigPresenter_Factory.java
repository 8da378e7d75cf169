/*
 * Dagger Factory for DebugGamelistConfigPresenter: get() passes the navigator Provider to
 * provideInstance, which takes one DebugMenuNavigator from it and builds a new presenter around
 * it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGamelistConfigPresenter_Factory implements Factory<DebugGamelistConfigPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugGamelistConfigPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugGamelistConfigPresenter get() {
    return provideInstance(navigatorProvider);
  }

  public static DebugGamelistConfigPresenter provideInstance(
      Provider<DebugMenuNavigator> navigatorProvider) {
    // The navigator is requested each time a presenter is built, not when the factory is created.
    return new DebugGamelistConfigPresenter(navigatorProvider.get());
  }

  public static DebugGamelistConfigPresenter_Factory create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugGamelistConfigPresenter_Factory(navigatorProvider);
  }

  /**
   * Skips the Provider when the caller already has a navigator.
   */
  public static DebugGamelistConfigPresenter newDebugGamelistConfigPresenter(
      DebugMenuNavigator navigator) {
    return new DebugGamelistConfigPresenter(navigator);
  }
}
