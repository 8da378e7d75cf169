package com.meldelix.wwf2.free;

import rx.functions.Action1;

/**
 * Action1 made by lambdaFactory$: takes an error and does nothing with it.
 */
public final class EmptyErrorHandler implements Action1<Throwable> {
    private static final EmptyErrorHandler instance = new EmptyErrorHandler();

    private EmptyErrorHandler() {
    }

    public static Action1<Throwable> lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
