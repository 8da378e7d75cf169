/*
 * Dagger Factory for GetRewardSectionsUseCase. Each get call pulls the manager, the leak monitor
 * and both Schedulers from their Providers, passes them to the use case constructor in that order,
 * and runs member injection before returning the new instance. The static create only forwards its
 * five arguments to the constructor.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetRewardSectionsUseCase_Factory
    implements Factory<GetRewardSectionsUseCase> {
  private final MembersInjector<GetRewardSectionsUseCase> membersInjector;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both Scheduler Providers share a type, so only their position in get routes this one to
   * scheduler_subscriber and the next to scheduler_observer. Exchanging them would compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetRewardSectionsUseCase_Factory(
      MembersInjector<GetRewardSectionsUseCase> membersInjector,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Evaluated only with assertions enabled; a null otherwise causes a NullPointerException
    // later, in get.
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
  public final GetRewardSectionsUseCase get() {
    // Arguments are matched by position to the constructor: manager first, then leak monitor,
    // subscriber scheduler and observer scheduler.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetRewardSectionsUseCase(
            rewardDrawerManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetRewardSectionsUseCase> create(
      MembersInjector<GetRewardSectionsUseCase> membersInjector,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetRewardSectionsUseCase_Factory(
        membersInjector,
        rewardDrawerManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
