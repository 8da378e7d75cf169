/*
 * Implements Dagger's Factory for SoloSeriesBypassDialogNavigatorFactory from the navigators
 * package, holding one Provider for each dependency of the bypass dialog navigator except the
 * activity. get passes these providers through unresolved, without calling get on any of them, so
 * each dependency is fetched only when, and as often as, the created factory asks for it. The
 * static create and the constructor take the same nine providers in the same order.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.navigators.SoloSeriesBypassDialogNavigatorFactory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesBypassDialogNavigatorFactory_Factory implements Factory<SoloSeriesBypassDialogNavigatorFactory> {
  /**
   * The Provider fields mirror the navigator's constructor parameters minus the activity, which
   * has no provider here.
   */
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
   * Stores the providers exactly as given; no null check is made here.
   */
  public SoloSeriesBypassDialogNavigatorFactory_Factory(
      Provider<InventoryManager> inventoryManagerProvider, 
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, 
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, 
      Provider<SoloSeriesStateManager> stateManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<RNHelper> rnHelperProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider, 
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {  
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
   * Each call builds a new factory, passing the providers in its constructor order: inventory,
   * two-button factory, bot-game factory, state manager, event bus, React Native helper,
   * connectivity, offline factory, alarm.
   */
  @Override
  public SoloSeriesBypassDialogNavigatorFactory get() {    return new SoloSeriesBypassDialogNavigatorFactory(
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

  /**
   * Static entry point returning the new instance typed as Factory; it is equivalent to calling
   * the constructor with the same providers.
   */
  public static Factory<SoloSeriesBypassDialogNavigatorFactory> create(
      Provider<InventoryManager> inventoryManagerProvider, 
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider, 
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider, 
      Provider<SoloSeriesStateManager> stateManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<RNHelper> rnHelperProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider, 
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {    return new SoloSeriesBypassDialogNavigatorFactory_Factory(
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
