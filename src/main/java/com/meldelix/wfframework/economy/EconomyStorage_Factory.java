/*
 * Dagger factory that makes a new EconomyStorage on each get call from the SharedPreferences its
 * provider supplies; create and the constructor only store the provider.
 */
package com.meldelix.wfframework.economy;

import android.content.SharedPreferences;

import com.meldelix.wwf2.free.EconomyStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyStorage_Factory implements Factory<EconomyStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EconomyStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    // Checked only when Java assertions are enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EconomyStorage get() {  
    return new EconomyStorage(sharedPreferencesProvider.get());  
}

  public static Factory<EconomyStorage> create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new EconomyStorage_Factory(sharedPreferencesProvider);
  }
}
