/*
 * Dagger factory that builds GetEventChallengeUseCase instances. It holds one Provider per
 * constructor argument plus a MembersInjector. Each get() pulls values from every provider,
 * constructs the use case and then runs member injection on it. create only forwards its arguments
 * to the constructor.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.BasicEventChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetEventChallengeUseCase_Factory implements Factory<GetEventChallengeUseCase> {
  private final MembersInjector<GetEventChallengeUseCase> membersInjector;

  private final Provider<BasicEventChallengeManager> eventChallengeManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetEventChallengeUseCase_Factory(
      MembersInjector<GetEventChallengeUseCase> membersInjector,
      Provider<BasicEventChallengeManager> eventChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventChallengeManagerProvider != null;
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Constructor injection comes first, using the four provider values in the constructor's
   * parameter order. injectMembers then applies member injection to the new object and returns it.
   * Because get() asks each provider again on every call, whether two use cases share dependencies
   * depends on how those providers are scoped.
   */
  @Override
  public GetEventChallengeUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetEventChallengeUseCase(
            eventChallengeManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetEventChallengeUseCase> create(
      MembersInjector<GetEventChallengeUseCase> membersInjector,
      Provider<BasicEventChallengeManager> eventChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetEventChallengeUseCase_Factory(
        membersInjector,
        eventChallengeManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
