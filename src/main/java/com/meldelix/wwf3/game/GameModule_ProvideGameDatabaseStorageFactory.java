/*
 * Resolves GameDatabaseStorage on demand. get() asks storageProvider for the current
 * ILocalStorage, hands it to GameModule.provideGameDatabaseStorage, and stops with an error if
 * that returns null. Nothing is cached between calls.
 */
package com.meldelix.wwf3.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvideGameDatabaseStorageFactory implements Factory<GameDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> storageProvider;

  public GameModule_ProvideGameDatabaseStorageFactory(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public GameDatabaseStorage get() {
    return provideInstance(module, storageProvider);
  }

  public static GameDatabaseStorage provideInstance(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    // The storage provider is queried on every call, so a provider that returns a new
    // ILocalStorage each time yields a new game storage each time.
    return proxyProvideGameDatabaseStorage(module, storageProvider.get());
  }

  public static GameModule_ProvideGameDatabaseStorageFactory create(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    return new GameModule_ProvideGameDatabaseStorageFactory(module, storageProvider);
  }

  public static GameDatabaseStorage proxyProvideGameDatabaseStorage(
      GameModule instance, ILocalStorage storage) {
    // Throws NullPointerException with this message when the local storage has no game storage to
    // give.
    return Preconditions.checkNotNull(
        GameModule.provideGameDatabaseStorage(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
