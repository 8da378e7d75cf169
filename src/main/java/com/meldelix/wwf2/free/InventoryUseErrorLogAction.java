/*
 * Adapts ExceptionLogger.caughtException to an RxJava Action1, so an error callback hands its
 * Throwable straight to the logger bound by lambdaFactory$.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import rx.functions.Action1;

/**
 * Action1 made by lambdaFactory$: logs the error of a replayed inventory use.
 */
public final class InventoryUseErrorLogAction implements Action1<Throwable> {
    private final ExceptionLogger exceptionLogger;

    private InventoryUseErrorLogAction(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    public static Action1<Throwable> lambdaFactory$(ExceptionLogger exceptionLogger) {
        return new InventoryUseErrorLogAction(exceptionLogger);
    }

    @Override
    public void call(Throwable throwable) {
        // A new instance per lambdaFactory$ call; it keeps no state beyond the logger.
        exceptionLogger.caughtException(throwable);
    }
}
