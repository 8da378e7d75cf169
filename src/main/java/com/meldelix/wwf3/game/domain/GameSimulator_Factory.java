/*
 * Dagger Factory that builds GameSimulator from three Providers, pulling each dependency when an
 * instance is built rather than when the factory is created. Every method here passes the
 * arguments in the GameSimulator constructor's order: move repository, then local storage, then
 * the EOS config.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.game.domain.GameListEOSConfig;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSimulator_Factory implements Factory<GameSimulator> {
  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<GameListEOSConfig> gameListEOSConfigProvider;

  public GameSimulator_Factory(Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.localStorageProvider = localStorageProvider;
    this.gameListEOSConfigProvider = gameListEOSConfigProvider;
  }

  @Override
  public GameSimulator get() {
    // Calls every provider again and constructs a new GameSimulator on each call, so any
    // single-instance behaviour must come from whoever holds this factory.
    return provideInstance(moveRepositoryProvider, localStorageProvider, gameListEOSConfigProvider);
  }

  public static GameSimulator provideInstance(
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    return new GameSimulator(moveRepositoryProvider.get(), localStorageProvider.get(), gameListEOSConfigProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static GameSimulator_Factory create(
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    return new GameSimulator_Factory(moveRepositoryProvider, localStorageProvider, gameListEOSConfigProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds; being in the same package lets it
   * reach the package-private constructor.
   */
  public static GameSimulator newGameSimulator(MoveRepository moveRepository, ILocalStorage localStorage, GameListEOSConfig gameListEOSConfig) {
    return new GameSimulator(moveRepository, localStorage, gameListEOSConfig);
  }
}
