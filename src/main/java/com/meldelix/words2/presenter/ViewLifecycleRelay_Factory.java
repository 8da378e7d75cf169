/*
 * Stateless Dagger factory kept as a single enum constant; each get() constructs a fresh
 * ViewLifecycleRelay, and scoping is not applied here.
 */
package com.meldelix.words2.presenter;

import dagger.internal.Factory;

public enum ViewLifecycleRelay_Factory implements Factory<ViewLifecycleRelay> {
  INSTANCE;

  @Override
  public final ViewLifecycleRelay get() {
    return new ViewLifecycleRelay();
  }

  public static Factory<ViewLifecycleRelay> create() {
    return INSTANCE;
  }
}
