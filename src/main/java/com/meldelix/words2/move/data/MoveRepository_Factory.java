/*
 * Builds a MoveRepository from two storage providers, one for partial moves and one for full
 * moves. Nothing is resolved when the factory is made; each get() asks both providers for a value
 * at that moment and builds a new repository from them.
 */
package com.meldelix.words2.move.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveRepository_Factory implements Factory<MoveRepository> {
  private final Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider;
  private final Provider<MoveDatabaseStorage> moveDatabaseStorageProvider;

  public MoveRepository_Factory(Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider, Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    this.partialMoveDatabaseStorageProvider = partialMoveDatabaseStorageProvider;
    this.moveDatabaseStorageProvider = moveDatabaseStorageProvider;
  }

  @Override
  public MoveRepository get() {
    // The partial-move storage goes first and the full-move storage second; the two have different
    // types, so a swapped order would not compile.
    return new MoveRepository(partialMoveDatabaseStorageProvider.get(), moveDatabaseStorageProvider.get());
  }

  public static Factory<MoveRepository> create(Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider, Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    return new MoveRepository_Factory(partialMoveDatabaseStorageProvider, moveDatabaseStorageProvider);
  }
}
