/*
 * Dagger factory that builds the badge-update use case on demand. It keeps one provider per
 * constructor argument plus a members injector; get() pulls a value from each provider, constructs
 * the use case, then runs member injection on it before returning it.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase_Factory implements Factory<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase> {
  private final MembersInjector<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  public RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase_Factory(MembersInjector<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase> membersInjector, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and a NullPointerException surfaces on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert rewardDrawerManagerProvider != null;
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
  }

  @Override
  public final RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase get() {  
    // Providers are read in constructor order (monitor, subscriber scheduler, observer scheduler,
    // manager) on every call, so each get() builds a new use case instance; the two schedulers
    // share a type, so swapping their providers would compile but wire them the wrong way round.
    return MembersInjectors.injectMembers(membersInjector, new RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), rewardDrawerManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as its
   * interface.
   */
  public static Factory<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase> create(MembersInjector<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase> membersInjector, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    return new RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase_Factory(membersInjector, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, rewardDrawerManagerProvider);
  }
}
