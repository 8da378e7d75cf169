/*
 * Maps an end-of-game zoom message to the coin balance it carries by delegating to
 * EndOfGameZoomListener. It holds no state, so every lambdaFactory$ call returns the same single
 * instance.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.words2.economy.EndOfGameZoomListener;

import rx.functions.Func1;

/**
 * Reads the coin balance an end-of-game zoom message carries.
 */
public final class CoinBalanceMapper implements Func1<ZoomMessage, Integer> {
    private static final CoinBalanceMapper INSTANCE = new CoinBalanceMapper();

    private CoinBalanceMapper() {
    }

    public static Func1<ZoomMessage, Integer> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Integer call(ZoomMessage zoomMessage) {
        return EndOfGameZoomListener.extractCoinBalance(zoomMessage);
    }
}
