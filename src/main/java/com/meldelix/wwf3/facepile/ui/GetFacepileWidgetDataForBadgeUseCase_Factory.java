/*
 * Dagger factory for GetFacepileWidgetDataForBadgeUseCase. Its constructor stores one Provider per
 * use-case constructor argument without calling any of them. Each get() asks every provider for a
 * value and constructs a fresh use case. create wraps the providers in a new factory, while
 * newGetFacepileWidgetDataForBadgeUseCase takes already-resolved instances and calls the
 * constructor directly. The argument order in all three places must match the use case
 * constructor, because two of the arguments have the same Scheduler type.
 */
package com.meldelix.wwf3.facepile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * get() does no caching of its own, so every call yields a new use case instance.
 */
public final class GetFacepileWidgetDataForBadgeUseCase_Factory implements Factory<GetFacepileWidgetDataForBadgeUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the scheduler_subscriber scheduler. It is told apart from observerSchedulerProvider
   * only by position, so swapping the two would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Typed to W3WeeklyChallengeManager to match the use case constructor parameter, not its field
   * type.
   */
  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider;

  private final Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider;

  private final Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public GetFacepileWidgetDataForBadgeUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider,
      Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider) {  


    this.badgeRepositoryProvider = badgeRepositoryProvider;  


    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;  


    this.subscriberSchedulerProvider = subscriberSchedulerProvider;  


    this.observerSchedulerProvider = observerSchedulerProvider;  


    this.applicationProvider = applicationProvider;  


    this.userCenterProvider = userCenterProvider;  


    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;  


    this.weeklyChallengeConfigProvider = weeklyChallengeConfigProvider;  


    this.currencySourceUseCaseProvider = currencySourceUseCaseProvider;  


    this.mysteryBoxRewardTypeUseCaseProvider = mysteryBoxRewardTypeUseCaseProvider;  

  }

  @Override
  public GetFacepileWidgetDataForBadgeUseCase get() {  
    // Each provider's get() runs here in constructor order, so dependencies are resolved on every
    // call rather than when the factory is made.
    return new GetFacepileWidgetDataForBadgeUseCase(
        badgeRepositoryProvider.get(), 
        memoryLeakMonitorProvider.get(), 
        subscriberSchedulerProvider.get(), 
        observerSchedulerProvider.get(), 
        applicationProvider.get(), 
        userCenterProvider.get(), 
        weeklyChallengeManagerProvider.get(), 
        weeklyChallengeConfigProvider.get(), 
        currencySourceUseCaseProvider.get(), 
        mysteryBoxRewardTypeUseCaseProvider.get());
  }

  /**
   * Returns a new factory typed only as Factory, holding the given providers unresolved.
   */
  public static Factory<GetFacepileWidgetDataForBadgeUseCase> create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider,
      Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider) {  
    return new GetFacepileWidgetDataForBadgeUseCase_Factory(
        badgeRepositoryProvider, 
        memoryLeakMonitorProvider, 
        subscriberSchedulerProvider, 
        observerSchedulerProvider, 
        applicationProvider, 
        userCenterProvider, 
        weeklyChallengeManagerProvider, 
        weeklyChallengeConfigProvider, 
        currencySourceUseCaseProvider, 
        mysteryBoxRewardTypeUseCaseProvider);
  }

  /**
   * Proxies {@link GetFacepileWidgetDataForBadgeUseCase#GetFacepileWidgetDataForBadgeUseCase(BadgeRepository,MemoryLeakMonitor,Scheduler,Scheduler,Words2Application,Words2UserCenter,W3WeeklyChallengeManager,WeeklyChallengeEOSConfig,GetCurrencySourceUseCase,GetWeeklyChallengeMysteryBoxRewardTypeUseCase)} 
   */
  public static GetFacepileWidgetDataForBadgeUseCase newGetFacepileWidgetDataForBadgeUseCase(
      BadgeRepository badgeRepository,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observerScheduler,
      Words2Application application,
      Words2UserCenter userCenter,
      W3WeeklyChallengeManager weeklyChallengeManager,
      WeeklyChallengeEOSConfig weeklyChallengeConfig,
      GetCurrencySourceUseCase currencySourceUseCase,
      GetWeeklyChallengeMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase) {  
    // The use case constructor is package-private, so this public method lets code in other
    // packages build it from ready instances without any provider.
    return new GetFacepileWidgetDataForBadgeUseCase(
        badgeRepository, 
        memoryLeakMonitor, 
        subscriberScheduler, 
        observerScheduler, 
        application, 
        userCenter, 
        weeklyChallengeManager, 
        weeklyChallengeConfig, 
        currencySourceUseCase, 
        mysteryBoxRewardTypeUseCase);
  }
}
