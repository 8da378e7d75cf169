/*
 * RxJava Action1 that forwards any Throwable it receives to ExceptionLogger.caughtException;
 * outside the class it is made only through lambdaFactory$, as the constructor is private.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import rx.functions.Action1;

/**
 * Error handler of a subscription: hands the error to the exception logger.
 */
public final class ExceptionLoggerAction2 implements Action1<Throwable> {
    private final ExceptionLogger exceptionLogger;

    private ExceptionLoggerAction2(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    public static Action1<Throwable> lambdaFactory$(ExceptionLogger exceptionLogger) {
        return new ExceptionLoggerAction2(exceptionLogger);
    }

    @Override
    public void call(Throwable throwable) {
        // This method rethrows nothing, so the error path ends with this logging call.
        exceptionLogger.caughtException(throwable);
    }
}
