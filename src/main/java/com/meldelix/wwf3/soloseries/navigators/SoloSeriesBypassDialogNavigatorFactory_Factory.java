/*
 * Dagger factory for the generated SoloSeriesBypassDialogNavigatorFactory, which makes navigators
 * on demand. It holds one provider for each @Provided dependency of the navigator and passes the
 * providers themselves, not resolved instances, into the navigator factory, so resolving them is
 * left to that factory. The activity is not among them, because it is the constructor argument
 * that callers of the navigator factory supply. get() returns a new navigator factory each time,
 * built over the same five providers.
 */
package com.meldelix.wwf3.soloseries.navigators;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesBypassDialogNavigatorFactory_Factory implements Factory<SoloSeriesBypassDialogNavigatorFactory> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;

  private final Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider;

  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public SoloSeriesBypassDialogNavigatorFactory_Factory(Provider<InventoryManager> inventoryManagerProvider, Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {  
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // stored and fails only when first used.
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert twoButtonDialogNavigatorFactoryProvider != null;
    this.twoButtonDialogNavigatorFactoryProvider = twoButtonDialogNavigatorFactoryProvider;
    assert createBotGameNavigatorFactoryProvider != null;
    this.createBotGameNavigatorFactoryProvider = createBotGameNavigatorFactoryProvider;
    assert storeNavigatorFactoryProvider != null;
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public SoloSeriesBypassDialogNavigatorFactory get() {  
    // Builds a new navigator factory on every call. The providers are passed in the order of that
    // factory's constructor parameters: inventory manager, two-button dialog factory, bot-game
    // factory, store factory, then state manager.
    return new SoloSeriesBypassDialogNavigatorFactory(inventoryManagerProvider, twoButtonDialogNavigatorFactoryProvider, createBotGameNavigatorFactoryProvider, storeNavigatorFactoryProvider, stateManagerProvider);
  }

  /**
   * Static entry point that wraps the five providers in a new instance of this factory.
   */
  public static Factory<SoloSeriesBypassDialogNavigatorFactory> create(Provider<InventoryManager> inventoryManagerProvider, Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {  
    return new SoloSeriesBypassDialogNavigatorFactory_Factory(inventoryManagerProvider, twoButtonDialogNavigatorFactoryProvider, createBotGameNavigatorFactoryProvider, storeNavigatorFactoryProvider, stateManagerProvider);
  }
}
