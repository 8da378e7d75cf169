/*
 * A stateless Action1 that casts its argument to Throwable and passes it to
 * GameCenter._lambda$submitOfflineSwapPlusPartialMove$8.
 */
package com.meldelix.wfframework.appmodel.game;

import rx.functions.Action1;

final /* synthetic */ class GameCenter$$Lambda$6 implements Action1 {
    /**
     * With nothing captured, every lambdaFactory$ call returns this one shared instance.
     */
    private static final GameCenter$$Lambda$6 instance = new GameCenter$$Lambda$6();

    private GameCenter$$Lambda$6() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public final void call(Object obj) {
        GameCenter._lambda$submitOfflineSwapPlusPartialMove$8((Throwable) obj);
    }
}
