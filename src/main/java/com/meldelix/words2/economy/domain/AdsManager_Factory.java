/*
 * Dagger factory that builds a new AdsManager on each get() call by taking one instance from each
 * of six providers and passing them to the constructor in its parameter order: inventory, event
 * bus, application, user center, ad manager and tracking helper. Providers are only stored at
 * construction and asked for values at get() time, so each call can receive whatever its providers
 * return then. Because every get() runs the AdsManager constructor, every call also registers one
 * more event handler on the bus it receives; any single-instance scoping has to come from whoever
 * wraps this factory. create() is a static shortcut for the constructor with the same arguments.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ZADEAdManager> adManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public AdsManager_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ZADEAdManager> adManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.adManagerProvider = adManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public AdsManager get() {
    // Argument order must match the AdsManager constructor, which takes the inventory manager
    // first and the tracking helper last.
    return new AdsManager(
        inventoryManagerProvider.get(),
        eventBusProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        adManagerProvider.get(),
        trackHelperProvider.get());
  }

  public static Factory<AdsManager> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ZADEAdManager> adManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new AdsManager_Factory(
        inventoryManagerProvider,
        eventBusProvider,
        applicationProvider,
        userCenterProvider,
        adManagerProvider,
        trackHelperProvider);
  }
}
