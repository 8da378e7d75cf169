/*
 * An Action1 that GameCenter$13.onError passes as the error consumer of its delayed-retry
 * subscription. It casts each error to Throwable and forwards it to the captured ExceptionLogger's
 * caughtException.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import rx.functions.Action1;

final /* synthetic */ class GameCenter$13$$Lambda$2 implements Action1 {
    private final ExceptionLogger exceptionLogger;

    private GameCenter$13$$Lambda$2(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    public static Action1 lambdaFactory$(ExceptionLogger exceptionLogger) {
        return new GameCenter$13$$Lambda$2(exceptionLogger);
    }

    public final void call(Object error) {
        this.exceptionLogger.caughtException((Throwable) error);
    }
}
