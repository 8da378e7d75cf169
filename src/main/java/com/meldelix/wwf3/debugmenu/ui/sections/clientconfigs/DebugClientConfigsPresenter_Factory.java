/*
 * A Dagger factory for DebugClientConfigsPresenter, which takes no dependencies. get,
 * provideInstance and newDebugClientConfigsPresenter each construct a new presenter on every call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import dagger.internal.Factory;

public final class DebugClientConfigsPresenter_Factory implements Factory<DebugClientConfigsPresenter> {
  /**
   * The factory holds no state, so one shared instance is enough. create returns it.
   */
  private static final DebugClientConfigsPresenter_Factory INSTANCE = new DebugClientConfigsPresenter_Factory();

  @Override
  public final DebugClientConfigsPresenter get() {
    return provideInstance();
  }

  public static DebugClientConfigsPresenter provideInstance() {
    return new DebugClientConfigsPresenter();
  }

  public static DebugClientConfigsPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugClientConfigsPresenter newDebugClientConfigsPresenter() {
    return new DebugClientConfigsPresenter();
  }
}
