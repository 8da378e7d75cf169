/*
 * Builds W3SoloProgressionPresenter instances for Dagger. The constructor stores a members
 * injector and nineteen providers. Each get() call resolves every provider, passes the results to
 * the presenter's constructor in a fixed order, runs members injection on the new object and
 * returns it. The static create method is a named entry point to the same constructor. No
 * presenter is cached here, so every get() yields a fresh presenter, and it receives whatever each
 * provider returns at that moment.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.words2.inventory.usecase.RefreshInventoryItemsUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesBannerCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can be handed anywhere a
 * Provider of the presenter is expected.
 */
public final class W3SoloProgressionPresenter_Factory implements Factory<W3SoloProgressionPresenter> {
  /**
   * Applies field and method injection to a presenter only after its constructor has returned, so
   * members filled this way are not yet set while the presenter's constructor runs.
   */
  private final MembersInjector<W3SoloProgressionPresenter> membersInjector;
  /**
   * Supplies the fragment that is passed as the presenter's first constructor argument.
   */
  private final Provider<W3SoloProgressionFragment> fragmentProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  /**
   * Supplies the W3SoloProgressionCellPresenterFactory type that
   * W3SoloProgressionCellPresenterFactory_Factory builds, so the presenter receives a factory for
   * ladder cell presenters rather than ready-made cells.
   */
  private final Provider<W3SoloProgressionCellPresenterFactory> cellPresenterFactoryProvider;
  private final Provider<W3SoloSeriesLadderRewardCellPresenterFactory>
      rewardCellPresenterFactoryProvider;
  private final Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;
  private final Provider<Words2Application> appProvider;
  /**
   * Typed to the words2 base EventBus, which is a different class from the toybox EventBus that
   * W3SoloProgressionCellPresenter registers its handlers with.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;
  private final Provider<GameSimulator> gameSimulatorProvider;
  private final Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider;
  /**
   * Supplies the same UI state manager type that each cell presenter receives. Whether the
   * presenter and the cells share one object depends on the binding, not on this class.
   */
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<SyncServiceManager> syncServiceManagerProvider;
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Parameters arrive in the same order that create takes and that get() uses when calling the
   * presenter's constructor. Providers are stored as given, and none is called until get() runs,
   * so building this factory resolves no dependency.
   */
  public W3SoloProgressionPresenter_Factory(MembersInjector<W3SoloProgressionPresenter> membersInjector, Provider<W3SoloProgressionFragment> fragmentProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<W3SoloProgressionCellPresenterFactory> cellPresenterFactoryProvider, Provider<W3SoloSeriesLadderRewardCellPresenterFactory> rewardCellPresenterFactoryProvider, Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider, Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Words2Application> appProvider, Provider<EventBus> eventBusProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider, Provider<GameSimulator> gameSimulatorProvider, Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesActiveGameManager> activeGameManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // Each of these null checks runs only when the JVM has assertions enabled. Without them, a
    // null provider is stored as is and first surfaces as a NullPointerException when get() calls
    // it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert cellPresenterFactoryProvider != null;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    assert rewardCellPresenterFactoryProvider != null;
    this.rewardCellPresenterFactoryProvider = rewardCellPresenterFactoryProvider;
    assert bannerCellPresenterFactoryProvider != null;
    this.bannerCellPresenterFactoryProvider = bannerCellPresenterFactoryProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert spacerPresenterFactoryProvider != null;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert mysteryBoxNavigatorFactoryProvider != null;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    assert gameSimulatorProvider != null;
    this.gameSimulatorProvider = gameSimulatorProvider;
    assert refreshInventoryItemsUseCaseProvider != null;
    this.refreshInventoryItemsUseCaseProvider = refreshInventoryItemsUseCaseProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
    assert activeGameManagerProvider != null;
    this.activeGameManagerProvider = activeGameManagerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert syncServiceManagerProvider != null;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    assert offlineDialogNavigatorProvider != null;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public W3SoloProgressionPresenter get() {
    // Java evaluates constructor arguments left to right, so the providers are called in
    // declaration order, from fragmentProvider to connectivityManagerProvider. If any of them
    // throws, no presenter is built and members injection never runs.
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // instance, which is what callers receive.
    return MembersInjectors.injectMembers(membersInjector, new W3SoloProgressionPresenter(fragmentProvider.get(), soloSeriesManagerProvider.get(), cellPresenterFactoryProvider.get(), rewardCellPresenterFactoryProvider.get(), bannerCellPresenterFactoryProvider.get(), taxonomyHelperProvider.get(), spacerPresenterFactoryProvider.get(), appProvider.get(), eventBusProvider.get(), inventoryManagerProvider.get(), mysteryBoxNavigatorFactoryProvider.get(), gameSimulatorProvider.get(), refreshInventoryItemsUseCaseProvider.get(), uiStateManagerProvider.get(), activeGameManagerProvider.get(), stateManagerProvider.get(), syncServiceManagerProvider.get(), offlineDialogNavigatorProvider.get(), connectivityManagerProvider.get()));
  }

  /**
   * Takes the members injector and the providers in the same order as the constructor and returns
   * a new factory around them. Like the constructor, it resolves nothing.
   */
  public static Factory<W3SoloProgressionPresenter> create(MembersInjector<W3SoloProgressionPresenter> membersInjector, Provider<W3SoloProgressionFragment> fragmentProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<W3SoloProgressionCellPresenterFactory> cellPresenterFactoryProvider, Provider<W3SoloSeriesLadderRewardCellPresenterFactory> rewardCellPresenterFactoryProvider, Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider, Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Words2Application> appProvider, Provider<EventBus> eventBusProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider, Provider<GameSimulator> gameSimulatorProvider, Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesActiveGameManager> activeGameManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
      return new W3SoloProgressionPresenter_Factory(membersInjector, fragmentProvider, soloSeriesManagerProvider, cellPresenterFactoryProvider, rewardCellPresenterFactoryProvider, bannerCellPresenterFactoryProvider, taxonomyHelperProvider, spacerPresenterFactoryProvider, appProvider, eventBusProvider, inventoryManagerProvider, mysteryBoxNavigatorFactoryProvider, gameSimulatorProvider, refreshInventoryItemsUseCaseProvider, uiStateManagerProvider, activeGameManagerProvider, stateManagerProvider, syncServiceManagerProvider, offlineDialogNavigatorProvider, connectivityManagerProvider);
  }
}
