/*
 * Supplies the debug-mode flag to Dagger through the chain get, provideInstance and
 * proxyProvideDebugMode; the chain always ends in the constant false, so no module state affects
 * the result.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDebugModeFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDebugModeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyProvideDebugMode(module);
  }

  public static Words2AppDxModule_ProvideDebugModeFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDebugModeFactory(module);
  }

  /**
   * Returns a primitive boolean, which is boxed to Boolean when provideInstance returns.
   */
  public static boolean proxyProvideDebugMode(Words2AppDxModule instance) {
    return false;
  }
}
