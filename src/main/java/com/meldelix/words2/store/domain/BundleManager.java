/*
 * Decides whether store packages A and B and their carousel banners are shown. It combines
 * BundleEOSConfig flags, inventory ownership, the ads state and EconomyEOSConfig switches. It
 * listens on the event bus between registerEvents and logout. A refreshing flag, set on
 * INVENTORY_REFRESH_REQUESTED and cleared on INVENTORY_REFRESHED, hides both packages while
 * inventory reloads. STORE_DATA_CHANGED is turned into banner and package change events so
 * listeners can query again.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Actions;

@Singleton
public class BundleManager implements EventBus.IEventHandler {

  private InventoryManager inventoryManager;
  private EventBus eventBus;
  private BundleEOSConfig bundleEOSConfig;
  private EconomyEOSConfig economyEOSConfig;
  private EconomyRepository economyRepository;
  private AdsManager adsManager;
  private boolean refreshing;

  @Inject
  public BundleManager(InventoryManager inventoryManager,
                       EventBus eventBus,
                       EconomyRepository economyRepository,
                       BundleEOSConfig bundleEOSConfig,
                       EconomyEOSConfig economyEOSConfig,
                       AdsManager adsManager) {
    refreshing = false;
    this.inventoryManager = inventoryManager;
    this.eventBus = eventBus;
    this.economyEOSConfig = economyEOSConfig;
    this.bundleEOSConfig = bundleEOSConfig;
    this.adsManager = adsManager;
    this.economyRepository = economyRepository;
  }

  public void registerEvents() {
    eventBus.registerEvent(Event.Type.STORE_DATA_CHANGED, this);
    eventBus.registerEvent(Event.Type.INVENTORY_REFRESH_REQUESTED, this);
    eventBus.registerEvent(Event.Type.STORE_PACKAGES_CHANGED, this);
    eventBus.registerEvent(Event.Type.INVENTORY_REFRESHED, this);
  }

  /**
   * Maps the key to an InventoryItemType and asks InventoryManager whether the user has that item.
   */
  private boolean hasInventoryItem(String itemName) {
    return inventoryManager.hasItem(InventoryItemType.fromKey(itemName));
  }

  /**
   * Only the A and B package identifiers are gated; any other package is always shown.
   */
  public boolean shouldShowPackage(com.meldelix.wfframework.economy.Package validPackage) {
    if (validPackage.packageIdentifier().equals(InventoryItemType.PACKAGE_A_ID.getKey())) {
      return shouldShowPackageA();

    } else if (validPackage.packageIdentifier().equals(InventoryItemType.PACKAGE_B_ID.getKey())) {
      return shouldShowPackageB();
    } else {
      return true;
    }
  }

  public boolean shouldShowPackageA() {
    if (refreshing) {
      return false;
    } else {
      // A is enabled, User does not have Package A, and user sees Ads
      return bundleEOSConfig.shouldShowBundleAEOS() &&
          !hasInventoryItem(InventoryItemType.PACKAGE_A_ITEM.getKey()) &&
          adsManager.shouldShowAds();
    }
  }

  /**
   * Because B requires A to be hidden, at most one of the two shows. If A is enabled, unowned and
   * ads are on, B is false even when enabled; if the user owns the A item, B may show.
   */
  public boolean shouldShowPackageB() {
    if (refreshing) {
      return false;
    } else {
      // B is enabled, User does not have Package B, and Package A is not shown
      return bundleEOSConfig.shouldShowBundleBEOS() &&
          !hasInventoryItem(InventoryItemType.PACKAGE_B_ITEM.getKey()) &&
          !shouldShowPackageA();
    }
  }

  public int getDefaultTab() {
    if (economyEOSConfig.isCoinIAPEnabled()) {
      return bundleEOSConfig.getDefaultTab();
    } else {
      return 0;
    }
  }

  /**
   * Each banner needs its package shown and the carousel, word radar and swap plus switches all
   * on; any single false value hides it.
   */
  public boolean shouldShowPackageABanner() {
    return shouldShowPackageA() && bundleEOSConfig.isCarouselEnabled()
        && economyEOSConfig.isWordRadarEnabled() && economyEOSConfig.isSwapPlusEnabled();
  }

  public boolean shouldShowPackageBBanner() {
    return shouldShowPackageB() && bundleEOSConfig.isCarouselEnabled()
        && economyEOSConfig.isWordRadarEnabled() && economyEOSConfig.isSwapPlusEnabled();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case STORE_DATA_CHANGED:
        eventBus.dispatchEvent(new Event(Event.Type.STORE_BANNERS_CHANGED));
        eventBus.dispatchEvent(new Event(Event.Type.STORE_PACKAGES_CHANGED));
        break;
      case INVENTORY_REFRESHED:
        refreshing = false;
        break;
      case INVENTORY_REFRESH_REQUESTED:
        // Set before the package event below is dispatched, so listeners that re-query see both
        // packages hidden.
        refreshing = true;
        // The refresh runs on the executor scheduler, and both its result and any error are
        // dropped. refreshing goes back to false only when INVENTORY_REFRESHED arrives.
        inventoryManager.refreshInventoryItems().subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());
        eventBus.dispatchEvent(new Event(Event.Type.STORE_PACKAGES_CHANGED));

        // Marks both package ids as unseen in the economy repository on every refresh request.
        economyRepository.setStorePackageUnseen(InventoryItemType.PACKAGE_A_ID.getKey());
        economyRepository.setStorePackageUnseen(InventoryItemType.PACKAGE_B_ID.getKey());
        break;
      // STORE_PACKAGES_CHANGED is registered but lands here, so this class ignores the event it
      // dispatches itself.
      default:
        break;
    }
  }

  /**
   * Removes the four registrations made in registerEvents; refreshing keeps whatever value it had.
   */
  public void logout() {
    eventBus.deregisterEvent(Event.Type.STORE_DATA_CHANGED, this);
    eventBus.deregisterEvent(Event.Type.INVENTORY_REFRESHED, this);
    eventBus.deregisterEvent(Event.Type.INVENTORY_REFRESH_REQUESTED, this);
    eventBus.deregisterEvent(Event.Type.STORE_PACKAGES_CHANGED, this);
  }
}
