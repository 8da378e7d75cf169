/*
 * Lets Dagger produce the use case itself. Unlike the factory's own Dagger factory, get reads a
 * value from every provider on each call and passes those values in. Each call therefore yields a
 * new use case built from the current provider values.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.weeklychallenge.ui.WeeklyChallengeRewardDrawerSection;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWeeklyChallengeRewardDrawerSectionUseCase_Factory implements Factory<GetWeeklyChallengeRewardDrawerSectionUseCase> {
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

    private final Provider<Scheduler> subscribeSchedulerProvider;

    private final Provider<Scheduler> observerSchedulerProvider;

    private final Provider<WeeklyChallengeRewardDrawerSection> sectionProvider;

    public GetWeeklyChallengeRewardDrawerSectionUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<WeeklyChallengeRewardDrawerSection> sectionProvider) {
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
        this.sectionProvider = sectionProvider;
    }

    @Override
    public GetWeeklyChallengeRewardDrawerSectionUseCase get() {
        // Provider order matches the use case constructor: leak monitor, subscribe scheduler,
        // observe scheduler, section; the two scheduler providers share a type, so only position
        // keeps them apart.
        return new GetWeeklyChallengeRewardDrawerSectionUseCase(memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), observerSchedulerProvider.get(), sectionProvider.get());
    }

    /**
     * Wraps the four providers without calling them; nothing is read until get runs.
     */
    public static Factory<GetWeeklyChallengeRewardDrawerSectionUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<WeeklyChallengeRewardDrawerSection> sectionProvider) {
        return new GetWeeklyChallengeRewardDrawerSectionUseCase_Factory(memoryLeakMonitorProvider, subscribeSchedulerProvider, observerSchedulerProvider, sectionProvider);
    }
}
