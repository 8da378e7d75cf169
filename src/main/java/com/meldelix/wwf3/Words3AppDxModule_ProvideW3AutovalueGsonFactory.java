/*
 * Dagger factory that produces the named Gson from Words3AppDxModule on each get() call and
 * null-checks the result.
 */
package com.meldelix.wwf3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words3AppDxModule_ProvideW3AutovalueGsonFactory implements Factory<Gson> {
  private final Words3AppDxModule module;

  public Words3AppDxModule_ProvideW3AutovalueGsonFactory(Words3AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(Words3AppDxModule module) {
    return proxyProvideW3AutovalueGson(module);
  }

  public static Words3AppDxModule_ProvideW3AutovalueGsonFactory create(
      Words3AppDxModule module) {
    return new Words3AppDxModule_ProvideW3AutovalueGsonFactory(module);
  }

  /**
   * The module instance is passed in but never consulted, because the provider method is static. A
   * null result throws NullPointerException with the given message.
   */
  public static Gson proxyProvideW3AutovalueGson(Words3AppDxModule instance) {
    return Preconditions.checkNotNull(
        Words3AppDxModule.provideW3AutovalueGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
