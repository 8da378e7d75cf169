/*
 * Logs a failure of the end-of-game coin balance stream at error level with its stack trace. It
 * holds no state, so a single shared instance serves every caller.
 */
package com.meldelix.wwf2.free;

import android.util.Log;

import rx.functions.Action1;

/**
 * Logs an error from the end-of-game coin balance subscription.
 */
public final class CoinBalanceErrorLogger implements Action1<Throwable> {
    private static final CoinBalanceErrorLogger INSTANCE = new CoinBalanceErrorLogger();

    private CoinBalanceErrorLogger() {
    }

    public static Action1<Throwable> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("EndOfGameZoomListener", "Coin balance from zoom failed", throwable);
    }
}
