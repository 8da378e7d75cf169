/*
 * A retryWhen handler that waits longer before each retry, doubling the delay every time, up to
 * maxRetries attempts. The retry count lives in the instance and is never reset, so every error
 * routed through one instance uses up the same budget.
 */
package com.meldelix.wfframework.network.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryExponentialBackoff extends RetryPolicy {

    private final int maxRetries;
    private final int delayMillis;
    private int retryCount;

    public RetryExponentialBackoff(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    public RetryExponentialBackoff(int maxRetries, int delayMillis, Func1<Throwable, Boolean> shouldRetry) {
        super(shouldRetry);
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    /**
     * Three retries, starting at one second, so waits of 1000, 2000 and 4000 ms. Errors are always
     * retried because the base class's default predicate is used.
     */
    public RetryExponentialBackoff() {
        this(3, 1000);
    }

    /**
     * With 3 and 1000, the first error makes retryCount 1 and the wait 1000 ms, then 2000 ms and
     * 4000 ms. The fourth error gives count 4, and the error is re-emitted. Because of
     * short-circuiting, shouldRetry is not consulted once the limit is passed.
     */
    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        // Delay doubles with each retry; gives up with the error once retries run out or the error isn't retryable.
        return attempts.flatMap(error -> ++retryCount <= maxRetries && shouldRetry.call(error).booleanValue()
                ? Observable.timer((long) (delayMillis * Math.pow(2.0, retryCount - 1)), TimeUnit.MILLISECONDS)
                : Observable.error(error));
    }
}
