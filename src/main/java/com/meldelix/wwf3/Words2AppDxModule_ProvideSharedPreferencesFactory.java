/*
 * Supplies an Android SharedPreferences by calling the held module's provideSharedPreferences on
 * every get(). Which preferences the result refers to is settled by that module method; this class
 * only forwards the result and checks it.
 */
package com.meldelix.wwf3;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideSharedPreferencesFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(Words2AppDxModule module) {
    return proxyProvideSharedPreferences(module);
  }

  public static Words2AppDxModule_ProvideSharedPreferencesFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvideSharedPreferences(Words2AppDxModule instance) {
    // A null result is rejected with a NullPointerException carrying this message, so dependents
    // never receive null preferences.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
