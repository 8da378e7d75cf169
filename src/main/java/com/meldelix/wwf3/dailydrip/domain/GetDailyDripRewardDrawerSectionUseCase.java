/*
 * Supplies the daily drip section of the reward drawer as an RxJava stream. The base class
 * receives the leak monitor and the two schedulers, and buildUseCaseObservable wraps one section
 * from the injected factory in Observable.just, so each build emits that single section and then
 * completes.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.dailydrip.DailyDripRewardDrawerSectionFactory;
import com.meldelix.wwf3.rewarddrawer.domain.BaseDrawerRewardSectionProviderUseCase;

import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@AutoFactory
public class GetDailyDripRewardDrawerSectionUseCase extends BaseDrawerRewardSectionProviderUseCase {
  /**
   * Set once in the constructor and read on every build; it is not final, though nothing here
   * reassigns it.
   */
  private DailyDripRewardDrawerSectionFactory mDrawerSectionFactory;

  public GetDailyDripRewardDrawerSectionUseCase(@Provided MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber") @Provided Scheduler subscriberScheduler,
                                                @Named("scheduler_observer") @Provided Scheduler observerScheduler,
                                                @Provided DailyDripRewardDrawerSectionFactory drawerSectionFactory) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    mDrawerSectionFactory = drawerSectionFactory;
  }

  @Override
  public Observable<DrawerSection> buildUseCaseObservable(Void aVoid) {
    // create() runs when the observable is built, not when it is subscribed to, so every
    // subscriber to this one observable receives the same section object.
    return Observable.just(mDrawerSectionFactory.create());
  }
}
