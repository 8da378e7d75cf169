/*
 * Emits, once per subscription, whether the contacts manager reports the player as opted in to
 * matching friends from the address book.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Reads whether the player opted in to finding friends from the address book.
 */
public class GetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Void> {

    private W2ContactsManager contactsManager;

    /**
     * The leak monitor and both schedulers pass straight to the base UseCase.
     */
    @Inject
    public GetFindFriendsFromContactNotifUseCase(W2ContactsManager contactsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.contactsManager = contactsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // The opt-in state is read when subscribed, not when the use case is built, so each
        // execution sees the current value.
        return Observable.defer(() -> Observable.just(contactsManager.isUserOptedIn()));
    }
}
