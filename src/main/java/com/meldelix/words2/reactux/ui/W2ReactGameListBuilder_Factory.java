/*
 * Builds W2ReactGameListBuilder instances from seventeen providers. Two feed the constructor, and
 * the other fifteen are read on each get and written into the instance's fields through the static
 * setters of W2ReactGameListBuilder_MembersInjector. The constructor already calls the component's
 * inject, so get assigns those fields a second time, and the provider values are the ones left in
 * place. create and the constructor only store providers, while newW2ReactGameListBuilder builds
 * an instance with only the constructor's work.
 */
package com.meldelix.words2.reactux.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.gameslist.ui.FindMoreGamesPhoneSection;
import com.meldelix.words2.gameslist.ui.GameListViewDxComponent;
import com.meldelix.words2.gameslist.ui.GameOverGamesSection;
import com.meldelix.words2.gameslist.ui.ResultGamesSection;
import com.meldelix.words2.gameslist.ui.TheirMoveGamesSection;
import com.meldelix.words2.gameslist.ui.W2GameListCache;
import com.meldelix.words2.gameslist.ui.YourMoveGamesSection;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactWelcomePresenter;

public final class W2ReactGameListBuilder_Factory implements Factory<W2ReactGameListBuilder> {
  /**
   * Providers are stored rather than their values, so each get asks them afresh; whether that
   * yields a new or a shared object depends on how each type is bound.
   */
  private final Provider<W2GameListCache> gameListCacheProvider;
  /**
   * Its value is the component the constructor calls inject on before touching userCenter.
   */
  private final Provider<GameListViewDxComponent> gameListViewComponentProvider;
  /**
   * The fifteen providers from here on match, in type and order, the ones held by the members
   * injector.
   */
  private final Provider<ReactWelcomePresenter> welcomePresenterProvider;
  private final Provider<YourMoveGamesSection> yourMoveGamesSectionProvider;
  private final Provider<ReactNewGameSection> newGameSectionProvider;
  private final Provider<DiscoverSection> discoverSectionProvider;
  private final Provider<FacebookButtonPresenter> facebookButtonPresenterProvider;
  private final Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider;
  private final Provider<GameOverGamesSection> gameOverGamesSectionProvider;
  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;
  private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;
  private final Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider;
  private final Provider<ResultGamesSection> resultGamesSectionProvider;
  private final Provider<W2ReactUXEOSConfig> eosConfigProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<DiscoverManager> discoverManagerProvider;

  /**
   * No argument is checked, so a null provider surfaces only when get calls it.
   */
  public W2ReactGameListBuilder_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameListViewDxComponent> gameListViewComponentProvider,
      Provider<ReactWelcomePresenter> welcomePresenterProvider,
      Provider<YourMoveGamesSection> yourMoveGamesSectionProvider,
      Provider<ReactNewGameSection> newGameSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<FacebookButtonPresenter> facebookButtonPresenterProvider,
      Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesSection> gameOverGamesSectionProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider,
      Provider<ResultGamesSection> resultGamesSectionProvider,
      Provider<W2ReactUXEOSConfig> eosConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // Assignments only: no provider is called until get, so creating the factory does nothing to
    // the dependencies.
    this.gameListCacheProvider = gameListCacheProvider;
    this.gameListViewComponentProvider = gameListViewComponentProvider;
    this.welcomePresenterProvider = welcomePresenterProvider;
    this.yourMoveGamesSectionProvider = yourMoveGamesSectionProvider;
    this.newGameSectionProvider = newGameSectionProvider;
    this.discoverSectionProvider = discoverSectionProvider;
    this.facebookButtonPresenterProvider = facebookButtonPresenterProvider;
    this.theirMoveGamesSectionProvider = theirMoveGamesSectionProvider;
    this.gameOverGamesSectionProvider = gameOverGamesSectionProvider;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    this.findMoreGamesSectionProvider = findMoreGamesSectionProvider;
    this.resultGamesSectionProvider = resultGamesSectionProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  /**
   * Returns a fresh builder on every call; this factory holds no instance of its own.
   */
  @Override
  public final W2ReactGameListBuilder get() {
    // The constructor runs inject and the friends refresh before any setter below, so that refresh
    // uses whatever userCenter held after inject, not the value from userCenterProvider.
    W2ReactGameListBuilder instance = 
    new W2ReactGameListBuilder(gameListCacheProvider.get(), gameListViewComponentProvider.get());
    // From here each field is overwritten with its provider's value, in the same order
    // injectMembers uses. For example, welcomePresenter ends up holding
    // welcomePresenterProvider.get() whatever inject had put there.
    W2ReactGameListBuilder_MembersInjector.injectMReactWelcomePresenter(instance, welcomePresenterProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMYourMoveGamesSection(instance, yourMoveGamesSectionProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMReactNewGameSection(instance, newGameSectionProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMDiscoverSection(instance, discoverSectionProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMFacebookButtonPresenter(instance, facebookButtonPresenterProvider.get());
    // Setter names do not all match field names: injectMTheirMovesSection sets
    // theirMoveGamesSection, and the next three set gameOverGamesSection, soloPlayPresenter and
    // smartMatchPresenter.
    W2ReactGameListBuilder_MembersInjector.injectMTheirMovesSection(instance, theirMoveGamesSectionProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMGameOverSection(instance, gameOverGamesSectionProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMSoloPlayCell(instance, soloPlayPresenterProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMSmartMatchCell(instance, smartMatchPresenterProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMFindMoreGames(instance, findMoreGamesSectionProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMResultGamesSection(instance, resultGamesSectionProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMReactUXEOSConfig(instance, eosConfigProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMWords2UserCenter(instance, userCenterProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMWords2ConnectivityManager(instance, connectivityManagerProvider.get());
    W2ReactGameListBuilder_MembersInjector.injectMDiscoverManager(instance, discoverManagerProvider.get());
    // By now the instance has had the component's inject, one updateReactFriends call and fifteen
    // field writes.
    return instance;
  }

  /**
   * Static entry that only forwards to the constructor. All seventeen provider types differ, so
   * passing them in the wrong order fails to compile rather than mixing up dependencies.
   */
  public static Factory<W2ReactGameListBuilder> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameListViewDxComponent> gameListViewComponentProvider,
      Provider<ReactWelcomePresenter> welcomePresenterProvider,
      Provider<YourMoveGamesSection> yourMoveGamesSectionProvider,
      Provider<ReactNewGameSection> newGameSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<FacebookButtonPresenter> facebookButtonPresenterProvider,
      Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesSection> gameOverGamesSectionProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider,
      Provider<ResultGamesSection> resultGamesSectionProvider,
      Provider<W2ReactUXEOSConfig> eosConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider) {  
    return new W2ReactGameListBuilder_Factory(
        gameListCacheProvider, 
        gameListViewComponentProvider, 
        welcomePresenterProvider, 
        yourMoveGamesSectionProvider, 
        newGameSectionProvider, 
        discoverSectionProvider, 
        facebookButtonPresenterProvider, 
        theirMoveGamesSectionProvider, 
        gameOverGamesSectionProvider, 
        soloPlayPresenterProvider, 
        smartMatchPresenterProvider, 
        findMoreGamesSectionProvider, 
        resultGamesSectionProvider, 
        eosConfigProvider, 
        userCenterProvider, 
        connectivityManagerProvider, 
        discoverManagerProvider);
  }

  /**
   * Builds through the constructor alone: fields stay as inject left them, the friends refresh
   * still runs, and none of this factory's providers are consulted.
   */
  public static W2ReactGameListBuilder newW2ReactGameListBuilder(
      W2GameListCache gameListCache, GameListViewDxComponent gameListViewComponent) {
    return new W2ReactGameListBuilder(
        gameListCache, gameListViewComponent);
  }
}
