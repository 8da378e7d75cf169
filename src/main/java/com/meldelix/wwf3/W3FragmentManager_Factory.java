/*
 * Supplies W3FragmentManager instances for injection: get, provideInstance and
 * newW3FragmentManager each build a new manager on every call, while create always returns one
 * shared stateless factory.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class W3FragmentManager_Factory implements Factory<W3FragmentManager> {
  private static final W3FragmentManager_Factory INSTANCE = new W3FragmentManager_Factory();

  @Override
  public final W3FragmentManager get() {
    return provideInstance();
  }

  public static W3FragmentManager provideInstance() {
    return new W3FragmentManager();
  }

  public static W3FragmentManager_Factory create() {
    return INSTANCE;
  }

  public static W3FragmentManager newW3FragmentManager() {
    return new W3FragmentManager();
  }
}
