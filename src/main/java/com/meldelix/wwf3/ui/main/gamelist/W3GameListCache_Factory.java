/*
 * Dagger factory for W3GameListCache. get pulls all seven constructor arguments from their
 * providers and builds a new cache. It then runs the members injector on that cache and returns
 * it. The provider order in the constructor call must match the W3GameListCache constructor, which
 * passes the values straight on to GameListCache. Each get call builds a new cache, so keeping one
 * shared instance depends on how the component stores this factory.
 */
package com.meldelix.wwf3.ui.main.gamelist;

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

public final class W3GameListCache_Factory implements Factory<W3GameListCache> {
  private final MembersInjector<W3GameListCache> membersInjector;

  /**
   * Supplies the value bound under the "is_tablet" name; it is unboxed when passed to the
   * constructor.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<IGameVersionManager> gameVersionManagerProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  /**
   * Passed through to GameListCache along with the other managers.
   */
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  public W3GameListCache_Factory(
      MembersInjector<W3GameListCache> membersInjector,
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<ILocalStorage> localStorageProvider) {
    // Like the other asserts here, this checks for null only when assertions are enabled.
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
  public W3GameListCache get() {
    // Construction comes first and member injection second, so injected members are not set yet
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3GameListCache(
            isTabletProvider.get(),
            exceptionLoggerProvider.get(),
            gameCenterProvider.get(),
            gameVersionManagerProvider.get(),
            blockUsersManagerProvider.get(),
            brandedSoloPlayManagerProvider.get(),
            localStorageProvider.get()));
  }

  /**
   * Static creator used by the component; the arguments are the same, in the same order, as the
   * public constructor.
   */
  public static Factory<W3GameListCache> create(
      MembersInjector<W3GameListCache> membersInjector,
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<ILocalStorage> localStorageProvider) {
    return new W3GameListCache_Factory(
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
