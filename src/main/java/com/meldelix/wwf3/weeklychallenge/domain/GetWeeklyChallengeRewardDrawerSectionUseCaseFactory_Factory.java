/*
 * Lets Dagger produce the use case factory from four providers. get passes the providers
 * themselves rather than their values, so nothing is resolved here, and each later create call on
 * the built factory reads them again. The constructor parameters carry no @Named qualifiers, so
 * the two Scheduler providers are told apart only by their position.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.weeklychallenge.ui.WeeklyChallengeRewardDrawerSection;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWeeklyChallengeRewardDrawerSectionUseCaseFactory_Factory implements Factory<GetWeeklyChallengeRewardDrawerSectionUseCaseFactory> {
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

    private final Provider<Scheduler> subscriberSchedulerProvider;

    private final Provider<Scheduler> observerSchedulerProvider;

    private final Provider<WeeklyChallengeRewardDrawerSection> sectionProvider;

    public GetWeeklyChallengeRewardDrawerSectionUseCaseFactory_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<WeeklyChallengeRewardDrawerSection> sectionProvider) {
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
        this.sectionProvider = sectionProvider;
    }

    /**
     * Each call builds a new factory object that shares the same four providers.
     */
    @Override
    public GetWeeklyChallengeRewardDrawerSectionUseCaseFactory get() {
        return new GetWeeklyChallengeRewardDrawerSectionUseCaseFactory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, sectionProvider);
    }

    /**
     * Static entry point equivalent to the constructor; the argument order must match it, since
     * the two scheduler providers have the same type.
     */
    public static Factory<GetWeeklyChallengeRewardDrawerSectionUseCaseFactory> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<WeeklyChallengeRewardDrawerSection> sectionProvider) {
        return new GetWeeklyChallengeRewardDrawerSectionUseCaseFactory_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, sectionProvider);
    }
}
