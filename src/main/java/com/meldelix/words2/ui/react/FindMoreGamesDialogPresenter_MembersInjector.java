/*
 * Fills the dependency fields of a FindMoreGamesDialogPresenter from thirteen Providers held by
 * this injector. The providers are handed in once, through create or the constructor, and kept for
 * the injector's whole life. injectMembers calls get() on every one of them for each presenter
 * passed in and writes the results straight into the presenter's fields, so those fields must be
 * reachable from this package. The static injectM methods each do the same for one field, using a
 * provider the caller supplies rather than the injector's own. Nothing is cached here: whether two
 * presenters share an object depends only on what each provider's get() returns.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.ui.react.cells.FindMoreGamesNoTurnCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesReactCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesXPromoCellPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMoreGamesDialogPresenter_MembersInjector implements MembersInjector<FindMoreGamesDialogPresenter> {
  /**
   * Each provider is final and set once in the constructor, and its get() is called afresh on
   * every injection, so a provider that builds new objects gives each presenter its own instance.
   */
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider;

  /**
   * Supplies a boxed Boolean for the presenter's isTablet field; the value is read at injection
   * time, not when the injector is built.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private final Provider<XPromoManager> xPromoManagerProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Stores the thirteen providers in the order given. The asserts reject a null provider only when
   * Java assertions are enabled at run time; with them off, a null provider is accepted here and
   * fails with a NullPointerException only when injectMembers first calls get on it.
   */
  public FindMoreGamesDialogPresenter_MembersInjector(Provider<GameNavigator> gameNavigatorProvider, Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider, Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider, Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider, Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider, Provider<Boolean> isTabletProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider, Provider<EOSManager> eosManagerProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<XPromoManager> xPromoManagerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider)   {
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert reactCellPresenterFactoryProvider != null;
    this.reactCellPresenterFactoryProvider = reactCellPresenterFactoryProvider;
    assert xPromoCellPresenterFactoryProvider != null;
    this.xPromoCellPresenterFactoryProvider = xPromoCellPresenterFactoryProvider;
    assert smartMatchCellPresenterFactoryProvider != null;
    this.smartMatchCellPresenterFactoryProvider = smartMatchCellPresenterFactoryProvider;
    assert noTurnCellPresenterFactoryProvider != null;
    this.noTurnCellPresenterFactoryProvider = noTurnCellPresenterFactoryProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert reactFriendsManagerProvider != null;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert noTurnUXManagerProvider != null;
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
    assert xPromoManagerProvider != null;
    this.xPromoManagerProvider = xPromoManagerProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, returning the injector typed as the
   * MembersInjector interface so callers depend on injectMembers alone.
   */
  public static MembersInjector<FindMoreGamesDialogPresenter> create(Provider<GameNavigator> gameNavigatorProvider, Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider, Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider, Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider, Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider, Provider<Boolean> isTabletProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider, Provider<EOSManager> eosManagerProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<XPromoManager> xPromoManagerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider)  {
    return new FindMoreGamesDialogPresenter_MembersInjector(gameNavigatorProvider, reactCellPresenterFactoryProvider, xPromoCellPresenterFactoryProvider, smartMatchCellPresenterFactoryProvider, noTurnCellPresenterFactoryProvider, isTabletProvider, reactFriendsManagerProvider, taxonomyHelperProvider, eosManagerProvider, noTurnUXManagerProvider, xPromoManagerProvider, gameCenterProvider, exceptionLoggerProvider);
  }

  /**
   * Writes all thirteen fields on the given presenter, calling each provider's get() once, in the
   * field order of this class. Because the writes are sequential, an exception from one provider
   * leaves the earlier fields set and the later ones untouched. Calling it again on the same
   * presenter overwrites every field with fresh get() results.
   */
  @Override
  public final void injectMembers(FindMoreGamesDialogPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value, so no dependency is
    // created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gameNavigator = gameNavigatorProvider.get();
    instance.reactCellPresenterFactory = reactCellPresenterFactoryProvider.get();
    instance.xPromoCellPresenterFactory = xPromoCellPresenterFactoryProvider.get();
    instance.smartMatchCellPresenterFactory = smartMatchCellPresenterFactoryProvider.get();
    instance.noTurnCellPresenterFactory = noTurnCellPresenterFactoryProvider.get();
    instance.isTablet = isTabletProvider.get();
    instance.reactFriendsManager = reactFriendsManagerProvider.get();
    instance.taxonomyHelper = taxonomyHelperProvider.get();
    instance.eosManager = eosManagerProvider.get();
    instance.noTurnUXManager = noTurnUXManagerProvider.get();
    instance.xPromoManager = xPromoManagerProvider.get();
    instance.gameCenter = gameCenterProvider.get();
    instance.exceptionLogger = exceptionLoggerProvider.get();
  }

  /**
   * Sets only gameNavigator, from a provider the caller passes rather than the injector's own.
   * Unlike injectMembers, there is no explicit null check, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectMGameNavigator(FindMoreGamesDialogPresenter instance, Provider<GameNavigator> gameNavigatorProvider) {
    instance.gameNavigator = gameNavigatorProvider.get();
  }

  /**
   * Single-field form for reactCellPresenterFactory, same pattern as injectMGameNavigator.
   */
  public static void injectMReactCellPresenterFactory(FindMoreGamesDialogPresenter instance, Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider) {
    instance.reactCellPresenterFactory = reactCellPresenterFactoryProvider.get();
  }

  /**
   * Single-field form for xPromoCellPresenterFactory.
   */
  public static void injectMXPromoCellPresenterFactory(FindMoreGamesDialogPresenter instance, Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider) {
    instance.xPromoCellPresenterFactory = xPromoCellPresenterFactoryProvider.get();
  }

  /**
   * Writes smartMatchCellPresenterFactory; the method name leaves out Cell, but the field is the
   * same one injectMembers fills.
   */
  public static void injectMSmartMatchPresenterFactory(FindMoreGamesDialogPresenter instance, Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider) {
    instance.smartMatchCellPresenterFactory = smartMatchCellPresenterFactoryProvider.get();
  }

  /**
   * Single-field form for noTurnCellPresenterFactory.
   */
  public static void injectMNoTurnCellPresenterFactory(FindMoreGamesDialogPresenter instance, Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider) {
    instance.noTurnCellPresenterFactory = noTurnCellPresenterFactoryProvider.get();
  }

  /**
   * Writes the provider's Boolean into isTablet; get() runs on each call, so each presenter
   * receives the answer current at that moment.
   */
  public static void injectMIsTablet(FindMoreGamesDialogPresenter instance, Provider<Boolean> isTabletProvider) {
    instance.isTablet = isTabletProvider.get();
  }

  /**
   * Single-field form for reactFriendsManager.
   */
  public static void injectMReactFriendsManager(FindMoreGamesDialogPresenter instance, Provider<ReactFriendsManager> reactFriendsManagerProvider) {
    instance.reactFriendsManager = reactFriendsManagerProvider.get();
  }

  /**
   * Single-field form for taxonomyHelper.
   */
  public static void injectMTaxonomyHelper(FindMoreGamesDialogPresenter instance, Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
    instance.taxonomyHelper = taxonomyHelperProvider.get();
  }

  /**
   * Single-field form for eosManager.
   */
  public static void injectMEOSManager(FindMoreGamesDialogPresenter instance, Provider<EOSManager> eosManagerProvider) {
    instance.eosManager = eosManagerProvider.get();
  }

  /**
   * Single-field form for noTurnUXManager.
   */
  public static void injectMNoTurnUXManager(FindMoreGamesDialogPresenter instance, Provider<NoTurnUXManager> noTurnUXManagerProvider) {
    instance.noTurnUXManager = noTurnUXManagerProvider.get();
  }

  /**
   * Single-field form for xPromoManager.
   */
  public static void injectMXPromoManager(FindMoreGamesDialogPresenter instance, Provider<XPromoManager> xPromoManagerProvider) {
    instance.xPromoManager = xPromoManagerProvider.get();
  }

  /**
   * Single-field form for gameCenter.
   */
  public static void injectMGameCenter(FindMoreGamesDialogPresenter instance, Provider<Words2GameCenter> gameCenterProvider) {
    instance.gameCenter = gameCenterProvider.get();
  }

  /**
   * Single-field form for exceptionLogger.
   */
  public static void injectMExceptionLogger(FindMoreGamesDialogPresenter instance, Provider<ExceptionLogger> exceptionLoggerProvider) {
    instance.exceptionLogger = exceptionLoggerProvider.get();
  }
}
