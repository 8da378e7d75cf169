/*
 * Dagger factory that builds a new GetRewardSectionsUseCase on each get() call from four
 * providers, with the manager provider first to match that use case's constructor order.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetRewardSectionsUseCase_Factory implements Factory<GetRewardSectionsUseCase> {
  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Goes into the third constructor argument, qualified scheduler_subscriber;
   * observerSchedulerProvider goes into the fourth, and the two are told apart only by position.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetRewardSectionsUseCase_Factory(Provider<RewardDrawerManager> rewardDrawerManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetRewardSectionsUseCase get() {  
    // Each call re-reads every provider and returns a distinct instance, so the sections use
    // case's manager reference is whatever the manager provider yields at that moment.
    return new GetRewardSectionsUseCase(rewardDrawerManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static shortcut to the constructor; keep both argument lists in the same order.
   */
  public static Factory<GetRewardSectionsUseCase> create(Provider<RewardDrawerManager> rewardDrawerManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    return new GetRewardSectionsUseCase_Factory(rewardDrawerManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
