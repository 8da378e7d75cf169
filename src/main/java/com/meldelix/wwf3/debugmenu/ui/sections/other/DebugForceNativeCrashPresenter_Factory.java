/*
 * Dagger Factory for DebugForceNativeCrashPresenter, which takes no constructor arguments, so the
 * factory holds no state and one static INSTANCE is shared.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugForceNativeCrashPresenter_Factory implements Factory<DebugForceNativeCrashPresenter> {
  private static final DebugForceNativeCrashPresenter_Factory INSTANCE = new DebugForceNativeCrashPresenter_Factory();

  @Override
  public DebugForceNativeCrashPresenter get() {
    return provideInstance();
  }

  public static DebugForceNativeCrashPresenter provideInstance() {
    return new DebugForceNativeCrashPresenter();
  }

  /**
   * Hands out that shared INSTANCE; presenters themselves are still created anew by get() and
   * provideInstance.
   */
  public static DebugForceNativeCrashPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugForceNativeCrashPresenter newDebugForceNativeCrashPresenter() {
    return new DebugForceNativeCrashPresenter();
  }
}
