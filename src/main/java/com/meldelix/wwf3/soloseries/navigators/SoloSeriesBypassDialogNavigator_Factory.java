/*
 * Dagger factory that constructs SoloSeriesBypassDialogNavigator through its @Inject constructor,
 * taking every argument, the activity included, from providers. After construction it runs the
 * members injector on the new navigator, so any injected members the navigator or its base class
 * declare are filled before the instance is returned. Each get() resolves all six providers again
 * and returns a new navigator; nothing is cached here. This path differs from
 * SoloSeriesBypassDialogNavigatorFactory, whose callers hand in the activity themselves.
 */
package com.meldelix.wwf3.soloseries.navigators;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoloSeriesBypassDialogNavigator_Factory implements Factory<SoloSeriesBypassDialogNavigator> {
  /**
   * Applied to each new navigator after construction, covering injected members that the
   * constructor does not set.
   */
  private final MembersInjector<SoloSeriesBypassDialogNavigator> membersInjector;

  /**
   * Unlike the AutoFactory path, where callers pass the activity, here the activity itself comes
   * from injection.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;

  private final Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider;

  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public SoloSeriesBypassDialogNavigator_Factory(MembersInjector<SoloSeriesBypassDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {  
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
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
  public SoloSeriesBypassDialogNavigator get() {  
    // Constructs first and injects members second; MembersInjectors.injectMembers returns the same
    // navigator it was given, now with its members injected.
    return MembersInjectors.injectMembers(membersInjector, new SoloSeriesBypassDialogNavigator(activityProvider.get(), inventoryManagerProvider.get(), twoButtonDialogNavigatorFactoryProvider.get(), createBotGameNavigatorFactoryProvider.get(), storeNavigatorFactoryProvider.get(), stateManagerProvider.get()));
  }

  /**
   * Static entry point taking the members injector and the six providers in constructor order.
   */
  public static Factory<SoloSeriesBypassDialogNavigator> create(MembersInjector<SoloSeriesBypassDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {  
    return new SoloSeriesBypassDialogNavigator_Factory(membersInjector, activityProvider, inventoryManagerProvider, twoButtonDialogNavigatorFactoryProvider, createBotGameNavigatorFactoryProvider, storeNavigatorFactoryProvider, stateManagerProvider);
  }
}
