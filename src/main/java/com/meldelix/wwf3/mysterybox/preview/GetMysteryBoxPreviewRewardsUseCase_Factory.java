/*
 * Dagger factory that builds GetMysteryBoxPreviewRewardsUseCase. It holds one provider per
 * constructor argument and a members injector. Each get call asks every provider for a value,
 * builds a new use case with those values, and runs the members injector on it before returning
 * it. The asserts check for null providers only when JVM assertions are enabled. create is a
 * static shorthand for the constructor.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMysteryBoxPreviewRewardsUseCase_Factory implements Factory<GetMysteryBoxPreviewRewardsUseCase> {
  private final MembersInjector<GetMysteryBoxPreviewRewardsUseCase> membersInjector;
  private final Provider<MysteryBoxEOSConfig> eosConfigProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  /**
   * Both scheduler providers have the same type and are told apart only by position: the
   * subscriber scheduler comes before the observer scheduler, matching the constructor's named
   * parameters, so swapping them swaps where the work and the results run.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMysteryBoxPreviewRewardsUseCase_Factory(MembersInjector<GetMysteryBoxPreviewRewardsUseCase> membersInjector, Provider<MysteryBoxEOSConfig> eosConfigProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;  assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;  assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;  assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;  assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetMysteryBoxPreviewRewardsUseCase get() {
    // The argument order must match the use case constructor: config, leak monitor, manager,
    // subscriber scheduler, observer scheduler.
    return MembersInjectors.injectMembers(membersInjector, new GetMysteryBoxPreviewRewardsUseCase(eosConfigProvider.get(), memoryLeakMonitorProvider.get(), mysteryBoxManagerProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory each
   * time.
   */
  public static Factory<GetMysteryBoxPreviewRewardsUseCase> create(MembersInjector<GetMysteryBoxPreviewRewardsUseCase> membersInjector, Provider<MysteryBoxEOSConfig> eosConfigProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetMysteryBoxPreviewRewardsUseCase_Factory(membersInjector, eosConfigProvider, memoryLeakMonitorProvider, mysteryBoxManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
