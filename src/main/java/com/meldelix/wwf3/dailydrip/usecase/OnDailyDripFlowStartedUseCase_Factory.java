/*
 * Builds OnDailyDripFlowStartedUseCase instances for Dagger. It holds one provider per constructor
 * argument plus a members injector. Each get() pulls a value from every provider, calls the
 * constructor with them in parameter order, then runs members injection on the new object and
 * returns it. The static create method is a shorthand for the constructor.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnDailyDripFlowStartedUseCase_Factory implements Factory<OnDailyDripFlowStartedUseCase>
{
    private final MembersInjector<OnDailyDripFlowStartedUseCase> membersInjector;

    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

    private final Provider<Scheduler> subscriberSchedulerProvider;

    private final Provider<Scheduler> observerSchedulerProvider;

    private final Provider<W3DailyDripManager> dailyDripManagerProvider;

    public OnDailyDripFlowStartedUseCase_Factory(MembersInjector<OnDailyDripFlowStartedUseCase> membersInjector,
                                                 Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                 Provider<Scheduler> subscriberSchedulerProvider,
                                                 Provider<Scheduler> observerSchedulerProvider,
                                                 Provider<W3DailyDripManager> dailyDripManagerProvider)
    {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and fails later with a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
        assert dailyDripManagerProvider != null;
        this.dailyDripManagerProvider = dailyDripManagerProvider;
    }

    @Override
    public final OnDailyDripFlowStartedUseCase get()
    {
        // Argument order must match the use case constructor: leak monitor, subscriber scheduler,
        // observer scheduler, manager. The two scheduler providers share the type Scheduler, so
        // swapping them would still compile but would reverse the threading. A new use case object
        // is built on every call.
        return MembersInjectors.injectMembers(membersInjector, new OnDailyDripFlowStartedUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), dailyDripManagerProvider.get()));
    }

    /**
     * Static entry point that only forwards to the constructor, so it applies the same assertion
     * checks on the five arguments.
     */
    public static Factory<OnDailyDripFlowStartedUseCase> create(MembersInjector<OnDailyDripFlowStartedUseCase> membersInjector,
                                                                Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                                Provider<Scheduler> subscriberSchedulerProvider,
                                                                Provider<Scheduler> observerSchedulerProvider,
                                                                Provider<W3DailyDripManager> dailyDripManagerProvider)
    {
        return new OnDailyDripFlowStartedUseCase_Factory(membersInjector, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, dailyDripManagerProvider);
    }
}
