/*
 * A Runnable that captures a GameCenter and a Move and, when run, hands both unchanged to
 * GameCenter._lambda$submitOfflineMove$7. lambdaFactory$ builds a new instance on every call.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Move;

final /* synthetic */ class GameCenter$$Lambda$5 implements Runnable {
    private final GameCenter arg$1;
    private final Move arg$2;

    private GameCenter$$Lambda$5(GameCenter gameCenter, Move move) {
        this.arg$1 = gameCenter;
        this.arg$2 = move;
    }

    public static Runnable lambdaFactory$(GameCenter gameCenter, Move move) {
        return new GameCenter$$Lambda$5(gameCenter, move);
    }

    public final void run() {
        GameCenter._lambda$submitOfflineMove$7(this.arg$1, this.arg$2);
    }
}
