/*
 * Builds a GameRepository from the game, partial-move and move storages, asking each Provider for
 * its instance only when get() is called.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<GameDatabaseStorage> gameDatabaseStorageProvider;
  private final Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider;
  private final Provider<MoveDatabaseStorage> moveDatabaseStorageProvider;

  public GameRepository_Factory(Provider<GameDatabaseStorage> gameDatabaseStorageProvider, Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider, Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    this.gameDatabaseStorageProvider = gameDatabaseStorageProvider;
    this.partialMoveDatabaseStorageProvider = partialMoveDatabaseStorageProvider;
    this.moveDatabaseStorageProvider = moveDatabaseStorageProvider;
  }

  /**
   * Each call builds a new GameRepository. Whether the storages passed in are shared objects
   * depends on the providers, not on this factory. The arguments follow the constructor's order:
   * game storage, then partial-move storage, then move storage.
   */
  @Override
  public GameRepository get() {
    return new GameRepository(gameDatabaseStorageProvider.get(), partialMoveDatabaseStorageProvider.get(), moveDatabaseStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the factory typed as
   * Factory<GameRepository>.
   */
  public static Factory<GameRepository> create(Provider<GameDatabaseStorage> gameDatabaseStorageProvider, Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider, Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    return new GameRepository_Factory(gameDatabaseStorageProvider, partialMoveDatabaseStorageProvider, moveDatabaseStorageProvider);
  }
}
