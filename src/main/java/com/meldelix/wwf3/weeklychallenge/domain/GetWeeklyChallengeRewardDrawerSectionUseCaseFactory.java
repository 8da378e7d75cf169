/*
 * Builds use case instances on demand from four Dagger providers, one per constructor argument.
 * The providers are stored at construction and read only when create is called, so each use case
 * gets whatever the providers return at that moment. The two scheduler providers are told apart by
 * their @Named qualifiers.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.weeklychallenge.ui.WeeklyChallengeRewardDrawerSection;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;

public final class GetWeeklyChallengeRewardDrawerSectionUseCaseFactory {
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

    private final Provider<Scheduler> subscriberSchedulerProvider;

    private final Provider<Scheduler> observerSchedulerProvider;

    private final Provider<WeeklyChallengeRewardDrawerSection> sectionProvider;

    @Inject
    public GetWeeklyChallengeRewardDrawerSectionUseCaseFactory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, @Named("scheduler_subscriber") Provider<Scheduler> subscriberSchedulerProvider, @Named("scheduler_observer") Provider<Scheduler> observerSchedulerProvider, Provider<WeeklyChallengeRewardDrawerSection> sectionProvider) {
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
        this.sectionProvider = sectionProvider;
    }

    /**
     * Arguments go in the order the use case constructor declares them: monitor, subscribe
     * scheduler, observe scheduler, section; both schedulers share a type, so only this order
     * keeps them apart.
     */
    public GetWeeklyChallengeRewardDrawerSectionUseCase create() {
        return new GetWeeklyChallengeRewardDrawerSectionUseCase(
        memoryLeakMonitorProvider.get()
        , subscriberSchedulerProvider.get()
        , observerSchedulerProvider.get()
        , sectionProvider.get()
        );
    }
}
