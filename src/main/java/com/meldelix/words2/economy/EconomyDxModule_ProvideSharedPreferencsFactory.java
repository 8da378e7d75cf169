/*
 * Supplies the economy preferences that the module was constructed with.
 */
package com.meldelix.words2.economy;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EconomyDxModule_ProvideSharedPreferencsFactory implements Factory<SharedPreferences> {
  private final EconomyDxModule module;

  public EconomyDxModule_ProvideSharedPreferencsFactory(EconomyDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // A module holding null fails here with a NullPointerException carrying this message, instead
    // of injecting null.
    return Preconditions.checkNotNull(module.provideSharedPreferencs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(EconomyDxModule module) {
    return new EconomyDxModule_ProvideSharedPreferencsFactory(module);
  }
}
