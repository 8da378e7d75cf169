/*
 * Hands the module's dependency preferences to the graph. Each get() calls the module's provides
 * method again, and Preconditions.checkNotNull throws a NullPointerException with the given
 * message if that method returns null.
 */
package com.meldelix.words2.dependency;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyDxModule_ProvideDependencySharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DependencyDxModule module;

  public DependencyDxModule_ProvideDependencySharedPreferencesFactory(DependencyDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(module.provideDependencySharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DependencyDxModule module) {
    return new DependencyDxModule_ProvideDependencySharedPreferencesFactory(module);
  }
}
