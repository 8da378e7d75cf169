/*
 * Dagger Factory for DebugForceCrashPresenter, which needs no dependencies; one shared factory
 * serves all callers, yet each get() builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugForceCrashPresenter_Factory implements Factory<DebugForceCrashPresenter> {
  private static final DebugForceCrashPresenter_Factory INSTANCE = new DebugForceCrashPresenter_Factory();

  @Override
  public DebugForceCrashPresenter get() {
    return provideInstance();
  }

  public static DebugForceCrashPresenter provideInstance() {
    return new DebugForceCrashPresenter();
  }

  /**
   * Always returns the same INSTANCE rather than allocating a factory.
   */
  public static DebugForceCrashPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugForceCrashPresenter newDebugForceCrashPresenter() {
    return new DebugForceCrashPresenter();
  }
}
