/*
 * Wraps PermissionsStorage in RxJava Observables built with fromCallable, so each read or write
 * runs only when subscribed, again on every subscription, and on whatever thread the subscriber
 * arranges. The setters emit the value they stored so callers can chain on it. Count and timestamp
 * are separate per-permission entries that nothing here keeps in step.
 */
package com.meldelix.words2.permissions.data;

import javax.inject.Inject;

import rx.Observable;

/**
 * Request history of permissions as observables. Each call reads or writes the storage when
 * subscribed to, and the setters emit the value written.
 */
public class PermissionsRepository {
    private final PermissionsStorage storage;

    @Inject
    public PermissionsRepository(PermissionsStorage storage) {
        this.storage = storage;
    }

    public Observable<Integer> getNumberOfRequestsForPermission(final String permission) {
        // Emits 0 for a permission never counted, since PermissionsStorage reads with that
        // default.
        return Observable.fromCallable(() -> storage.getNumberOfRequests(permission));
    }

    public Observable<Integer> setNumberOfRequestsForPermission(final String permission, final int numberOfRequests) {
        return Observable.fromCallable(() -> {
            storage.setNumberOfRequests(permission, numberOfRequests);
            return numberOfRequests;
        });
    }

    public Observable<Long> getLastRequestedTimestampForPermission(final String permission) {
        return Observable.fromCallable(() -> storage.getLastRequestedTimestamp(permission));
    }

    public Observable<Long> setLastRequestedTimestampForPermission(final String permission, final long timestampMillis) {
        return Observable.fromCallable(() -> {
            storage.setLastRequestedTimestamp(permission, timestampMillis);
            return timestampMillis;
        });
    }
}
