/*
 * Dagger factory for DebugTriggerUnlapsePresenter, which needs no dependencies; get(),
 * provideInstance and newDebugTriggerUnlapsePresenter each construct a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import dagger.internal.Factory;

public final class DebugTriggerUnlapsePresenter_Factory implements Factory<DebugTriggerUnlapsePresenter> {
  /**
   * The factory has no state, so one shared instance serves every create() call; the presenters it
   * yields are still distinct.
   */
  private static final DebugTriggerUnlapsePresenter_Factory INSTANCE = new DebugTriggerUnlapsePresenter_Factory();

  @Override
  public final DebugTriggerUnlapsePresenter get() {
    return provideInstance();
  }

  public static DebugTriggerUnlapsePresenter provideInstance() {
    return new DebugTriggerUnlapsePresenter();
  }

  public static DebugTriggerUnlapsePresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugTriggerUnlapsePresenter newDebugTriggerUnlapsePresenter() {
    return new DebugTriggerUnlapsePresenter();
  }
}
