/*
 * An Action1 that GameCenter$12.onError passes as the error consumer of its delayed-retry
 * subscription. It casts each error to Throwable and forwards it to the captured ExceptionLogger's
 * caughtException.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import rx.functions.Action1;

final /* synthetic */ class GameCenter$12$$Lambda$3 implements Action1 {
    private final ExceptionLogger exceptionLogger;

    private GameCenter$12$$Lambda$3(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    public static Action1 lambdaFactory$(ExceptionLogger exceptionLogger) {
        return new GameCenter$12$$Lambda$3(exceptionLogger);
    }

    public final void call(Object error) {
        this.exceptionLogger.caughtException((Throwable) error);
    }
}
