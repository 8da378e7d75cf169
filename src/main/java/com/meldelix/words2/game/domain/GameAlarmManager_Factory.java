/*
 * Builds a GameAlarmManager from the application, the game observers, the sync service manager,
 * the game and move repositories and the solo mode manager. Each dependency is resolved through
 * its own Provider when get() runs, not when the factory is made.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameAlarmManager_Factory implements Factory<GameAlarmManager> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<SyncServiceManager> syncServiceManagerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<SoloModeManager> soloModeManagerProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * The providers are only stored here. None is called until get(), so creating the factory does
   * not build any dependency.
   */
  public GameAlarmManager_Factory(Provider<Words2Application> applicationProvider, Provider<GameObservers> gameObserversProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<SoloModeManager> soloModeManagerProvider, Provider<MoveRepository> moveRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.soloModeManagerProvider = soloModeManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  /**
   * Each call gives a new GameAlarmManager with whatever instances the six providers return at
   * that moment. The arguments must stay in the constructor's order, with the solo mode manager
   * before the move repository.
   */
  @Override
  public GameAlarmManager get() {
    return new GameAlarmManager(applicationProvider.get(), gameObserversProvider.get(), syncServiceManagerProvider.get(), gameRepositoryProvider.get(), soloModeManagerProvider.get(), moveRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, typed as Factory<GameAlarmManager>.
   */
  public static Factory<GameAlarmManager> create(Provider<Words2Application> applicationProvider, Provider<GameObservers> gameObserversProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<SoloModeManager> soloModeManagerProvider, Provider<MoveRepository> moveRepositoryProvider) {
    return new GameAlarmManager_Factory(applicationProvider, gameObserversProvider, syncServiceManagerProvider, gameRepositoryProvider, soloModeManagerProvider, moveRepositoryProvider);
  }
}
