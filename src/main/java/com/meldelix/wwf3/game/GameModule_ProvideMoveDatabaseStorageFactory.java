/*
 * Resolves MoveDatabaseStorage lazily. Each get() pulls an ILocalStorage from storageProvider,
 * passes it to GameModule.provideMoveDatabaseStorage, and rejects a null result. No instance is
 * kept, so scoping is left to the caller of this factory.
 */
package com.meldelix.wwf3.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.move.data.MoveDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvideMoveDatabaseStorageFactory implements Factory<MoveDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> storageProvider;

  public GameModule_ProvideMoveDatabaseStorageFactory(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public MoveDatabaseStorage get() {
    return provideInstance(module, storageProvider);
  }

  public static MoveDatabaseStorage provideInstance(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    // The provider is called on each request rather than once at construction, so the move storage
    // reflects the current local storage.
    return proxyProvideMoveDatabaseStorage(module, storageProvider.get());
  }

  public static GameModule_ProvideMoveDatabaseStorageFactory create(
      GameModule module, Provider<ILocalStorage> storageProvider) {
    return new GameModule_ProvideMoveDatabaseStorageFactory(module, storageProvider);
  }

  public static MoveDatabaseStorage proxyProvideMoveDatabaseStorage(
      GameModule instance, ILocalStorage storage) {
    // A null move storage ends here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        GameModule.provideMoveDatabaseStorage(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
