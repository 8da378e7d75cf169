/*
 * A Runnable that captures a GameCenter and an AppModelCallback and, when run, passes both
 * unchanged to GameCenter._lambda$null$1. The constructor is private, so instances come only from
 * lambdaFactory$, which builds a new one on each call.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;

final /* synthetic */ class GameCenter$$Lambda$8 implements Runnable {
    private final GameCenter arg$1;
    private final AppModelCallback arg$2;

    private GameCenter$$Lambda$8(GameCenter gameCenter, AppModelCallback appModelCallback) {
        this.arg$1 = gameCenter;
        this.arg$2 = appModelCallback;
    }

    public static Runnable lambdaFactory$(GameCenter gameCenter, AppModelCallback appModelCallback) {
        return new GameCenter$$Lambda$8(gameCenter, appModelCallback);
    }

    public final void run() {
        GameCenter._lambda$null$1(this.arg$1, this.arg$2);
    }
}
