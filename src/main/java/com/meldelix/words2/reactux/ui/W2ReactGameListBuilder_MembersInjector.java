/*
 * Fills the fifteen injected fields of an existing W2ReactGameListBuilder from stored providers.
 * injectMembers calls each provider once and passes the value to one static setter per field, and
 * the factory calls those same setters directly after construction. Nothing here runs the
 * builder's constructor, so its inject call and friends refresh are not repeated; the setters just
 * overwrite fields. This works from here because the fields are protected and both classes share a
 * package.
 */
package com.meldelix.words2.reactux.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.gameslist.ui.FindMoreGamesPhoneSection;
import com.meldelix.words2.gameslist.ui.GameOverGamesSection;
import com.meldelix.words2.gameslist.ui.ResultGamesSection;
import com.meldelix.words2.gameslist.ui.TheirMoveGamesSection;
import com.meldelix.words2.gameslist.ui.YourMoveGamesSection;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactWelcomePresenter;

public final class W2ReactGameListBuilder_MembersInjector implements MembersInjector<W2ReactGameListBuilder> {
  /**
   * One provider per injected field of the builder; the two constructor-only dependencies,
   * gameListCache and gameListViewComponent, have none here.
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
   * Stores the providers without calling them; nothing is read until injectMembers.
   */
  public W2ReactGameListBuilder_MembersInjector(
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
   * Static forwarder to the constructor, taking the fifteen providers in the same order. As in the
   * factory, every provider type is different, so a reordered call does not compile.
   */
  public static MembersInjector<W2ReactGameListBuilder> create(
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
    return new W2ReactGameListBuilder_MembersInjector(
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
   * Calling this twice on one instance is allowed: each call asks every provider again and
   * overwrites all fifteen fields with the new values.
   */
  @Override
  public final void injectMembers(W2ReactGameListBuilder instance) {
    // The welcome presenter comes first and the discover manager last, matching the factory's get,
    // and each provider is asked once per call.
    injectMReactWelcomePresenter(instance, welcomePresenterProvider.get());
    injectMYourMoveGamesSection(instance, yourMoveGamesSectionProvider.get());
    injectMReactNewGameSection(instance, newGameSectionProvider.get());
    injectMDiscoverSection(instance, discoverSectionProvider.get());
    injectMFacebookButtonPresenter(instance, facebookButtonPresenterProvider.get());
    injectMTheirMovesSection(instance, theirMoveGamesSectionProvider.get());
    injectMGameOverSection(instance, gameOverGamesSectionProvider.get());
    injectMSoloPlayCell(instance, soloPlayPresenterProvider.get());
    injectMSmartMatchCell(instance, smartMatchPresenterProvider.get());
    injectMFindMoreGames(instance, findMoreGamesSectionProvider.get());
    injectMResultGamesSection(instance, resultGamesSectionProvider.get());
    // getSortedCells reads all its show flags from this config, so it decides which of the other
    // injected presenters and sections reach the list at all.
    injectMReactUXEOSConfig(instance, eosConfigProvider.get());
    injectMWords2UserCenter(instance, userCenterProvider.get());
    injectMWords2ConnectivityManager(instance, connectivityManagerProvider.get());
    injectMDiscoverManager(instance, discoverManagerProvider.get());
  }

  /**
   * Each setter writes its argument straight into the field with no check, so a null is stored as
   * is.
   */
  public static void injectMReactWelcomePresenter(W2ReactGameListBuilder instance,
      ReactWelcomePresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }

  public static void injectMYourMoveGamesSection(W2ReactGameListBuilder instance,
      YourMoveGamesSection yourMoveGamesSection) {
    instance.yourMoveGamesSection = yourMoveGamesSection;
  }

  /**
   * Sets newGameSection, whose presenters are added only when the create-game flag is on, ahead of
   * smart match and solo play.
   */
  public static void injectMReactNewGameSection(W2ReactGameListBuilder instance,
      ReactNewGameSection newGameSection) {
    instance.newGameSection = newGameSection;
  }

  /**
   * Sets discoverSection, whose presenters appear only when the discover flag, connectivity and
   * the discover manager all allow it.
   */
  public static void injectMDiscoverSection(W2ReactGameListBuilder instance,
      DiscoverSection discoverSection) {
    instance.discoverSection = discoverSection;
  }

  /**
   * Sets facebookButtonPresenter, whose shouldShow decides between itself and the find-more
   * section.
   */
  public static void injectMFacebookButtonPresenter(W2ReactGameListBuilder instance,
      FacebookButtonPresenter facebookButtonPresenter) {
    instance.facebookButtonPresenter = facebookButtonPresenter;
  }

  /**
   * Named for "their moves" but sets theirMoveGamesSection, which getSortedCells adds after the
   * Facebook or find-more cells.
   */
  public static void injectMTheirMovesSection(W2ReactGameListBuilder instance,
      TheirMoveGamesSection theirMoveGamesSection) {
    instance.theirMoveGamesSection = theirMoveGamesSection;
  }

  /**
   * Sets gameOverGamesSection, the section that both onPullToRefresh and getSortedCells change
   * state on, with setEditing and setSimpleCellView.
   */
  public static void injectMGameOverSection(W2ReactGameListBuilder instance,
      GameOverGamesSection gameOverGamesSection) {
    instance.gameOverGamesSection = gameOverGamesSection;
  }

  /**
   * Sets soloPlayPresenter, added only when both the create-game and solo-play flags are on.
   */
  public static void injectMSoloPlayCell(W2ReactGameListBuilder instance,
      SoloPlayPresenter soloPlayPresenter) {
    instance.soloPlayPresenter = soloPlayPresenter;
  }

  /**
   * Sets smartMatchPresenter, which getSortedCells adds before soloPlayPresenter when both show.
   */
  public static void injectMSmartMatchCell(W2ReactGameListBuilder instance,
      SmartMatchPresenter smartMatchPresenter) {
    instance.smartMatchPresenter = smartMatchPresenter;
  }

  /**
   * Sets findMoreGamesSection, which is shown only when the Facebook button is not, and then with
   * its header on.
   */
  public static void injectMFindMoreGames(W2ReactGameListBuilder instance,
      FindMoreGamesPhoneSection findMoreGamesSection) {
    instance.findMoreGamesSection = findMoreGamesSection;
  }

  /**
   * Sets resultGamesSection, added after the create-game group and before the Facebook or
   * find-more cells when its flag is on.
   */
  public static void injectMResultGamesSection(W2ReactGameListBuilder instance,
      ResultGamesSection resultGamesSection) {
    instance.resultGamesSection = resultGamesSection;
  }

  public static void injectMReactUXEOSConfig(W2ReactGameListBuilder instance,
      W2ReactUXEOSConfig eosConfig) {
    instance.eosConfig = eosConfig;
  }

  /**
   * Sets userCenter after construction; the constructor's updateReactFriends call has already run
   * on whatever value userCenter held then, and is not repeated for this one.
   */
  public static void injectMWords2UserCenter(W2ReactGameListBuilder instance,
      Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  /**
   * connectivityManager and the discover manager set next are read only for the discover check in
   * getSortedCells.
   */
  public static void injectMWords2ConnectivityManager(W2ReactGameListBuilder instance,
      Words2ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMDiscoverManager(W2ReactGameListBuilder instance,
      DiscoverManager discoverManager) {
    instance.discoverManager = discoverManager;
  }
}
