/*
 * Supplies the challenge SharedPreferences straight from ChallengeDxModule, which needs no other
 * dependency.
 */
package com.meldelix.wfframework.challenge;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideChallengeSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideChallengeSharedPreferencesFactory(ChallengeDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Asks the module on every call, and a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideChallengeSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideChallengeSharedPreferencesFactory(module);
  }
}
