/*
 * Dagger-style factory: get, provideInstance and newFastModeManager each build a new
 * FastModeManager, while create always returns the one shared factory instance.
 */
package com.meldelix.wwf3.fastmode.domain;

import dagger.internal.Factory;

public final class FastModeManager_Factory implements Factory<FastModeManager> {
  private static final FastModeManager_Factory INSTANCE = new FastModeManager_Factory();

  @Override
  public final FastModeManager get() {
    return provideInstance();
  }

  public static FastModeManager provideInstance() {
    return new FastModeManager();
  }

  public static FastModeManager_Factory create() {
    return INSTANCE;
  }

  public static FastModeManager newFastModeManager() {
    return new FastModeManager();
  }
}
