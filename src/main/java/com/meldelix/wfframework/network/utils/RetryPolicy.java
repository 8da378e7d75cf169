/*
 * Base for retry handlers shaped as Func1 for Observable.retryWhen, holding the predicate that
 * decides which errors may be retried.
 */
package com.meldelix.wfframework.network.utils;

import rx.Observable;
import rx.functions.Func1;

public abstract class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {

    protected Func1<Throwable, Boolean> shouldRetry;

    /**
     * Package-private, so only classes in this package can extend it. The default predicate
     * accepts every error.
     */
    RetryPolicy() {
        this.shouldRetry = throwable -> true;
    }

    RetryPolicy(Func1<Throwable, Boolean> shouldRetry) {
        this.shouldRetry = shouldRetry;
    }
}
