/*
 * Supplies Dagger with the Gson that ChallengeDxModule provides, asking the module again on every
 * get() and throwing a NullPointerException with the given message if it returns null.
 */
package com.meldelix.wfframework.challenge;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideGsonFactory implements Factory<Gson> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideGsonFactory(ChallengeDxModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideGsonFactory(module);
  }
}
