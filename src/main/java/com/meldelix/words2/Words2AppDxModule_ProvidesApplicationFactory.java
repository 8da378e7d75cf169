/*
 * Exposes the module's application field under the plain android.app.Application type, so code
 * that only needs an Android Application can receive it, via get, provideInstance and
 * proxyProvidesApplication.
 */
package com.meldelix.words2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesApplicationFactory implements Factory<Application> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesApplicationFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(Words2AppDxModule module) {
    return proxyProvidesApplication(module);
  }

  public static Words2AppDxModule_ProvidesApplicationFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesApplicationFactory(module);
  }

  /**
   * Reads the same field the WFApplication binding reads, so both bindings yield one object; a
   * null field makes checkNotNull throw a NullPointerException.
   */
  public static Application proxyProvidesApplication(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(
        instance.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
