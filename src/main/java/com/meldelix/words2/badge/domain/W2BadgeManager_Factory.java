/*
 * Builds W2BadgeManager from four providers: the badge repository, the badge config, the event bus
 * and the user center. The providers are stored when the factory is made and resolved only when
 * get is called, and each get constructs a new manager from fresh provider results. create wraps
 * the providers in a new factory.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2BadgeManager_Factory implements Factory<W2BadgeManager> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;
  private final Provider<W2BadgeEOSConfig> eosConfigProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  public W2BadgeManager_Factory(Provider<BadgeRepository> badgeRepositoryProvider, Provider<W2BadgeEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public W2BadgeManager get() {
    // The argument order must match the W2BadgeManager constructor, which takes the repository,
    // config, event bus and user center in that order.
    return new W2BadgeManager(badgeRepositoryProvider.get(), eosConfigProvider.get(), eventBusProvider.get(), userCenterProvider.get());
  }

  /**
   * Returns a new factory on every call; it does not cache or share one.
   */
  public static Factory<W2BadgeManager> create(Provider<BadgeRepository> badgeRepositoryProvider, Provider<W2BadgeEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new W2BadgeManager_Factory(badgeRepositoryProvider, eosConfigProvider, eventBusProvider, userCenterProvider);
  }
}
