/*
 * Builds the UserDatabaseStorage binding from an ILocalStorage dependency. The factory holds a
 * Provider<ILocalStorage>, and each get resolves it and passes the storage to the static
 * Words2AppDxModule.provideUserDatabaseStorage via proxyProvideUserDatabaseStorage. Because
 * storageProvider.get runs on every request, each call receives whatever storage that provider
 * returns at that moment.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.user.data.UserDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideUserDatabaseStorageFactory implements Factory<UserDatabaseStorage> {
  private final Words2AppDxModule module;

  /**
   * Queried only inside provideInstance, never at construction, so resolving the storage waits
   * until a UserDatabaseStorage is actually requested.
   */
  private final Provider<ILocalStorage> storageProvider;

  public Words2AppDxModule_ProvideUserDatabaseStorageFactory(
      Words2AppDxModule module, Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public UserDatabaseStorage get() {
    return provideInstance(module, storageProvider);
  }

  public static UserDatabaseStorage provideInstance(
      Words2AppDxModule module, Provider<ILocalStorage> storageProvider) {
    return proxyProvideUserDatabaseStorage(module, storageProvider.get());
  }

  public static Words2AppDxModule_ProvideUserDatabaseStorageFactory create(
      Words2AppDxModule module, Provider<ILocalStorage> storageProvider) {
    return new Words2AppDxModule_ProvideUserDatabaseStorageFactory(module, storageProvider);
  }

  /**
   * Proxies {@link Words2AppDxModule#provideUserDatabaseStorage(ILocalStorage)}.
   */
  public static UserDatabaseStorage proxyProvideUserDatabaseStorage(
      Words2AppDxModule instance, ILocalStorage storage) {
    // A null return from provideUserDatabaseStorage makes checkNotNull throw a
    // NullPointerException rather than hand null to consumers.
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideUserDatabaseStorage(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
