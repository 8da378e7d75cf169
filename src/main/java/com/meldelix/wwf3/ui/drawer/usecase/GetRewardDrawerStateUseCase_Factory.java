/*
 * Dagger Factory for GetRewardDrawerStateUseCase. Every get call draws the leak monitor, both
 * Schedulers and the manager from their Providers, builds a new use case, runs member injection on
 * it and returns it. The static create simply passes its five arguments to the constructor in the
 * same order.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetRewardDrawerStateUseCase_Factory
    implements Factory<GetRewardDrawerStateUseCase> {
  private final MembersInjector<GetRewardDrawerStateUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both Scheduler Providers have the same type, so position alone decides which one reaches
   * scheduler_subscriber and which reaches scheduler_observer. A swap would compile and go
   * unnoticed.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  public GetRewardDrawerStateUseCase_Factory(
      MembersInjector<GetRewardDrawerStateUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider) {
    // These checks apply only when assertions are enabled; otherwise a null is kept and fails when
    // get calls it.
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
  public final GetRewardDrawerStateUseCase get() {
    // The manager comes last here, matching this constructor, whereas the data-updated and
    // sections factories pass it first.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetRewardDrawerStateUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            rewardDrawerManagerProvider.get()));
  }

  public static Factory<GetRewardDrawerStateUseCase> create(
      MembersInjector<GetRewardDrawerStateUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider) {
    return new GetRewardDrawerStateUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        rewardDrawerManagerProvider);
  }
}
