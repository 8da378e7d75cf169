/*
 * One shared, stateless factory instance that returns a new W3HUDManager on every get().
 */
package com.meldelix.wwf3.ui.hud;

import dagger.internal.Factory;

public enum W3HUDManager_Factory implements Factory<W3HUDManager> {
  INSTANCE;

  @Override
  public final W3HUDManager get() {
    return new W3HUDManager();
  }

  public static Factory<W3HUDManager> create() {
    return INSTANCE;
  }
}
