/*
 * Gives the badge Gson by calling BadgeDxModule.provideGson on every get; a null result throws a
 * NullPointerException instead of being injected.
 */
package com.meldelix.words2.badge;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeDxModule_ProvideGsonFactory implements Factory<Gson> {
  private final BadgeDxModule module;

  public BadgeDxModule_ProvideGsonFactory(BadgeDxModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(BadgeDxModule module) {
    return new BadgeDxModule_ProvideGsonFactory(module);
  }
}
