/*
 * A Runnable that captures a GameCenter, an AppModelCallback and a long id when it is created.
 * When run, it passes all three unchanged to GameCenter._lambda$null$0. The constructor is
 * private, so instances come only from lambdaFactory$, which builds a new one on each call.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;

final /* synthetic */ class GameCenter$$Lambda$7 implements Runnable {
    private final GameCenter arg$1;
    private final AppModelCallback arg$2;
    private final long arg$3;

    private GameCenter$$Lambda$7(GameCenter gameCenter, AppModelCallback appModelCallback, long id) {
        this.arg$1 = gameCenter;
        this.arg$2 = appModelCallback;
        this.arg$3 = id;
    }

    public static Runnable lambdaFactory$(GameCenter gameCenter, AppModelCallback appModelCallback, long id) {
        return new GameCenter$$Lambda$7(gameCenter, appModelCallback, id);
    }

    public final void run() {
        GameCenter._lambda$null$0(this.arg$1, this.arg$2, this.arg$3);
    }
}
