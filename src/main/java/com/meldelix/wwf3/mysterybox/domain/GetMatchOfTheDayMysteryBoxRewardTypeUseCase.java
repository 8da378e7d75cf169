package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;

/**
 * Emits the mystery box type of the Match of the Day reward package identifier.
 */
public class GetMatchOfTheDayMysteryBoxRewardTypeUseCase extends GetMysteryBoxRewardTypeUseCase {
  @Inject
  public GetMatchOfTheDayMysteryBoxRewardTypeUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                     @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                     @Named("scheduler_observer") Scheduler observeScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
  }
}
