/*
 * Marks the economy repository so that packages are fetched fresh, announces this on the event
 * bus, and exposes both as a use case that emits true. Observable.defer holds back both side
 * effects until someone subscribes, so building the observable alone changes nothing. Each
 * subscription sets the flag and dispatches the event again.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ForceGetPackagesUseCase extends UseCase<Boolean, Void> {
    private EconomyRepository economyRepository;
    private EventBus eventBus;

    @Inject
    public ForceGetPackagesUseCase(EconomyRepository economyRepository,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   EventBus eventBus,
                                   @Named("scheduler_subscriber") Scheduler subsriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, subsriberScheduler, observerScheduler);
        this.economyRepository = economyRepository;
        this.eventBus = eventBus;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void param)
    {
        return Observable.defer(this::forceGetPackages);
    }

    private Observable forceGetPackages()
    {
        // The flag is set before the event goes out, so it is already in place when
        // FORCE_GET_PACKAGES is dispatched.
        this.economyRepository.setForceGetPackages(true);
        this.eventBus.dispatchEvent(new Event(Event.Type.FORCE_GET_PACKAGES));
        return Observable.just(true);
    }
}
