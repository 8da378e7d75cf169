/*
 * Builds W3WeeklyChallengePresenter instances for Dagger. The constructor only stores six
 * providers. Each get() call asks every provider for a value at that moment and passes the results
 * straight to the presenter's constructor. Nothing is cached here, so every get() returns a new
 * presenter; whether its dependencies are shared depends on how each provider is bound.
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
 * A {@link Factory} for {@link W3WeeklyChallengePresenter}s.
 */
public final class W3WeeklyChallengePresenter_Factory implements Factory<W3WeeklyChallengePresenter> {
  private final Provider<WeeklyChallengeDialogNavigator> navigatorProvider;
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private final Provider<W2BadgeEOSConfig> badgeEosConfigProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the Integer handed to the presenter as its last constructor argument, and is read
   * anew on each get().
   */
  private final Provider<Integer> goalCountProvider;

  public W3WeeklyChallengePresenter_Factory(Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEosConfigProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Integer> goalCountProvider) {
    this.navigatorProvider = navigatorProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.badgeEosConfigProvider = badgeEosConfigProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.goalCountProvider = goalCountProvider;
  }

  @Override
  public W3WeeklyChallengePresenter get() {
    // Arguments go in the presenter constructor's parameter order: navigator, manager, badge
    // config, track helper, event bus, goal count. Any change to fields or parameters here must
    // keep that order.
    return new W3WeeklyChallengePresenter(navigatorProvider.get(), weeklyChallengeManagerProvider.get(), badgeEosConfigProvider.get(), trackHelperProvider.get(), eventBusProvider.get(), goalCountProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor. Providers are not checked here, so a
   * null one only fails when get() calls it.
   */
  public static Factory<W3WeeklyChallengePresenter> create(
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEosConfigProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Integer> goalCountProvider) {
    return new W3WeeklyChallengePresenter_Factory(navigatorProvider, weeklyChallengeManagerProvider, badgeEosConfigProvider, trackHelperProvider, eventBusProvider, goalCountProvider);
  }
}
