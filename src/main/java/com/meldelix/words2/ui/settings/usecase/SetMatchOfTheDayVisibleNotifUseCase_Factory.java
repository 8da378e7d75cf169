/*
 * A Dagger Factory that builds SetMatchOfTheDayVisibleNotifUseCase from five Providers and a
 * MembersInjector. The constructor and static create take the same arguments and store them
 * unchanged. Each get call pulls fresh values from every provider, constructs the use case, then
 * runs member injection on it before returning it.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetMatchOfTheDayVisibleNotifUseCase_Factory implements Factory<SetMatchOfTheDayVisibleNotifUseCase> {
  /**
   * Applied after construction to fill any injectable members that the constructor does not set.
   */
  private final MembersInjector<SetMatchOfTheDayVisibleNotifUseCase> membersInjector;
  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetMatchOfTheDayVisibleNotifUseCase_Factory(
      MembersInjector<SetMatchOfTheDayVisibleNotifUseCase> membersInjector, Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert matchOfTheDayManagerProvider != null;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetMatchOfTheDayVisibleNotifUseCase get() {
    // The provider arguments are passed in the use case constructor's order: manager, leak
    // monitor, subscriber scheduler, observer scheduler. Swapping the two Scheduler providers
    // would still compile, because both have the same type. Each call builds a new instance, and
    // injectMembers returns that instance once its members are injected.
    return MembersInjectors.injectMembers(
        membersInjector, new SetMatchOfTheDayVisibleNotifUseCase(matchOfTheDayManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it returns the factory typed as its Factory
   * interface.
   */
  public static Factory<SetMatchOfTheDayVisibleNotifUseCase> create(
      MembersInjector<SetMatchOfTheDayVisibleNotifUseCase> membersInjector, Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new SetMatchOfTheDayVisibleNotifUseCase_Factory(
        membersInjector, matchOfTheDayManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
