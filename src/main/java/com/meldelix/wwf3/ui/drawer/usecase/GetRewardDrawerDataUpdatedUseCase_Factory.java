/*
 * Dagger Factory for GetRewardDrawerDataUpdatedUseCase. Each get call pulls the manager, the leak
 * monitor and both Schedulers from their Providers, constructs a new use case, applies member
 * injection to it and returns it. The static create forwards its five arguments unchanged to the
 * constructor, and no instance is cached between calls.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetRewardDrawerDataUpdatedUseCase_Factory
    implements Factory<GetRewardDrawerDataUpdatedUseCase> {
  private final MembersInjector<GetRewardDrawerDataUpdatedUseCase> membersInjector;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler Providers share one type, so only position distinguishes them. get passes
   * this one into the parameter marked scheduler_subscriber and the next into scheduler_observer.
   * Swapping them would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetRewardDrawerDataUpdatedUseCase_Factory(
      MembersInjector<GetRewardDrawerDataUpdatedUseCase> membersInjector,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Checked only with assertions enabled; a null otherwise surfaces as a NullPointerException
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rewardDrawerManagerProvider != null;
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetRewardDrawerDataUpdatedUseCase get() {
    // The arguments follow this use case's constructor order: manager, leak monitor, subscriber
    // scheduler, observer scheduler. The state and badge use cases take the manager last, so their
    // factories order the arguments differently.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetRewardDrawerDataUpdatedUseCase(
            rewardDrawerManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetRewardDrawerDataUpdatedUseCase> create(
      MembersInjector<GetRewardDrawerDataUpdatedUseCase> membersInjector,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetRewardDrawerDataUpdatedUseCase_Factory(
        membersInjector,
        rewardDrawerManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
