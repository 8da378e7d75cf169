/*
 * Supplies a ChallengeGoalDatabaseStorage by handing the local storage from its provider to
 * ChallengeDxModule.provideChallengeGoalDatabaseStorage.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory implements Factory<ChallengeGoalDatabaseStorage> {
  private final ChallengeDxModule module;
  private final Provider<ILocalStorage> iLocalStorageProvider;

  public ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory(ChallengeDxModule module, Provider<ILocalStorage> iLocalStorageProvider) {
    this.module = module;
    this.iLocalStorageProvider = iLocalStorageProvider;
  }

  @Override
  public ChallengeGoalDatabaseStorage get() {
    // Asks the module again on every call. A null result from the module becomes a
    // NullPointerException carrying this message, not a null dependency.
    return Preconditions.checkNotNull(module.provideChallengeGoalDatabaseStorage(iLocalStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same module and provider.
   */
  public static Factory<ChallengeGoalDatabaseStorage> create(ChallengeDxModule module, Provider<ILocalStorage> iLocalStorageProvider) {
    return new ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory(module, iLocalStorageProvider);
  }
}
