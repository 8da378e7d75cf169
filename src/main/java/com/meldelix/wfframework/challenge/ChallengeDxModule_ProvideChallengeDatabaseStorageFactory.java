/*
 * Supplies a ChallengeDatabaseStorage by handing the local storage from its provider to
 * ChallengeDxModule.provideChallengeDatabaseStorage.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeDatabaseStorageFactory implements Factory<ChallengeDatabaseStorage> {
  private final ChallengeDxModule module;
  private final Provider<ILocalStorage> iLocalStorageProvider;

  public ChallengeDxModule_ProvideChallengeDatabaseStorageFactory(ChallengeDxModule module, Provider<ILocalStorage> iLocalStorageProvider) {
    this.module = module;
    this.iLocalStorageProvider = iLocalStorageProvider;
  }

  @Override
  public ChallengeDatabaseStorage get() {
    // Asks the module again on every call. If the module returns null, checkNotNull throws a
    // NullPointerException with this message rather than passing null on.
    return Preconditions.checkNotNull(module.provideChallengeDatabaseStorage(iLocalStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same module and provider.
   */
  public static Factory<ChallengeDatabaseStorage> create(ChallengeDxModule module, Provider<ILocalStorage> iLocalStorageProvider) {
    return new ChallengeDxModule_ProvideChallengeDatabaseStorageFactory(module, iLocalStorageProvider);
  }
}
