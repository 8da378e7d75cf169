/*
 * Dagger factory that calls the module's provideSharedPreferences with the context from its
 * provider.
 */
package com.meldelix.words2.userstats;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BuzzStatsDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final BuzzStatsDxModule module;
  private final Provider<Context> contextProvider;

  public BuzzStatsDxModule_ProvideSharedPreferencesFactory(BuzzStatsDxModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Calls the module on each get(). Because the @Provides method is not marked @Nullable, a null
    // return would make checkNotNull throw a NullPointerException with this message instead of
    // passing null on.
    return Preconditions.checkNotNull(module.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(BuzzStatsDxModule module, Provider<Context> contextProvider) {
    return new BuzzStatsDxModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
