/*
 * Exposes the module's application field as the WFApplication binding, passing through get,
 * provideInstance and proxyProvideWFApplication.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWFApplicationFactory implements Factory<WFApplication> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideWFApplicationFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public WFApplication get() {
    return provideInstance(module);
  }

  public static WFApplication provideInstance(Words2AppDxModule module) {
    return proxyProvideWFApplication(module);
  }

  public static Words2AppDxModule_ProvideWFApplicationFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideWFApplicationFactory(module);
  }

  /**
   * Returns the field as is, so every caller gets the very object the field holds at that moment;
   * a null field makes checkNotNull throw a NullPointerException instead of injecting null.
   */
  public static WFApplication proxyProvideWFApplication(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
