/*
 * Builds PartialMoveDatabaseStorage for injection. On every get(), it reads an ILocalStorage from
 * storageProvider, asks GameModule.providePartialMoveDatabaseStorage for its partial-move storage,
 * and enforces a non-null result. The factory keeps only its constructor arguments and no produced
 * value.
 */
package com.meldelix.wwf3.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvidePartialMoveDatabaseStorageFactory implements Factory<PartialMoveDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> storageProvider;

  public GameModule_ProvidePartialMoveDatabaseStorageFactory(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public PartialMoveDatabaseStorage get() {
    return provideInstance(module, storageProvider);
  }

  public static PartialMoveDatabaseStorage provideInstance(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    // Fetching from the provider here, not in the constructor, defers creating local storage until
    // a partial-move storage is first requested.
    return proxyProvidePartialMoveDatabaseStorage(module, storageProvider.get());
  }

  public static GameModule_ProvidePartialMoveDatabaseStorageFactory create(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    return new GameModule_ProvidePartialMoveDatabaseStorageFactory(module, storageProvider);
  }

  public static PartialMoveDatabaseStorage proxyProvidePartialMoveDatabaseStorage(
      GameModule instance, ILocalStorage storage) {
    // When the local storage yields null, this throws NullPointerException with the given message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        GameModule.providePartialMoveDatabaseStorage(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
