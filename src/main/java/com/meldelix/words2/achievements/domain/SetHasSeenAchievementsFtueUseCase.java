/*
 * Writes the games-list achievements FTUE flag through the repository, then emits the value passed
 * in. Because of defer, the store happens on subscription, not when the Observable is built. Every
 * subscription repeats the write. Callers that never subscribe leave the flag unchanged, and the
 * echoed value lets them chain further steps on it.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Records whether the achievements FTUE over the games list has been seen.
 */
public class SetHasSeenAchievementsFtueUseCase extends UseCase<Boolean, Boolean> {

  private final AchievementsRepository repository;

  @Inject
  public SetHasSeenAchievementsFtueUseCase(final AchievementsRepository repository,
      final MemoryLeakMonitor memoryLeakMonitor,
      final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      final @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.repository = repository;
  }

  /** Stores the flag when subscribed and emits it. */
  @Override
  public Observable<Boolean> buildUseCaseObservable(final Boolean seen) {
    return Observable.defer(() -> {
      repository.setHasSeenAchievementsFtue(seen);
      return Observable.just(seen);
    });
  }
}
