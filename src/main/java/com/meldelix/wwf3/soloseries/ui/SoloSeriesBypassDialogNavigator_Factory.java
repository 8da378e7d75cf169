/*
 * Implements Dagger's Factory for SoloSeriesBypassDialogNavigator itself, holding a Provider for
 * each of its ten constructor dependencies, including the activity. Unlike
 * SoloSeriesBypassDialogNavigatorFactory_Factory, get resolves every provider at once and passes
 * the instances to the injected constructor. Each call therefore yields a new navigator whose
 * dependencies follow whatever scope each provider applies. create is a static shortcut to the
 * constructor.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesBypassDialogNavigator_Factory implements Factory<SoloSeriesBypassDialogNavigator> {
  /**
   * The activity provider is needed because the navigator hands its activity to BaseNavigator; its
   * result on each get decides which activity the new navigator works with.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;

  private final Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

  private final Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider;

  /**
   * Keeps the providers without resolving them, so nothing is fetched until get is called.
   */
  public SoloSeriesBypassDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider, 
      Provider<InventoryManager> inventoryManagerProvider, 
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, 
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, 
      Provider<SoloSeriesStateManager> stateManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<RNHelper> rnHelperProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider, 
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {  
    this.activityProvider = activityProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.twoButtonDialogNavigatorFactoryProvider = twoButtonDialogNavigatorFactoryProvider;
    this.createBotGameNavigatorFactoryProvider = createBotGameNavigatorFactoryProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
    this.botUnlockedAlarmProvider = botUnlockedAlarmProvider;
  }

  /**
   * Every provider's get runs on each call, in the navigator's constructor order, and a new
   * navigator with its own data and currentLevel state comes back each time.
   */
  @Override
  public SoloSeriesBypassDialogNavigator get() {    return new SoloSeriesBypassDialogNavigator(
        activityProvider.get(), 
        inventoryManagerProvider.get(), 
        twoButtonDialogNavigatorFactoryProvider.get(), 
        createBotGameNavigatorFactoryProvider.get(), 
        stateManagerProvider.get(), 
        eventBusProvider.get(), 
        rnHelperProvider.get(), 
        connectivityManagerProvider.get(), 
        offlineDialogNavigatorFactoryProvider.get(), 
        botUnlockedAlarmProvider.get());
  }

  /**
   * Static shortcut returning the constructor's result typed as Factory; the argument order
   * matches the constructor's.
   */
  public static Factory<SoloSeriesBypassDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, 
      Provider<InventoryManager> inventoryManagerProvider, 
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, 
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, 
      Provider<SoloSeriesStateManager> stateManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<RNHelper> rnHelperProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider, 
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {    return new SoloSeriesBypassDialogNavigator_Factory(
        activityProvider, 
        inventoryManagerProvider, 
        twoButtonDialogNavigatorFactoryProvider, 
        createBotGameNavigatorFactoryProvider, 
        stateManagerProvider, 
        eventBusProvider, 
        rnHelperProvider, 
        connectivityManagerProvider, 
        offlineDialogNavigatorFactoryProvider, 
        botUnlockedAlarmProvider);
  }
}
