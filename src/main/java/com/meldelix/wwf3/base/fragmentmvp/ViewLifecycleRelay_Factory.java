/*
 * Dagger factory for ViewLifecycleRelay, which has no dependencies, so a single shared factory
 * instance is enough.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import dagger.internal.Factory;

public final class ViewLifecycleRelay_Factory implements Factory<ViewLifecycleRelay> {
  private static final ViewLifecycleRelay_Factory INSTANCE = new ViewLifecycleRelay_Factory();

  @Override
  public final ViewLifecycleRelay get() {  
      // get returns a new relay on every call. Any sharing of one relay between fragments and
      // listeners has to come from the code that calls get.
      return provideInstance();
  }

  public static ViewLifecycleRelay provideInstance() {  
    return new ViewLifecycleRelay();
  }

  public static ViewLifecycleRelay_Factory create() {  
      return INSTANCE;
  }

  public static ViewLifecycleRelay newViewLifecycleRelay() {  
    return new ViewLifecycleRelay();
  }
}
