/*
 * Sets the user's opt-in for finding friends from contacts through the contacts manager, then
 * emits true. The leak monitor and named schedulers go to the UseCase base class, and the enabled
 * flag is this use case's input.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Boolean> {

    private W2ContactsManager contactsManager;

    @Inject
    public SetFindFriendsFromContactNotifUseCase(W2ContactsManager contactsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.contactsManager = contactsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {

        return Observable.defer(() -> {
            // Both callback methods have empty bodies, so neither a successful update nor a
            // failure reaches the subscriber.
            contactsManager.setUserOptedIn(enabled, new W2ContactsManager.OnContactsUpdated() {
                @Override
                public void onContactsUpdated(boolean userOptedIn) {

                }

                @Override
                public void onContactsUpdateFailed() {

                }
            });
            // true is emitted once setUserOptedIn returns, without waiting for either callback to
            // run.
            return Observable.just(true);
        });
    }

}
