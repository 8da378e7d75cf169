/*
 * A Dagger factory for DebugAvatarSection that keeps one provider for each constructor argument.
 * get delegates to provideInstance, which asks both providers for a presenter and constructs a new
 * section. create wraps the given providers in a new factory. newDebugAvatarSection skips the
 * providers and uses presenters the caller already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAvatarSection_Factory implements Factory<DebugAvatarSection> {
  private final Provider<DebugShowProfileTilesPresenter> showProfileTilesPresenterProvider;

  private final Provider<DebugAllProfileFramesPresenter> allProfileFramesPresenterProvider;

  public DebugAvatarSection_Factory(
      Provider<DebugShowProfileTilesPresenter> showProfileTilesPresenterProvider,
      Provider<DebugAllProfileFramesPresenter> allProfileFramesPresenterProvider) {
    this.showProfileTilesPresenterProvider = showProfileTilesPresenterProvider;
    this.allProfileFramesPresenterProvider = allProfileFramesPresenterProvider;
  }

  @Override
  public final DebugAvatarSection get() {
    return provideInstance(showProfileTilesPresenterProvider, allProfileFramesPresenterProvider);
  }

  public static DebugAvatarSection provideInstance(
      Provider<DebugShowProfileTilesPresenter> showProfileTilesPresenterProvider,
      Provider<DebugAllProfileFramesPresenter> allProfileFramesPresenterProvider) {
    // The providers are queried on every call, tiles first and then frames, in Java's
    // left-to-right argument order. Whether two sections share presenter instances therefore
    // depends on how the providers are scoped, not on this factory.
    return new DebugAvatarSection(
        showProfileTilesPresenterProvider.get(), allProfileFramesPresenterProvider.get());
  }

  /**
   * Unlike the no-argument factories in this package, create returns a new factory on each call
   * because it captures the providers.
   */
  public static DebugAvatarSection_Factory create(
      Provider<DebugShowProfileTilesPresenter> showProfileTilesPresenterProvider,
      Provider<DebugAllProfileFramesPresenter> allProfileFramesPresenterProvider) {
    return new DebugAvatarSection_Factory(showProfileTilesPresenterProvider, allProfileFramesPresenterProvider);
  }

  public static DebugAvatarSection newDebugAvatarSection(DebugShowProfileTilesPresenter showProfileTilesPresenter, DebugAllProfileFramesPresenter allProfileFramesPresenter) {
    return new DebugAvatarSection(showProfileTilesPresenter, allProfileFramesPresenter);
  }
}
