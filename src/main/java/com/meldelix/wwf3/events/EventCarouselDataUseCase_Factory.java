/*
 * Dagger factory that builds a new EventCarouselDataUseCase on every get() call. It holds one
 * provider per constructor argument and calls each provider once per get(), in constructor order.
 * It then runs the members injector on the new instance before returning it, and create is a
 * static shorthand for the constructor.
 */
package com.meldelix.wwf3.events;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class EventCarouselDataUseCase_Factory
    implements Factory<EventCarouselDataUseCase> {
  /**
   * Applied after construction by MembersInjectors.injectMembers, which returns the same instance
   * it was given.
   */
  private final MembersInjector<EventCarouselDataUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same Scheduler type, so they are told apart only by
   * position. That position matches the constructor's subscriber-then-observer order.
   */
  private final Provider<Scheduler> schedulerSubscriberProvider;

  private final Provider<Scheduler> schedulerObserverProvider;

  private final Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  public EventCarouselDataUseCase_Factory(
      MembersInjector<EventCarouselDataUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerSubscriberProvider,
      Provider<Scheduler> schedulerObserverProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    // Each assert rejects a null provider, but Java evaluates asserts only when assertions are
    // enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert schedulerSubscriberProvider != null;
    this.schedulerSubscriberProvider = schedulerSubscriberProvider;
    assert schedulerObserverProvider != null;
    this.schedulerObserverProvider = schedulerObserverProvider;
    assert scoreEventChallengeManagerProvider != null;
    this.scoreEventChallengeManagerProvider = scoreEventChallengeManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  @Override
  public final EventCarouselDataUseCase get() {
    // Providers are resolved here rather than in the factory constructor, so each get() receives
    // whatever instances the providers hand out at that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventCarouselDataUseCase(
            memoryLeakMonitorProvider.get(),
            schedulerSubscriberProvider.get(),
            schedulerObserverProvider.get(),
            scoreEventChallengeManagerProvider.get(),
            applicationProvider.get(),
            serverTimeProviderProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds nothing to it.
   */
  public static Factory<EventCarouselDataUseCase> create(
      MembersInjector<EventCarouselDataUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerSubscriberProvider,
      Provider<Scheduler> schedulerObserverProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new EventCarouselDataUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        schedulerSubscriberProvider,
        schedulerObserverProvider,
        scoreEventChallengeManagerProvider,
        applicationProvider,
        serverTimeProviderProvider);
  }
}
