/*
 * Supplies a String from the module's static provideDatabaseHandler, called again on every get.
 * provideInstance and the proxy are static, so a component can get the value without a factory
 * instance.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseHandlerFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseHandlerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseHandler(module);
  }

  public static Words2AppDxModule_ProvideDatabaseHandlerFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseHandlerFactory(module);
  }

  /**
   * A null result from provideDatabaseHandler throws a NullPointerException with this message
   * instead of being injected.
   */
  public static String proxyProvideDatabaseHandler(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(Words2AppDxModule.provideDatabaseHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
