/*
 * Wraps DebugMenuDxModule.provideActivity as a Dagger Factory. Both get and the static
 * provideInstance go through proxyProvideActivity, which calls the module and rejects a null
 * result with a NullPointerException carrying the given message.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final DebugMenuDxModule module;

  public DebugMenuDxModule_ProvideActivityFactory(DebugMenuDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    return  provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(DebugMenuDxModule module) {
    return proxyProvideActivity(module);
  }

  public static DebugMenuDxModule_ProvideActivityFactory create(DebugMenuDxModule module) {
    return new DebugMenuDxModule_ProvideActivityFactory(module);
  }

  /**
   * A detached fragment makes getActivity return null, so a lookup made while detached fails here
   * instead of injecting a null activity.
   */
  public static Words2UXBaseActivity proxyProvideActivity(DebugMenuDxModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
