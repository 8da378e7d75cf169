/*
 * Creates SoloSeriesBypassDialogNavigator objects for a given activity. The graph injects five
 * dependency providers once. Each create() call resolves all five afresh and pairs them with the
 * activity passed in, which the graph cannot supply itself.
 */
package com.meldelix.wwf3.soloseries.navigators;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Callers obtain this factory by injection and call create() per activity, rather than injecting
 * the navigator directly, because the navigator needs a live Words2UXBaseActivity.
 */
public final class SoloSeriesBypassDialogNavigatorFactory {
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;
  private final Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider;
  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Stores the providers without calling them, so injecting this factory builds none of the
   * inventory, store or state dependencies.
   */
  @Inject
  public SoloSeriesBypassDialogNavigatorFactory(Provider<InventoryManager> inventoryManagerProvider, Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.twoButtonDialogNavigatorFactoryProvider = twoButtonDialogNavigatorFactoryProvider;
    this.createBotGameNavigatorFactoryProvider = createBotGameNavigatorFactoryProvider;
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Each call returns a new navigator. The activity is passed straight through, and the five
   * providers are resolved left to right in argument order.
   */
  public SoloSeriesBypassDialogNavigator create(Words2UXBaseActivity activity) {
    return new SoloSeriesBypassDialogNavigator(activity, inventoryManagerProvider.get(), twoButtonDialogNavigatorFactoryProvider.get(), createBotGameNavigatorFactoryProvider.get(), storeNavigatorFactoryProvider.get(), stateManagerProvider.get());
  }
}
