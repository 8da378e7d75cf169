/*
 * Dagger factory for GetMysteryBoxNavigatorDataUseCase. Unlike the presenter factories, get()
 * resolves every provider at once and passes the resulting objects to the use case constructor. It
 * then runs the members injector on the new instance, so any field or method injection happens
 * after construction. create() is a static entry point taking the same six arguments.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMysteryBoxNavigatorDataUseCase_Factory implements Factory<GetMysteryBoxNavigatorDataUseCase> {
  /**
   * Applied by get() after construction; MembersInjectors.injectMembers returns the same instance
   * it was given.
   */
  private final MembersInjector<GetMysteryBoxNavigatorDataUseCase> membersInjector;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This provider and the next are the same type, Provider<Scheduler>, so only their position
   * tells them apart; swapping them would swap the subscribe and observe schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Each argument is checked with an assert, which has an effect only when assertions are enabled.
   */
  public GetMysteryBoxNavigatorDataUseCase_Factory(
      MembersInjector<GetMysteryBoxNavigatorDataUseCase> membersInjector,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert claimableManagerProvider != null;
    this.claimableManagerProvider = claimableManagerProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Every call calls get() on each provider, so a provider that is not scoped yields new
   * dependencies for each use case built.
   */
  @Override
  public GetMysteryBoxNavigatorDataUseCase get() {    return MembersInjectors.injectMembers(
        membersInjector,
        new GetMysteryBoxNavigatorDataUseCase(
            claimableManagerProvider.get(),
            soloSeriesManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Wraps the arguments in a new factory instance and does no work beyond that; nothing is
   * resolved until get() is called.
   */
  public static Factory<GetMysteryBoxNavigatorDataUseCase> create(
      MembersInjector<GetMysteryBoxNavigatorDataUseCase> membersInjector,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetMysteryBoxNavigatorDataUseCase_Factory(
        membersInjector,
        claimableManagerProvider,
        soloSeriesManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
