/*
 * Dagger members injector that fills the @Inject fields of W3FindMoreGamesDialogPresenter from
 * twenty-three Provider objects handed in through create or the constructor. injectMembers first
 * passes the thirteen providers for inherited fields to the static helpers of
 * FindMoreGamesDialogPresenter_MembersInjector, then calls get() on the remaining ten and writes
 * eleven W3 fields directly, since coopEOSConfigProvider feeds both coopEOSConfig and
 * coopNoTurnEOSConfig. The public static inject methods at the end each set a single W3 field from
 * one provider, without the null check that injectMembers performs. No state is kept beyond the
 * providers, so one injector can fill any number of presenters.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter_MembersInjector;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.ui.react.cells.FindMoreGamesNoTurnCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesReactCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.words2.ui.react.cells.FindMoreGamesXPromoCellPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FindMoreGamesDialogPresenter_MembersInjector implements MembersInjector<W3FindMoreGamesDialogPresenter> {
  /**
   * Providers are stored, never their values: this class calls get() only when a presenter is
   * injected, so each injection asks the providers again and each provider's own scoping decides
   * whether instances are shared.
   */
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider;

  /**
   * Typed as Provider<Boolean>, so the value is boxed; injectMembers hands it unchanged to the
   * base helper injectMIsTablet rather than reading it here.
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
   * The only provider used for two fields: injectMembers calls get() on it once for coopEOSConfig
   * and once for coopNoTurnEOSConfig, so an unscoped binding gives the two fields separate
   * objects.
   */
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider;

  /**
   * Feeds soloSeriesUIStateManager, whose shouldShowInNoTurnUX result decides whether the
   * presenter adds the solo series cell.
   */
  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  private final Provider<W3SoloProgressionTaxonomyHelper> soloProgressionTaxonomyHelperProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<FABEOSConfig> fabEOSConfigProvider;

  /**
   * Feeds coopManager, which the presenter's co-op check reads through isCoopFeatureEnabled, so
   * the binding here decides in part whether the co-op cell appears.
   */
  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider;

  /**
   * Pairs each parameter with its field in the same order; the asserts only run when Java
   * assertions are enabled, so otherwise a null provider is stored silently and fails only when
   * injectMembers or a helper uses it.
   */
  public W3FindMoreGamesDialogPresenter_MembersInjector(Provider<GameNavigator> gameNavigatorProvider, Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider, Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider, Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider, Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider, Provider<Boolean> isTabletProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider, Provider<EOSManager> eosManagerProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<XPromoManager> xPromoManagerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, Provider<W3SoloProgressionTaxonomyHelper> soloProgressionTaxonomyHelperProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<FABEOSConfig> fabEOSConfigProvider, Provider<CoopManager> coopManagerProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider, Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider) {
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
    assert coopEOSConfigProvider != null;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    assert coopJoinGameDialogNavigatorProvider != null;
    this.coopJoinGameDialogNavigatorProvider = coopJoinGameDialogNavigatorProvider;
    assert soloSeriesUIStateManagerProvider != null;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    assert soloProgressionTaxonomyHelperProvider != null;
    this.soloProgressionTaxonomyHelperProvider = soloProgressionTaxonomyHelperProvider;
    assert soloSeriesStateManagerProvider != null;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    assert fabEOSConfigProvider != null;
    this.fabEOSConfigProvider = fabEOSConfigProvider;
    assert coopManagerProvider != null;
    this.coopManagerProvider = coopManagerProvider;
    assert coopTaxonomyHelperProvider != null;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    assert coopCellPresenterFactoryProvider != null;
    this.coopCellPresenterFactoryProvider = coopCellPresenterFactoryProvider;
    assert soloSeriesCellPresenterFactoryProvider != null;
    this.soloSeriesCellPresenterFactoryProvider = soloSeriesCellPresenterFactoryProvider;
  }

  /**
   * Only forwards to the constructor; the caller passes all twenty-three providers positionally,
   * so their order here must match the constructor's exactly.
   */
  public static MembersInjector<W3FindMoreGamesDialogPresenter> create(Provider<GameNavigator> gameNavigatorProvider, Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider, Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider, Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider, Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider, Provider<Boolean> isTabletProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider, Provider<EOSManager> eosManagerProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<XPromoManager> xPromoManagerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, Provider<W3SoloProgressionTaxonomyHelper> soloProgressionTaxonomyHelperProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<FABEOSConfig> fabEOSConfigProvider, Provider<CoopManager> coopManagerProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider, Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider) {
    return new W3FindMoreGamesDialogPresenter_MembersInjector(gameNavigatorProvider, reactCellPresenterFactoryProvider, xPromoCellPresenterFactoryProvider, smartMatchCellPresenterFactoryProvider, noTurnCellPresenterFactoryProvider, isTabletProvider, reactFriendsManagerProvider, taxonomyHelperProvider, eosManagerProvider, noTurnUXManagerProvider, xPromoManagerProvider, gameCenterProvider, exceptionLoggerProvider, coopEOSConfigProvider, coopJoinGameDialogNavigatorProvider, soloSeriesUIStateManagerProvider, soloProgressionTaxonomyHelperProvider, soloSeriesStateManagerProvider, fabEOSConfigProvider, coopManagerProvider, coopTaxonomyHelperProvider, coopCellPresenterFactoryProvider, soloSeriesCellPresenterFactoryProvider);
  }

  @Override
  public final void injectMembers(W3FindMoreGamesDialogPresenter instance) {
    // Fails with a NullPointerException before any provider is touched, so no get() runs for a
    // null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go through the base injector's static helpers together with the provider
    // itself, so that injector decides how each value is obtained and written.
    FindMoreGamesDialogPresenter_MembersInjector.injectMGameNavigator(instance, gameNavigatorProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMReactCellPresenterFactory(instance, reactCellPresenterFactoryProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoCellPresenterFactory(instance, xPromoCellPresenterFactoryProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMSmartMatchPresenterFactory(instance, smartMatchCellPresenterFactoryProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnCellPresenterFactory(instance, noTurnCellPresenterFactoryProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMIsTablet(instance, isTabletProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMReactFriendsManager(instance, reactFriendsManagerProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMTaxonomyHelper(instance, taxonomyHelperProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMEOSManager(instance, eosManagerProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnUXManager(instance, noTurnUXManagerProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoManager(instance, xPromoManagerProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMGameCenter(instance, gameCenterProvider);
    FindMoreGamesDialogPresenter_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // From here on the W3 fields are written directly, one get() each; these assignments follow
    // the thirteen base calls, so inherited fields are already set when the W3 fields are filled.
    instance.coopEOSConfig = coopEOSConfigProvider.get();
    instance.coopJoinGameDialogNavigator = coopJoinGameDialogNavigatorProvider.get();
    instance.soloSeriesUIStateManager = soloSeriesUIStateManagerProvider.get();
    instance.soloProgressionTaxonomyHelper = soloProgressionTaxonomyHelperProvider.get();
    instance.soloSeriesStateManager = soloSeriesStateManagerProvider.get();
    instance.fabEOSConfig = fabEOSConfigProvider.get();
    instance.coopManager = coopManagerProvider.get();
    // coopEOSConfigProvider is read a second time here for coopNoTurnEOSConfig; whether this field
    // and coopEOSConfig hold the same object depends on that provider's scoping.
    instance.coopNoTurnEOSConfig = coopEOSConfigProvider.get();
    instance.coopTaxonomyHelper = coopTaxonomyHelperProvider.get();
    instance.coopCellPresenterFactory = coopCellPresenterFactoryProvider.get();
    instance.soloSeriesCellPresenterFactory = soloSeriesCellPresenterFactoryProvider.get();
  }

  /**
   * Sets only coopEOSConfig; unlike injectMembers it does no null check on instance, so a null
   * instance throws NullPointerException at the field write.
   */
  public static void injectCoopEOSConfig(W3FindMoreGamesDialogPresenter instance,
      Provider<CoopEOSConfig> coopEOSConfigProvider) {
    instance.coopEOSConfig = coopEOSConfigProvider.get();
  }

  /**
   * Same pattern: one get() on the provider, one write to coopJoinGameDialogNavigator.
   */
  public static void injectCoopJoinGameDialogNavigator(
      W3FindMoreGamesDialogPresenter instance,
      Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider) {
    instance.coopJoinGameDialogNavigator = coopJoinGameDialogNavigatorProvider.get();
  }

  /**
   * This and the two solo series helpers below each fill a single field that the presenter's solo
   * series check or its viewed tracking reads.
   */
  public static void injectMSoloSeriesUIStateManager(
      W3FindMoreGamesDialogPresenter instance, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    instance.soloSeriesUIStateManager = soloSeriesUIStateManagerProvider.get();
  }

  public static void injectMSoloProgressionTaxonomyHelper(
      W3FindMoreGamesDialogPresenter instance, Provider<W3SoloProgressionTaxonomyHelper> soloProgressionTaxonomyHelperProvider) {
    instance.soloProgressionTaxonomyHelper = soloProgressionTaxonomyHelperProvider.get();
  }

  public static void injectMSoloSeriesStateManager(
      W3FindMoreGamesDialogPresenter instance, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    instance.soloSeriesStateManager = soloSeriesStateManagerProvider.get();
  }

  /**
   * Writes fabEOSConfig from its own provider, independent of the co-op config fields.
   */
  public static void injectMFABEOSConfig(W3FindMoreGamesDialogPresenter instance,
      Provider<FABEOSConfig> fabEOSConfigProvider) {
    instance.fabEOSConfig = fabEOSConfigProvider.get();
  }

  public static void injectMCoopManager(W3FindMoreGamesDialogPresenter instance,
      Provider<CoopManager> coopManagerProvider) {
    instance.coopManager = coopManagerProvider.get();
  }

  /**
   * Despite its name this writes coopNoTurnEOSConfig, not coopEOSConfig; injectCoopEOSConfig above
   * is the helper that sets coopEOSConfig.
   */
  public static void injectMCoopEOSConfig(W3FindMoreGamesDialogPresenter instance,
      Provider<CoopEOSConfig> coopNoTurnEOSConfigProvider) {
    instance.coopNoTurnEOSConfig = coopNoTurnEOSConfigProvider.get();
  }

  /**
   * Fills coopTaxonomyHelper, which initDialogData uses to track the co-op cell's viewed event.
   */
  public static void injectMCoopTaxonomyHelper(W3FindMoreGamesDialogPresenter instance,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    instance.coopTaxonomyHelper = coopTaxonomyHelperProvider.get();
  }

  /**
   * Sets the factory getFeatureCells calls to build the co-op cell, so it must be filled before
   * that method runs.
   */
  public static void injectMFindMoreGamesCoopCellPresenterFactory(
      W3FindMoreGamesDialogPresenter instance,
      Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider) {
    instance.coopCellPresenterFactory = coopCellPresenterFactoryProvider.get();
  }

  /**
   * Sets the factory getFeatureCells calls to build the solo series cell.
   */
  public static void injectMFindMoreGamesSoloSeriesCellPresenterFactory(
      W3FindMoreGamesDialogPresenter instance,
      Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider) {
    instance.soloSeriesCellPresenterFactory = soloSeriesCellPresenterFactoryProvider.get();
  }
}
