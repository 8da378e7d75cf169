/*
 * Dagger factory that asks RivalryStatsDxModule for the rivalry stats preferences, passing it the
 * context provider's current value.
 */
package com.meldelix.words2.stats.data;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RivalryStatsDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * The module instance is held so that its provide method can be called on each get().
   */
  private final RivalryStatsDxModule module;
  private final Provider<Context> contextProvider;

  public RivalryStatsDxModule_ProvideSharedPreferencesFactory(RivalryStatsDxModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(module.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(RivalryStatsDxModule module, Provider<Context> contextProvider) {
    return new RivalryStatsDxModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
