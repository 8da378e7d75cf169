/*
 * Dagger factory for the drawer state use case, holding a members injector and one provider for
 * each constructor argument. Each get() builds a new instance from provider values and applies
 * member injection before returning it.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetRewardDrawerStateUseCase_Factory implements Factory<SetRewardDrawerStateUseCase> {
  private final MembersInjector<SetRewardDrawerStateUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  public SetRewardDrawerStateUseCase_Factory(MembersInjector<SetRewardDrawerStateUseCase> membersInjector, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    // These null checks guard the dependencies only when the JVM runs with assertions enabled.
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
  public final SetRewardDrawerStateUseCase get() {  
    // Argument order must match the constructor: memory leak monitor, subscriber scheduler,
    // observer scheduler, then manager; the two schedulers share a type, so swapping their
    // providers would compile but wire them the wrong way round.
    return MembersInjectors.injectMembers(membersInjector, new SetRewardDrawerStateUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), rewardDrawerManagerProvider.get()));
  }

  /**
   * Static creation method that simply forwards all five arguments to the constructor.
   */
  public static Factory<SetRewardDrawerStateUseCase> create(MembersInjector<SetRewardDrawerStateUseCase> membersInjector, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    return new SetRewardDrawerStateUseCase_Factory(membersInjector, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, rewardDrawerManagerProvider);
  }
}
