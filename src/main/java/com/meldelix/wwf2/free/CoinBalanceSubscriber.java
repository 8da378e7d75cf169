/*
 * Passes each coin balance from the end-of-game stream to EndOfGameZoomListener.applyCoinBalance,
 * together with the listener captured at creation. Each lambdaFactory$ call creates a new instance
 * bound to the listener it was given.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.EndOfGameZoomListener;

import rx.functions.Action1;

/**
 * Applies each coin balance from an end-of-game message to the listener's inventory.
 */
public final class CoinBalanceSubscriber implements Action1<Integer> {
    private final EndOfGameZoomListener listener;

    private CoinBalanceSubscriber(EndOfGameZoomListener listener) {
        this.listener = listener;
    }

    public static Action1<Integer> lambdaFactory$(EndOfGameZoomListener listener) {
        return new CoinBalanceSubscriber(listener);
    }

    @Override
    public void call(Integer coinBalance) {
        EndOfGameZoomListener.applyCoinBalance(listener, coinBalance);
    }
}
