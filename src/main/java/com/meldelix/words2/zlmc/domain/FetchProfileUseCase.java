/*
 * Rx use case that turns a zid into one profile: the base UseCase gets the leak monitor and the
 * injected subscribe and observe schedulers, and this class only builds the stream by asking
 * ProfilesController for that zid's profile list.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * Retrieve profile data
 */
public class FetchProfileUseCase extends UseCase<Profile, String> {
    private ProfilesController profilesController;

    @Inject
    public FetchProfileUseCase(ProfilesController profilesController,
                               MemoryLeakMonitor memoryLeakMonitor,
                               @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                               @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.profilesController = profilesController;
    }

    @Override
    public Observable<Profile> buildUseCaseObservable(String zid) {
        return this.profilesController.fetchProfileObservable(zid).flatMap(new Func1<List<Profile>, Observable<Profile>>() {
            @Override
            public Observable<Profile> call(List<Profile> profiles) {
                // Only the first profile of each emitted list is passed on, so each list must hold
                // at least one entry; get(0) on an empty list throws and the stream ends in an
                // error.
                return Observable.just(profiles.get(0));
            }
        });
    }
}
