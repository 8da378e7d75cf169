/*
 * Supplies MoveRepository instances for Dagger. Each call to get pulls one
 * PartialMoveDatabaseStorage and one MoveDatabaseStorage from the two providers and passes them to
 * the MoveRepository constructor. The static methods let generated code build the factory, or
 * build a repository directly from ready storages.
 */
package com.meldelix.wwf3.move.data;

import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.MoveRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveRepository_Factory implements Factory<MoveRepository> {
  private final Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider;

  private final Provider<MoveDatabaseStorage> moveStorageProvider;

  public MoveRepository_Factory(
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    this.partialMoveStorageProvider = partialMoveStorageProvider;
    this.moveStorageProvider = moveStorageProvider;
  }

  @Override
  public MoveRepository get() {
    return provideInstance(partialMoveStorageProvider, moveStorageProvider);
  }

  /**
   * Calls each provider's get once per invocation, partial-move storage first. The repository
   * receives whatever the providers hand out at that moment, whether fresh or shared.
   */
  public static MoveRepository provideInstance(
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    return new MoveRepository(partialMoveStorageProvider.get(), moveStorageProvider.get());
  }

  public static MoveRepository_Factory create(
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    return new MoveRepository_Factory(partialMoveStorageProvider, moveStorageProvider);
  }

  public static MoveRepository newMoveRepository(
      PartialMoveDatabaseStorage partialMoveStorage, MoveDatabaseStorage moveStorage) {
    return new MoveRepository(partialMoveStorage, moveStorage);
  }
}
