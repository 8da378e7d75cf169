/*
 * Dagger factory for DebugUserInfoPresenter. get asks the provider for an IUserCenter and
 * constructs a new presenter each time, so the user text is rebuilt on every call. create wraps a
 * provider, and newDebugUserInfoPresenter builds directly from an existing user center.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUserInfoPresenter_Factory implements Factory<DebugUserInfoPresenter> {
  private final Provider<IUserCenter> userCenterProvider;

  public DebugUserInfoPresenter_Factory(Provider<IUserCenter> userCenterProvider) {
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public DebugUserInfoPresenter get() {
    return provideInstance(userCenterProvider);
  }

  public static DebugUserInfoPresenter provideInstance(Provider<IUserCenter> userCenterProvider) {
    // The constructor reads the user immediately, so the center must already be usable here.
    return new DebugUserInfoPresenter(userCenterProvider.get());
  }

  public static DebugUserInfoPresenter_Factory create(
      Provider<IUserCenter> userCenterProvider) {
    return new DebugUserInfoPresenter_Factory(userCenterProvider);
  }

  public static DebugUserInfoPresenter newDebugUserInfoPresenter(IUserCenter userCenter) {
    return new DebugUserInfoPresenter(userCenter);
  }
}
