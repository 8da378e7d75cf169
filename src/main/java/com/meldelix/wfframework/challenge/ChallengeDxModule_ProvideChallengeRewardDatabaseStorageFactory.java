/*
 * Supplies a ChallengeRewardDatabaseStorage by handing the local storage from its provider to
 * ChallengeDxModule.provideChallengeRewardDatabaseStorage.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory implements Factory<ChallengeRewardDatabaseStorage> {
  private final ChallengeDxModule module;
  private final Provider<ILocalStorage> iLocalStorageProvider;

  public ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory(ChallengeDxModule module, Provider<ILocalStorage> iLocalStorageProvider) {
    this.module = module;
    this.iLocalStorageProvider = iLocalStorageProvider;
  }

  @Override
  public ChallengeRewardDatabaseStorage get() {
    // Fetches the local storage and asks the module again on every call. A null result from the
    // module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideChallengeRewardDatabaseStorage(iLocalStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same module and provider.
   */
  public static Factory<ChallengeRewardDatabaseStorage> create(ChallengeDxModule module, Provider<ILocalStorage> iLocalStorageProvider) {
    return new ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory(module, iLocalStorageProvider);
  }
}
