/*
 * Use case for a user's avatar badge image as a String; its stream is deferred and completes with
 * no items for any user id.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAvatarBadgeImageForUserUseCase extends UseCase<String, Long>
{
    private BadgeRepository badgeRepository;

    @Inject
    public GetAvatarBadgeImageForUserUseCase(BadgeRepository badgeRepository,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeRepository = badgeRepository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Long userId)
    {
        // defer creates the empty stream only at subscription; subscribers get onCompleted and no
        // onNext, so code waiting on a value never receives one.
        return Observable.defer(() -> emptyObservable());
    }

    private static Observable emptyObservable()
    {
        return Observable.empty();
    }
}
