/*
 * An RxJava Action1 error handler that holds one ExceptionLogger and reports each error it
 * receives to that logger's caughtException.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import rx.functions.Action1;

final /* synthetic */ class GameCenter$$Lambda$4 implements Action1 {
    private final ExceptionLogger exceptionLogger;

    private GameCenter$$Lambda$4(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    public static Action1 lambdaFactory$(ExceptionLogger exceptionLogger) {
        return new GameCenter$$Lambda$4(exceptionLogger);
    }

    /**
     * The argument is cast to Throwable, so any other argument type throws ClassCastException
     * before anything is logged.
     */
    public final void call(Object error) {
        this.exceptionLogger.caughtException((Throwable) error);
    }
}
