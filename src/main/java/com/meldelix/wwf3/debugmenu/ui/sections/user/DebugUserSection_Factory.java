/*
 * Dagger factory for DebugUserSection. get takes a DebugUserInfoPresenter from its provider and
 * wraps it in a new section on each call. create builds the factory from a provider, and
 * newDebugUserSection accepts a presenter that already exists.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUserSection_Factory implements Factory<DebugUserSection> {
  private final Provider<DebugUserInfoPresenter> userInfoPresenterProvider;

  public DebugUserSection_Factory(Provider<DebugUserInfoPresenter> userInfoPresenterProvider) {
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public DebugUserSection get() {
    return provideInstance(userInfoPresenterProvider);
  }

  public static DebugUserSection provideInstance(
      Provider<DebugUserInfoPresenter> userInfoPresenterProvider) {
    // The info presenter reads the user when it is constructed, so a provider that builds a new
    // one gives each section fresh user text.
    return new DebugUserSection(userInfoPresenterProvider.get());
  }

  public static DebugUserSection_Factory create(
      Provider<DebugUserInfoPresenter> userInfoPresenterProvider) {
    return new DebugUserSection_Factory(userInfoPresenterProvider);
  }

  public static DebugUserSection newDebugUserSection(DebugUserInfoPresenter userInfoPresenter) {
    return new DebugUserSection(userInfoPresenter);
  }
}
