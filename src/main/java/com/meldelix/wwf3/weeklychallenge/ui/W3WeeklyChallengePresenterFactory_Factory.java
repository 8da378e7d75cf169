/*
 * Supplies W3WeeklyChallengePresenterFactory to Dagger. It passes the providers themselves, not
 * their values, into the factory, so no weekly challenge dependency is looked up until the
 * factory's create is called. The static create() wraps the same five providers in a new instance
 * of this class. Each get() call returns a new presenter factory built over the same providers.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger calls get() on this when a W3WeeklyChallengePresenterFactory is injected.
 */
public final class W3WeeklyChallengePresenterFactory_Factory
    implements Factory<W3WeeklyChallengePresenterFactory> {
  private final Provider<WeeklyChallengeDialogNavigator> navigatorProvider;

  private final Provider<WeeklyChallengeManager> managerProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public W3WeeklyChallengePresenterFactory_Factory(
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W3WeeklyChallengePresenterFactory get() {
    // Unlike most factories, this does not call get() on the providers; the presenter factory
    // keeps them and resolves them on every create.
    return new W3WeeklyChallengePresenterFactory(
        navigatorProvider,
        managerProvider,
        badgeConfigProvider,
        trackHelperProvider,
        eventBusProvider);
  }

  /**
   * Static shortcut with the same parameter order as the constructor.
   */
  public static Factory<W3WeeklyChallengePresenterFactory> create(
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider) {
    return new W3WeeklyChallengePresenterFactory_Factory(
        navigatorProvider,
        managerProvider,
        badgeConfigProvider,
        trackHelperProvider,
        eventBusProvider);
  }
}
