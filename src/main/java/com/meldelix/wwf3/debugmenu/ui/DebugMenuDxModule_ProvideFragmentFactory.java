/*
 * Wraps DebugMenuDxModule.provideFragment as a Dagger Factory. get goes through provideInstance to
 * proxyProvideFragment, so every lookup returns the module's one fragment instance and never
 * creates another.
 */
package com.meldelix.wwf3.debugmenu.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDxModule_ProvideFragmentFactory implements Factory<DebugMenuFragment> {
  private final DebugMenuDxModule module;

  public DebugMenuDxModule_ProvideFragmentFactory(DebugMenuDxModule module) {
    this.module = module;
  }

  @Override
  public final DebugMenuFragment get() {
    return  provideInstance(module);
  }

  public static DebugMenuFragment provideInstance(DebugMenuDxModule module) {
    return proxyProvideFragment(module);
  }

  public static DebugMenuDxModule_ProvideFragmentFactory create(DebugMenuDxModule module) {
    return new DebugMenuDxModule_ProvideFragmentFactory(module);
  }

  /**
   * Throws a NullPointerException with this message if the module was built with a null fragment.
   */
  public static DebugMenuFragment proxyProvideFragment(DebugMenuDxModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
