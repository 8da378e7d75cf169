/*
 * Dagger Factory for DebugLaunchChuckPresenter, which needs nothing injected, so the factory is
 * stateless and one static INSTANCE is reused.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugLaunchChuckPresenter_Factory implements Factory<DebugLaunchChuckPresenter> {
  private static final DebugLaunchChuckPresenter_Factory INSTANCE = new DebugLaunchChuckPresenter_Factory();

  @Override
  public DebugLaunchChuckPresenter get() {
    return provideInstance();
  }

  public static DebugLaunchChuckPresenter provideInstance() {
    // A fresh presenter is built on every call, even though the factory itself is shared.
    return new DebugLaunchChuckPresenter();
  }

  public static DebugLaunchChuckPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugLaunchChuckPresenter newDebugLaunchChuckPresenter() {
    return new DebugLaunchChuckPresenter();
  }
}
