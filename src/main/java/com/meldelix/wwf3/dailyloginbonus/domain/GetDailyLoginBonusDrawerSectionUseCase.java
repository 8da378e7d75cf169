/*
 * Delivers the daily login bonus section to the reward drawer as an Observable with one item. The
 * section is injected at construction and emitted unchanged each time the observable is built. The
 * leak monitor and both schedulers go straight to BaseDrawerRewardSectionProviderUseCase.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusDrawerSection;
import com.meldelix.wwf3.rewarddrawer.domain.BaseDrawerRewardSectionProviderUseCase;

import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@AutoFactory
public class GetDailyLoginBonusDrawerSectionUseCase extends BaseDrawerRewardSectionProviderUseCase {
  DailyLoginBonusDrawerSection drawerSection;

  public GetDailyLoginBonusDrawerSectionUseCase(@Provided MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber") @Provided Scheduler subscribeScheduler,
                                                @Named("scheduler_observer") @Provided Scheduler observeScheduler,
                                                @Provided DailyLoginBonusDrawerSection preSuppliedDrawerSection) {
    super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
    drawerSection = preSuppliedDrawerSection;
  }

  @Override
  public Observable<DrawerSection> buildUseCaseObservable(Void unused) {
    // Observable.just emits the stored section once and then completes. The Void argument is
    // ignored.
    return Observable.just(this.drawerSection);
  }
}
