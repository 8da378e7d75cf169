package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;

public class SetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Boolean> {

    private DiscoverManager discoverManager;

    @Inject
    public SetPlaySomeoneNewNotifUseCase(DiscoverManager discoverManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.discoverManager = discoverManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {
        return Observable.defer(() -> {
            // The setting is stored inverted: enabled true is sent as opted-out false. A null
            // argument throws on unboxing and reaches the subscriber as onError. The save's own
            // result is emitted once the manager calls back: true when saved, false when it failed.
            return Observable.create(emitter -> discoverManager.setUserOptedOut(!enabled, new AppModelCallback<Boolean>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    emitter.onNext(false);
                    emitter.onCompleted();
                }

                @Override
                public void onComplete(Boolean aBoolean) {
                    emitter.onNext(true);
                    emitter.onCompleted();
                }
            }), Emitter.BackpressureMode.LATEST);
        });
    }

}
