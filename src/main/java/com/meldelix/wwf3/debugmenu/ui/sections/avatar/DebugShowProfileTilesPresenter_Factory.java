/*
 * A Dagger factory for DebugShowProfileTilesPresenter, which has no dependencies. get,
 * provideInstance and newDebugShowProfileTilesPresenter each build a new presenter on every call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

public final class DebugShowProfileTilesPresenter_Factory implements Factory<DebugShowProfileTilesPresenter> {
  /**
   * The factory is stateless, so one shared instance serves every caller. create returns this
   * instance.
   */
  private static final DebugShowProfileTilesPresenter_Factory INSTANCE = new DebugShowProfileTilesPresenter_Factory();

  @Override
  public final DebugShowProfileTilesPresenter get() {
    return provideInstance();
  }

  public static DebugShowProfileTilesPresenter provideInstance() {
    return new DebugShowProfileTilesPresenter();
  }

  public static DebugShowProfileTilesPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugShowProfileTilesPresenter newDebugShowProfileTilesPresenter() {
    return new DebugShowProfileTilesPresenter();
  }
}
