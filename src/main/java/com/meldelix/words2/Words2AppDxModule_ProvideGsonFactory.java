/*
 * Dagger factory that supplies a Gson by calling the module's provideGson on every get(), with no
 * caching here, and throws if that method returns null.
 */
package com.meldelix.words2;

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
    // checkNotNull throws a NullPointerException carrying this message on a null result.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGsonFactory(module);
  }
}
