/*
 * Dagger factory that builds a new LogoutButtonPresenter on every get, pulling a navigator from
 * its provider each time. create wraps a given provider in this factory.
 */
package com.meldelix.words2.logout.ui;

import com.meldelix.words2.navigators.LogoutButtonClickNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutButtonPresenter_Factory implements Factory<LogoutButtonPresenter> {
  private final Provider<LogoutButtonClickNavigator> navigatorProvider;

  public LogoutButtonPresenter_Factory(Provider<LogoutButtonClickNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LogoutButtonPresenter get() {
    // There is no caching, so each call yields a distinct presenter.
    return new LogoutButtonPresenter(
        navigatorProvider.get());
  }

  public static Factory<LogoutButtonPresenter> create(
      Provider<LogoutButtonClickNavigator> navigatorProvider) {
    return new LogoutButtonPresenter_Factory(navigatorProvider);
  }
}
