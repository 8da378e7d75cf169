/*
 * Builds AchievementsUIManager instances for Dagger from one javax.inject Provider per constructor
 * dependency. The constructor, or the static create method, stores the ten providers. Each get()
 * call then asks every provider for its current value and passes the results to the manager's
 * constructor in that constructor's parameter order. get() keeps no instance of its own, so every
 * call constructs a new manager.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.achievements.ui.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsUIManager_Factory implements Factory<AchievementsUIManager> {
  /**
   * Providers are held for the factory's lifetime, and nothing is resolved until get() runs.
   */
  private final Provider<AchievementsManager> achievementsManagerProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;
  private final Provider<SetHasSeenAchievementCompletedFtueUseCase>
      setHasSeenFtueUseCaseProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<Words2Application> appProvider;
  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<AchievementsEOSConfig> eosConfigProvider;

  public AchievementsUIManager_Factory(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider,
      Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenFtueUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Words2Application> appProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<AchievementsEOSConfig> eosConfigProvider) {
    // Providers are stored as given; a null one only fails when get() calls it.
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.getAchievementWithTiersUseCaseProvider = getAchievementWithTiersUseCaseProvider;
    this.setHasSeenFtueUseCaseProvider = setHasSeenFtueUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appProvider = appProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public AchievementsUIManager get() {
    // Providers are queried on every call, and their values are passed in the exact parameter
    // order of AchievementsUIManager's constructor. Adding or reordering a constructor parameter
    // needs the matching change here, in the fields, and in both signatures that take the
    // providers.
    return new AchievementsUIManager(
        achievementsManagerProvider.get(),
        popupManagerProvider.get(),
        getAchievementWithTiersUseCaseProvider.get(),
        setHasSeenFtueUseCaseProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        adsManagerProvider.get(),
        appProvider.get(),
        taxonomyHelperProvider.get(),
        eosConfigProvider.get());
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with these ten
   * providers, typed as the Factory interface.
   */
  public static Factory<AchievementsUIManager> create(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider,
      Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenFtueUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Words2Application> appProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<AchievementsEOSConfig> eosConfigProvider) {
    return new AchievementsUIManager_Factory(
        achievementsManagerProvider,
        popupManagerProvider,
        getAchievementWithTiersUseCaseProvider,
        setHasSeenFtueUseCaseProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        adsManagerProvider,
        appProvider,
        taxonomyHelperProvider,
        eosConfigProvider);
  }
}
