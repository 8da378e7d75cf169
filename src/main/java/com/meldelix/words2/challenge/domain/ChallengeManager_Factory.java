/*
 * Builds a ChallengeManager for Dagger from nine providers, one for each constructor argument.
 * Creating the factory only stores the providers; none is asked for a value until get(). Each
 * get() call asks every provider again and creates a new ChallengeManager. Any reuse of one
 * instance is therefore left to whatever holds this factory.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChallengeManager_Factory implements Factory<ChallengeManager> {
  /**
   * One provider per ChallengeManager dependency, kept unresolved until get() reads it.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  /**
   * Only stores the providers; no dependency is created or checked here.
   */
  public ChallengeManager_Factory(Provider<ChallengeRepository> challengeRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  @Override
  public ChallengeManager get() {
    // Reads the providers in constructor order. A provider that throws stops the call before any
    // ChallengeManager exists, and providers earlier in the list have already run by then. A
    // provider that makes a fresh object each time yields a fresh dependency on every call.
    return new ChallengeManager(challengeRepositoryProvider.get(), eventBusProvider.get(), zTrackHelperProvider.get(), zoomControllerProvider.get(), featureManagerProvider.get(), economyEOSConfigProvider.get(), inventoryManagerProvider.get(), userCenterProvider.get(), serverTimeProviderProvider.get());
  }

  /**
   * Static shortcut for the constructor; it adds no caching.
   */
  public static Factory<ChallengeManager> create(Provider<ChallengeRepository> challengeRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new ChallengeManager_Factory(challengeRepositoryProvider, eventBusProvider, zTrackHelperProvider, zoomControllerProvider, featureManagerProvider, economyEOSConfigProvider, inventoryManagerProvider, userCenterProvider, serverTimeProviderProvider);
  }
}
