/*
 * Dagger Factory that builds a DebugMenuTableOfContentsCellPresenterFactory from a navigator
 * provider. get, provideInstance and newDebugMenuTableOfContentsCellPresenterFactory each
 * construct a new factory. The provider is passed through without being resolved, so navigators
 * are obtained only when the built factory's create runs.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenterFactory_Factory implements Factory<DebugMenuTableOfContentsCellPresenterFactory> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugMenuTableOfContentsCellPresenterFactory_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final DebugMenuTableOfContentsCellPresenterFactory get() {
    // Each call returns a new instance; nothing is cached here, so any sharing has to come from
    // how the binding is scoped.
    return provideInstance(navigatorProvider);
  }

  public static DebugMenuTableOfContentsCellPresenterFactory provideInstance(Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugMenuTableOfContentsCellPresenterFactory(navigatorProvider);
  }

  /**
   * Wraps the provider in a reusable Factory, whereas the method below builds the presenter
   * factory directly.
   */
  public static DebugMenuTableOfContentsCellPresenterFactory_Factory create(Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugMenuTableOfContentsCellPresenterFactory_Factory(navigatorProvider);
  }

  public static DebugMenuTableOfContentsCellPresenterFactory newDebugMenuTableOfContentsCellPresenterFactory(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugMenuTableOfContentsCellPresenterFactory(navigatorProvider);
  }
}
