/*
 * Dagger factory for the game name String: get() passes through provideInstance to the proxy,
 * which asks the module's application each time.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the game name reported by the application.
 */
public final class Words2AppDxModule_ProvideGameNameFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideInstance(module);
  }

  /**
   * The static provideInstance and proxy give the value from a module alone, with no factory
   * object needed.
   */
  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideGameName(module);
  }

  /**
   * create() and the constructor do the same thing; neither checks the module for null, so a null
   * module fails only on get().
   */
  public static Words2AppDxModule_ProvideGameNameFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameNameFactory(module);
  }

  public static String proxyProvideGameName(Words2AppDxModule instance) {
    // Re-read on every get(); a null name fails injection with NullPointerException.
    return Preconditions.checkNotNull(instance.application.getGameName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
