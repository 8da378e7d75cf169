/*
 * Wraps the user center's id lookup in an RxJava use case so callers get it asynchronously on the
 * injected schedulers.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the signed-in user's id once, or fails with UserNotFoundException when nobody is signed in.
 * Takes no input.
 */
public class GetCurrentUserIdUseCase extends UseCase<Long, Void> {
    private final Words2UserCenter userCenter;

    @Inject
    public GetCurrentUserIdUseCase(Words2UserCenter userCenter, MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscribeOn,
                                   @Named("scheduler_observer") Scheduler observeOn) {
        // The two named schedulers are handed to the base class, which decides where the work runs
        // and where results arrive.
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void input) {
        // fromCallable defers the lookup until subscription, so each subscriber reads the id anew,
        // and any exception from getUserId reaches that subscriber as onError instead of being
        // thrown here.
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return userCenter.getUserId();
            }
        });
    }
}
