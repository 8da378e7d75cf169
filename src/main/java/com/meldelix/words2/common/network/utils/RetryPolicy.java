/*
 * Base for RxJava retry strategies whose Func1 shape matches what retryWhen takes, where the
 * stream of errors is mapped to a stream that drives resubscription; retryFilter lets subclasses
 * pick which errors count.
 */
package com.meldelix.words2.common.network.utils;

import rx.Observable;
import rx.functions.Func1;

public abstract class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>>
{
    protected Func1<Throwable, Boolean> retryFilter;

    RetryPolicy()
    {
        // By default every error is retried.
        this.retryFilter = e -> Boolean.TRUE;
    }

    RetryPolicy(Func1<Throwable, Boolean> retryFilter)
    {
        this.retryFilter = retryFilter;
    }
}
