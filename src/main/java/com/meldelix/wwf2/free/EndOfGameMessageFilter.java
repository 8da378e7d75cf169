/*
 * Wraps EndOfGameZoomListener.isEndOfGameMessage as an Rx Func1 predicate, so a message stream can
 * be filtered with it.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.words2.economy.EndOfGameZoomListener;

import rx.functions.Func1;

/**
 * Passes only end-of-game (win or lose) zoom messages.
 */
public final class EndOfGameMessageFilter implements Func1<ZoomMessage, Boolean> {
    /**
     * Holds no state, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final EndOfGameMessageFilter INSTANCE = new EndOfGameMessageFilter();

    private EndOfGameMessageFilter() {
    }

    public static Func1<ZoomMessage, Boolean> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Boolean call(ZoomMessage zoomMessage) {
        return EndOfGameZoomListener.isEndOfGameMessage(zoomMessage);
    }
}
