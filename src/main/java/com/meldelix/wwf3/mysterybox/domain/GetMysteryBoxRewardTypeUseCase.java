package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the mystery box type of a mystery box package identifier: NONE for an empty one, FALLBACK
 * for one of no known type. The type is looked up when subscribed.
 */
public class GetMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, String> {
  @Inject
  public GetMysteryBoxRewardTypeUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                        @Named("scheduler_observer") Scheduler observeScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
  }

  @Override
  public Observable<MysteryBoxType> buildUseCaseObservable(String mysteryBoxIdentifier) {
    return Observable.fromCallable(() -> MysteryBoxType.fromIdentifier(mysteryBoxIdentifier));
  }
}
