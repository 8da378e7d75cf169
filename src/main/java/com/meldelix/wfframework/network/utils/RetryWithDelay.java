/*
 * A retryWhen handler that waits the same fixed delay before each retry, up to maxRetries. Its
 * count is kept in the instance and never reset.
 */
package com.meldelix.wfframework.network.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay extends RetryPolicy {

    private final int maxRetries;
    private final int delayMillis;
    /**
     * Incremented on every error, even ones that end the retrying, and shared by everything that
     * uses this instance.
     */
    private int retryCount;

    /**
     * Uses the base default predicate, so every error is retryable until the count runs out.
     */
    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    public RetryWithDelay(int maxRetries, int delayMillis, Func1<Throwable, Boolean> shouldRetry) {
        super(shouldRetry);
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    /**
     * With 2 and 500, the first two errors each wait 500 ms, and the third is passed on as an
     * error.
     */
    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        // Fixed delay between retries; gives up with the error once retries run out or the error isn't retryable.
        return attempts.flatMap(error -> ++retryCount <= maxRetries && shouldRetry.call(error).booleanValue()
                ? Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                : Observable.error(error));
    }
}
