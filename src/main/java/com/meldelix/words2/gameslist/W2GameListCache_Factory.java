/*
 * Builds W2GameListCache objects for Dagger. The constructor stores a members injector and one
 * Provider for each constructor argument. Each get() call then reads a value from every provider,
 * passes them to the W2GameListCache constructor in a fixed order, and runs the members injector
 * on the new object before returning it. Whether the dependencies are shared or fresh depends only
 * on the providers supplied.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.managers.BrandedSoloPlayManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2GameListCache_Factory implements Factory<W2GameListCache> {
  /**
   * Applied after construction, so injected fields and methods are set on an already-built cache.
   */
  private final MembersInjector<W2GameListCache> membersInjector;
  /**
   * Read again on every get() call, not once at construction time.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<BlockUsersManager> blockUsersManagerProvider;
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
  private final Provider<ILocalStorage> localStorageProvider;

  public W2GameListCache_Factory(MembersInjector<W2GameListCache> membersInjector,
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<ILocalStorage> localStorageProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null provider is
    // stored as is and surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert gameVersionManagerProvider != null;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    assert blockUsersManagerProvider != null;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    assert brandedSoloPlayManagerProvider != null;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final W2GameListCache get() {
    // Every call creates a new W2GameListCache, since nothing is cached here. The provider order
    // must match the W2GameListCache constructor's parameter order. Construction comes before
    // members injection because the injector needs an existing instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W2GameListCache(
            isTabletProvider.get(),
            exceptionLoggerProvider.get(),
            gameCenterProvider.get(),
            gameVersionManagerProvider.get(),
            blockUsersManagerProvider.get(),
            brandedSoloPlayManagerProvider.get(),
            localStorageProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments unchanged, in the same order, to the
   * constructor.
   */
  public static Factory<W2GameListCache> create(
      MembersInjector<W2GameListCache> membersInjector,
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<ILocalStorage> localStorageProvider) {
    return new W2GameListCache_Factory(
        membersInjector,
        isTabletProvider,
        exceptionLoggerProvider,
        gameCenterProvider,
        gameVersionManagerProvider,
        blockUsersManagerProvider,
        brandedSoloPlayManagerProvider,
        localStorageProvider);
  }
}
