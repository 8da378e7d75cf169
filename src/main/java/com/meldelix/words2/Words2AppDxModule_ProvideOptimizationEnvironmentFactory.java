/*
 * Supplies the OptimizationEnvironment binding by calling the static
 * Words2AppDxModule.provideOptimizationEnvironment; get forwards the stored module to
 * provideInstance and then to proxyProvideOptimizationEnvironment.
 */
package com.meldelix.words2;

import com.meldelix.wwf3.eos.data.OptimizationEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideOptimizationEnvironmentFactory implements Factory<OptimizationEnvironment> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideOptimizationEnvironmentFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public OptimizationEnvironment get() {
    return provideInstance(module);
  }

  public static OptimizationEnvironment provideInstance(Words2AppDxModule module) {
    return proxyProvideOptimizationEnvironment(module);
  }

  public static Words2AppDxModule_ProvideOptimizationEnvironmentFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideOptimizationEnvironmentFactory(module);
  }

  /**
   * The module method is static and takes no arguments, so the result does not depend on which
   * module instance is passed; a null return makes checkNotNull throw a NullPointerException with
   * this message.
   */
  public static OptimizationEnvironment proxyProvideOptimizationEnvironment(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(Words2AppDxModule.provideOptimizationEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
