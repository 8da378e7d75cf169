/*
 * Dagger Factory for MoveManager. It receives one Provider for each of the thirteen constructor
 * dependencies, and on every get() it asks each provider for an instance and builds a fresh
 * MoveManager from them. Nothing is cached here, so if one MoveManager is to be shared, the holder
 * of this factory has to do the caching. The static create() wraps the constructor and returns the
 * result typed as Factory<MoveManager>.
 */
package com.meldelix.wwf3.move.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory extends Provider, so this object can stand wherever a Provider<MoveManager> is expected,
 * with get() as its one way to obtain a MoveManager.
 */
public final class MoveManager_Factory implements Factory<MoveManager> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<GameVersionManager> gameVersionManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ZTrackManager> zTrackManagerProvider;
  private final Provider<Words2Application> words2ApplicationProvider;
  /**
   * This String binding has no qualifier, so the graph resolves it by type alone and this field
   * receives whatever unqualified String the graph binds.
   */
  private final Provider<String> applicationNameProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<RNHelper> rnHelperProvider;
  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  /**
   * Only stores the providers. None is called until get(), so building the factory creates none of
   * MoveManager's dependencies.
   */
  public MoveManager_Factory(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<GameRepository> gameRepositoryProvider, Provider<GameVersionManager> gameVersionManagerProvider, Provider<EventBus> eventBusProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<String> applicationNameProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<GameObservers> gameObserversProvider, Provider<RNHelper> rnHelperProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
  }

  /**
   * Calls all thirteen providers in field order on every invocation and constructs a new
   * MoveManager each time, so two calls never return the same instance from this method.
   */
  @Override
  public MoveManager get() {
    return new MoveManager(exceptionLoggerProvider.get(), gameCenterProvider.get(), localStorageProvider.get(), gameRepositoryProvider.get(), gameVersionManagerProvider.get(), eventBusProvider.get(), zTrackManagerProvider.get(), words2ApplicationProvider.get(), applicationNameProvider.get(), moveRepositoryProvider.get(), gameObserversProvider.get(), rnHelperProvider.get(), rnUtilityHelperProvider.get());
  }

  /**
   * Forwards its arguments unchanged and in the same order. All thirteen provider types differ, so
   * putting two of them in the wrong slots fails to compile instead of silently miswiring the
   * factory.
   */
  public static Factory<MoveManager> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<GameRepository> gameRepositoryProvider, Provider<GameVersionManager> gameVersionManagerProvider, Provider<EventBus> eventBusProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<String> applicationNameProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<GameObservers> gameObserversProvider, Provider<RNHelper> rnHelperProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    return new MoveManager_Factory(exceptionLoggerProvider, gameCenterProvider, localStorageProvider, gameRepositoryProvider, gameVersionManagerProvider, eventBusProvider, zTrackManagerProvider, words2ApplicationProvider, applicationNameProvider, moveRepositoryProvider, gameObserversProvider, rnHelperProvider, rnUtilityHelperProvider);
  }
}
