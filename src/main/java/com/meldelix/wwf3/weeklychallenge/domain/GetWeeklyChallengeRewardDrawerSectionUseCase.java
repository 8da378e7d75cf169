/*
 * Supplies the weekly challenge section for the reward drawer as an Rx stream. The section is
 * injected once and kept in a field. Each subscription to buildUseCaseObservable receives that
 * same object and then completes, while the base class receives the leak monitor and the two
 * schedulers.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.rewarddrawer.domain.BaseDrawerRewardSectionProviderUseCase;
import com.meldelix.wwf3.weeklychallenge.ui.WeeklyChallengeRewardDrawerSection;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@AutoFactory
public class GetWeeklyChallengeRewardDrawerSectionUseCase extends BaseDrawerRewardSectionProviderUseCase {

    /**
     * The same instance is used for the life of this use case; it is never replaced after
     * construction.
     */
    private WeeklyChallengeRewardDrawerSection section;

    @Inject
    public GetWeeklyChallengeRewardDrawerSectionUseCase(@Provided MemoryLeakMonitor memoryLeakMonitor,
                                                        @Provided @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                        @Provided @Named("scheduler_observer") Scheduler observerScheduler,
                                                        @Provided WeeklyChallengeRewardDrawerSection section) {
        super(memoryLeakMonitor, subscribeScheduler, observerScheduler);
        this.section = section;
    }

    @Override
    public Observable<DrawerSection> buildUseCaseObservable(Void aVoid) {
        // The Void argument is ignored; Observable.just emits the one section and then completes.
        return Observable.just(this.section);
    }
}
