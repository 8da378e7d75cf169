/*
 * Builds SoloModeManager instances for dependency injection from seven providers, one for each
 * constructor parameter. The constructor and create only store them. get asks each one in
 * parameter order, exceptionLoggerProvider first and moveRepositoryProvider last, and passes the
 * results to a new SoloModeManager without caching either the dependencies or the result.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloModeManager_Factory implements Factory<SoloModeManager> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * Asks for the same GameNotificationManager type that GameSyncManager_Factory takes, so whether
   * both managers get one shared object depends only on the providers given to each factory.
   */
  private final Provider<GameNotificationManager> gameNotificationManagerProvider;
  private final Provider<ZTrackManager> trackManagerProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;

  public SoloModeManager_Factory(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameNotificationManager> gameNotificationManagerProvider, Provider<ZTrackManager> trackManagerProvider, Provider<MoveRepository> moveRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  @Override
  public SoloModeManager get() {
    // If any provider throws, the ones after it are not asked and no SoloModeManager is created;
    // otherwise each call yields a new instance.
    return new SoloModeManager(exceptionLoggerProvider.get(), gameRepositoryProvider.get(), applicationProvider.get(), userCenterProvider.get(), gameNotificationManagerProvider.get(), trackManagerProvider.get(), moveRepositoryProvider.get());
  }

  public static Factory<SoloModeManager> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameNotificationManager> gameNotificationManagerProvider, Provider<ZTrackManager> trackManagerProvider, Provider<MoveRepository> moveRepositoryProvider) {
    // Same as calling the constructor with these seven providers in the same order; nothing is
    // resolved until get.
    return new SoloModeManager_Factory(exceptionLoggerProvider, gameRepositoryProvider, applicationProvider, userCenterProvider, gameNotificationManagerProvider, trackManagerProvider, moveRepositoryProvider);
  }
}
