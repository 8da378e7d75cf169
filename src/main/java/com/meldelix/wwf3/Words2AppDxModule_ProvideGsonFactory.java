/*
 * Supplies a Gson instance by calling the module's provideGson each time get runs; the factory
 * itself holds no Gson.
 */
package com.meldelix.wwf3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGsonFactory implements Factory<Gson> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGsonFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(Words2AppDxModule module) {
    return proxyProvideGson(module);
  }

  public static Words2AppDxModule_ProvideGsonFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGsonFactory(module);
  }

  /**
   * This factory does not store the result, so whether callers share one Gson depends on
   * provideGson. A null return throws a NullPointerException.
   */
  public static Gson proxyProvideGson(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
