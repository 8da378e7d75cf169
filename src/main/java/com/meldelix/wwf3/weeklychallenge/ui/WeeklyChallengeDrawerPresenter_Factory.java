/*
 * Dagger factory for WeeklyChallengeDrawerPresenter. It holds one provider for each of the six
 * constructor parameters and builds a new presenter whenever get() is called.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDrawerPresenter_Factory implements Factory<WeeklyChallengeDrawerPresenter> {
  /**
   * All six providers are stored unchanged and read only when get() runs.
   */
  private final Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<WeeklyChallengeManager> managerProvider;
  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<EventBus> eventBusProvider;

  public WeeklyChallengeDrawerPresenter_Factory(Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<WeeklyChallengeManager> managerProvider, Provider<W2BadgeEOSConfig> badgeConfigProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider) {
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WeeklyChallengeDrawerPresenter get() {
    // Each provider is queried on every call, in the same order as the presenter constructor's
    // parameters. Reordering the arguments would not compile where types differ, but must still
    // match the constructor signature.
    return new WeeklyChallengeDrawerPresenter(dialogNavigatorFactoryProvider.get(), applicationProvider.get(), managerProvider.get(), badgeConfigProvider.get(), trackHelperProvider.get(), eventBusProvider.get());
  }

  public static Factory<WeeklyChallengeDrawerPresenter> create(Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<WeeklyChallengeManager> managerProvider, Provider<W2BadgeEOSConfig> badgeConfigProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider) {  
      // Static shortcut for the constructor that hands back the Factory interface type.
      return new WeeklyChallengeDrawerPresenter_Factory(dialogNavigatorFactoryProvider, applicationProvider, managerProvider, badgeConfigProvider, trackHelperProvider, eventBusProvider);
  }

}
