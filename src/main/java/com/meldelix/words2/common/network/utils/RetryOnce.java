package com.meldelix.words2.common.network.utils;

import rx.Observable;

/**
 * Retries once, at once, when the filter lets the error through; the second error propagates.
 * The count lives in the instance, so create one per subscription.
 */
public class RetryOnce extends RetryPolicy {

    private int retryCount;

    public RetryOnce() {
        super();
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(error -> ++retryCount <= 1 && retryFilter.call(error).booleanValue()
                ? Observable.just(retryCount)
                : Observable.<Integer>error(error));
    }
}
