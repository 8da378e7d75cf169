/*
 * A Dagger factory that builds DebugAllProfileFramesPresenter, which needs no dependencies. get,
 * provideInstance and newDebugAllProfileFramesPresenter each construct a new presenter on every
 * call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

public final class DebugAllProfileFramesPresenter_Factory implements Factory<DebugAllProfileFramesPresenter> {
  /**
   * A single shared factory is enough because the factory holds no state. create hands back this
   * same object on each call.
   */
  private static final DebugAllProfileFramesPresenter_Factory INSTANCE = new DebugAllProfileFramesPresenter_Factory();

  @Override
  public final DebugAllProfileFramesPresenter get() {
    return provideInstance();
  }

  public static DebugAllProfileFramesPresenter provideInstance() {
    return new DebugAllProfileFramesPresenter();
  }

  public static DebugAllProfileFramesPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugAllProfileFramesPresenter newDebugAllProfileFramesPresenter() {
    return new DebugAllProfileFramesPresenter();
  }
}
