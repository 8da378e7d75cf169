/*
 * Supplies the reward drawer with the mystery box carousel section. The injected section object is
 * kept and emitted as the only item of an Observable whenever the use case is built. The memory
 * leak monitor and the two named schedulers are passed up to the base drawer use case.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselDrawerSection;
import com.meldelix.wwf3.rewarddrawer.domain.BaseDrawerRewardSectionProviderUseCase;

import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@AutoFactory
public class GetMysteryBoxCarouselDrawerSectionUseCase extends BaseDrawerRewardSectionProviderUseCase {
    private MysteryBoxCarouselDrawerSection section;

    public GetMysteryBoxCarouselDrawerSectionUseCase(@Provided MemoryLeakMonitor memoryLeakMonitor,
                                                     @Named("scheduler_subscriber") @Provided Scheduler subscriberScheduler,
                                                     @Named("scheduler_observer") @Provided Scheduler observerScheduler,
                                                     @Provided MysteryBoxCarouselDrawerSection section) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.section = section;
    }

    /**
     * Ignores its Void argument and emits the same held section instance once, then completes, so
     * every subscription receives that one object.
     */
    @Override
    public Observable<DrawerSection> buildUseCaseObservable(Void nothing) {
        return Observable.just(section);
    }
}
