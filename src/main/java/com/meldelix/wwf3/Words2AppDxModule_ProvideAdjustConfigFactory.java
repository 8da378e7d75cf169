/*
 * Supplies the install tracker's AdjustConfig by calling the module's provideAdjustConfig on every
 * get. No instance is kept, so each call yields whatever that method returns at that time.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideAdjustConfigFactory implements Factory<Words2InstallTracker.AdjustConfig> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideAdjustConfigFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2InstallTracker.AdjustConfig get() {
    return provideInstance(module);
  }

  public static Words2InstallTracker.AdjustConfig provideInstance(Words2AppDxModule module) {
    return proxyProvideAdjustConfig(module);
  }

  /**
   * create and the public constructor do the same thing: both bind the factory to one module.
   */
  public static Words2AppDxModule_ProvideAdjustConfigFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideAdjustConfigFactory(module);
  }

  /**
   * A null from provideAdjustConfig is turned into a NullPointerException with the given message
   * instead of being passed on to callers.
   */
  public static Words2InstallTracker.AdjustConfig proxyProvideAdjustConfig(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.provideAdjustConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
