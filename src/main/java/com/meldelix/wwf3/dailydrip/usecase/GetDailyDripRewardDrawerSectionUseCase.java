/*
 * Wraps the daily drip reward drawer Section in a one-item Observable. @AutoFactory makes
 * instances come from GetDailyDripRewardDrawerSectionUseCaseFactory, which supplies every
 * @Provided parameter.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.wwf3.dailydrip.DailyDripRewardDrawerSectionFactory;
import com.meldelix.wwf3.ui.drawer.usecase.BaseDrawerRewardSectionProviderUseCase;

import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@AutoFactory
public class GetDailyDripRewardDrawerSectionUseCase extends BaseDrawerRewardSectionProviderUseCase {

    private DailyDripRewardDrawerSectionFactory sectionFactory;

    public GetDailyDripRewardDrawerSectionUseCase(@Provided MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") @Provided Scheduler subscriberScheduler, @Named("scheduler_observer") @Provided Scheduler observerScheduler, @Provided DailyDripRewardDrawerSectionFactory sectionFactory) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.sectionFactory = sectionFactory;
    }

    @Override
    public Observable<Section> buildUseCaseObservable(Void aVoid) {
        // Observable.just calls sectionFactory.create() right here, not on subscription. So one
        // section is built per build call and shared by all its subscribers, and an exception from
        // create() is thrown to the caller instead of reaching onError.
        return Observable.just(sectionFactory.create());
    }
}
