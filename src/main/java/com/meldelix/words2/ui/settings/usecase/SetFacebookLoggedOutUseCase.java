/*
 * Logs the user out of Facebook through the Facebook manager, passing the application and the
 * caller's auth listener, and emits true. The listener is this use case's input; the application
 * and manager are injected, and the leak monitor and schedulers go to the UseCase base class.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthListener;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFacebookLoggedOutUseCase extends UseCase<Boolean, FacebookAuthListener> {

    Words2Application application;
    private FacebookManager facebookManager;

    @Inject
    public SetFacebookLoggedOutUseCase(Words2Application application, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, FacebookManager facebookManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.application = application;
        this.facebookManager = facebookManager;
    }


    @Override
    public Observable<Boolean> buildUseCaseObservable(FacebookAuthListener authListener) {

        return Observable.defer(() -> {
            // The listener is cast to FacebookListener, so one that does not implement it throws
            // ClassCastException here, which defer delivers to the subscriber as onError.
            facebookManager.logout(application, (FacebookListener) authListener);
            // true is emitted as soon as logout returns and does not reflect how the logout turned
            // out.
            return Observable.just(true);
        });
    }

}
