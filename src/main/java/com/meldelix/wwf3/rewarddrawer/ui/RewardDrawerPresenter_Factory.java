/*
 * Builds RewardDrawerPresenter instances for a Dagger object graph. The graph hands in eighteen
 * Providers, one for each presenter constructor argument, and the factory keeps them unresolved.
 * Each call to get() pulls one value from every Provider and passes them to the presenter
 * constructor in a fixed order. The static create method wraps the same Providers in a factory
 * instance. Nothing is cached here, so every get() yields a new presenter, and whether its
 * dependencies are shared depends on how the graph scopes each binding.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import android.content.Context;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.drawer.DrawerView;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowStartedUseCase;
import com.meldelix.wwf3.dailygoals.domain.GetDailyGoalsChallengeUseCase;
import com.meldelix.wwf3.dailygoals.domain.GetIsDailyGoalsEnabledUseCase;
import com.meldelix.wwf3.ui.hud.usecase.OnNavigateViaHUDUseCase;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;
import com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerDataUpdatedUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.GetRewardSectionsUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.GetShouldShowRewardDrawerNotificationBadgeUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the Providers, so one factory can serve any number of get() calls.
 */
public final class RewardDrawerPresenter_Factory implements Factory<RewardDrawerPresenter> {
  /**
   * Each field keeps a Provider rather than an object, so the lookup happens only when get() runs,
   * not when the factory is built.
   */
  private final Provider<DrawerView> drawerViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetRewardSectionsUseCase> getRewardSectionsUseCaseProvider;

  /**
   * The data-updated use case and the two notification-badge use cases below are separate
   * bindings; the badge pair splits reading the badge state from requesting its update.
   */
  private final Provider<GetRewardDrawerDataUpdatedUseCase>
      getRewardDrawerDataUpdatedUseCaseProvider;

  private final Provider<GetShouldShowRewardDrawerNotificationBadgeUseCase>
      getShouldShowRewardDrawerNotificationBadgeUseCaseProvider;

  private final Provider<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase>
      requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider;

  /**
   * Only the connectivity dependency is typed to a concrete manager class; the other dependencies
   * are use cases, helpers or framework objects.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider;

  private final Provider<GetRewardDrawerStateUseCase> getRewardDrawerStateUseCaseProvider;

  private final Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<OnDailyDripFlowStartedUseCase> onDailyDripFlowStartedUseCaseProvider;

  private final Provider<OnNavigateViaHUDUseCase> onNavigateViaHUDUseCaseProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<GetIsDailyGoalsEnabledUseCase> getIsDailyGoalsEnabledUseCaseProvider;

  private final Provider<GetDailyGoalsChallengeUseCase> getDailyGoalsChallengeUseCaseProvider;

  /**
   * The exception logger and popup manager are the last two constructor arguments; get() and
   * create must keep them in that position.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the Providers; none is called here, so building the factory triggers no object
   * creation and no failure from a missing binding.
   */
  public RewardDrawerPresenter_Factory(
      Provider<DrawerView> drawerViewProvider,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetRewardSectionsUseCase> getRewardSectionsUseCaseProvider,
      Provider<GetRewardDrawerDataUpdatedUseCase> getRewardDrawerDataUpdatedUseCaseProvider,
      Provider<GetShouldShowRewardDrawerNotificationBadgeUseCase>
          getShouldShowRewardDrawerNotificationBadgeUseCaseProvider,
      Provider<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase>
          requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider,
      Provider<GetRewardDrawerStateUseCase> getRewardDrawerStateUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<OnDailyDripFlowStartedUseCase> onDailyDripFlowStartedUseCaseProvider,
      Provider<OnNavigateViaHUDUseCase> onNavigateViaHUDUseCaseProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<GetIsDailyGoalsEnabledUseCase> getIsDailyGoalsEnabledUseCaseProvider,
      Provider<GetDailyGoalsChallengeUseCase> getDailyGoalsChallengeUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Plain field copies with no null checks, so a null Provider surfaces as a
    // NullPointerException only when get() calls it.
    this.drawerViewProvider = drawerViewProvider;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.getRewardSectionsUseCaseProvider = getRewardSectionsUseCaseProvider;
    this.getRewardDrawerDataUpdatedUseCaseProvider = getRewardDrawerDataUpdatedUseCaseProvider;
    this.getShouldShowRewardDrawerNotificationBadgeUseCaseProvider =
        getShouldShowRewardDrawerNotificationBadgeUseCaseProvider;
    this.requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider =
        requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.setRewardDrawerStateUseCaseProvider = setRewardDrawerStateUseCaseProvider;
    this.getRewardDrawerStateUseCaseProvider = getRewardDrawerStateUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.onDailyDripFlowStartedUseCaseProvider = onDailyDripFlowStartedUseCaseProvider;
    this.onNavigateViaHUDUseCaseProvider = onNavigateViaHUDUseCaseProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.getIsDailyGoalsEnabledUseCaseProvider = getIsDailyGoalsEnabledUseCaseProvider;
    this.getDailyGoalsChallengeUseCaseProvider = getDailyGoalsChallengeUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Calls every Provider exactly once per invocation. Java evaluates the arguments left to right,
   * so if any Provider throws, the rest are not called and no presenter is built.
   */
  @Override
  public RewardDrawerPresenter get() {
    // The argument order has to follow RewardDrawerPresenter's constructor parameters one by one;
    // the drawer view comes first and the popup manager last.
    return new RewardDrawerPresenter(drawerViewProvider.get(),
        contextProvider.get(),
        eventBusProvider.get(),
        getRewardSectionsUseCaseProvider.get(),
        getRewardDrawerDataUpdatedUseCaseProvider.get(),
        getShouldShowRewardDrawerNotificationBadgeUseCaseProvider.get(),
        requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider.get(),
        connectivityManagerProvider.get(),
        setRewardDrawerStateUseCaseProvider.get(),
        getRewardDrawerStateUseCaseProvider.get(),
        taxonomyHelperProvider.get(),
        onDailyDripFlowStartedUseCaseProvider.get(),
        onNavigateViaHUDUseCaseProvider.get(),
        onMysteryBoxFlowFinishedUseCaseProvider.get(),
        getIsDailyGoalsEnabledUseCaseProvider.get(),
        getDailyGoalsChallengeUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        popupManagerProvider.get());
  }

  /**
   * Static entry point that does nothing beyond calling the constructor, so every call makes a
   * separate factory around the same Providers.
   */
  public static Factory<RewardDrawerPresenter> create(
      Provider<DrawerView> drawerViewProvider,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetRewardSectionsUseCase> getRewardSectionsUseCaseProvider,
      Provider<GetRewardDrawerDataUpdatedUseCase> getRewardDrawerDataUpdatedUseCaseProvider,
      Provider<GetShouldShowRewardDrawerNotificationBadgeUseCase> getShouldShowRewardDrawerNotificationBadgeUseCaseProvider,
      Provider<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase> requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider,
      Provider<GetRewardDrawerStateUseCase> getRewardDrawerStateUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<OnDailyDripFlowStartedUseCase> onDailyDripFlowStartedUseCaseProvider,
      Provider<OnNavigateViaHUDUseCase> onNavigateViaHUDUseCaseProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<GetIsDailyGoalsEnabledUseCase> getIsDailyGoalsEnabledUseCaseProvider,
      Provider<GetDailyGoalsChallengeUseCase> getDailyGoalsChallengeUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider) {
    // The Providers are passed by position in the constructor's parameter order. Because every
    // Provider here has a different type argument, and Provider<A> is not assignable to
    // Provider<B>, swapping any two fails to compile.
    return new RewardDrawerPresenter_Factory(drawerViewProvider,contextProvider,eventBusProvider,getRewardSectionsUseCaseProvider,getRewardDrawerDataUpdatedUseCaseProvider,getShouldShowRewardDrawerNotificationBadgeUseCaseProvider,requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider,connectivityManagerProvider,setRewardDrawerStateUseCaseProvider,getRewardDrawerStateUseCaseProvider,taxonomyHelperProvider,onDailyDripFlowStartedUseCaseProvider,onNavigateViaHUDUseCaseProvider,onMysteryBoxFlowFinishedUseCaseProvider,getIsDailyGoalsEnabledUseCaseProvider,getDailyGoalsChallengeUseCaseProvider,exceptionLoggerProvider,popupManagerProvider);
  }
}
