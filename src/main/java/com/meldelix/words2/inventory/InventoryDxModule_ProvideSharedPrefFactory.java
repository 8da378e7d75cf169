/*
 * Dagger factory for the preferences named inventory_shared_preferences. It holds no state beyond
 * the module.
 */
package com.meldelix.words2.inventory;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's inventory preferences.
 */
public final class InventoryDxModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvideSharedPrefFactory(InventoryDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Returns the SharedPreferences given to the module's constructor, the same instance on every
    // call. A null there throws here.
    return Preconditions.checkNotNull(module.provideSharedPref(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(InventoryDxModule module) {
    return new InventoryDxModule_ProvideSharedPrefFactory(module);
  }
}
