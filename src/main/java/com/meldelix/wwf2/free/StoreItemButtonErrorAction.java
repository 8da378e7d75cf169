package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ui.store.W3StoreItemViewHolder;

import rx.functions.Action1;

/**
 * Lambda class of the store item button stream: hands errors to W3StoreItemViewHolder.
 */
public final class StoreItemButtonErrorAction implements Action1<Throwable> {
    private static final StoreItemButtonErrorAction INSTANCE = new StoreItemButtonErrorAction();

    private StoreItemButtonErrorAction() {
    }

    public static Action1<Throwable> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        W3StoreItemViewHolder.onButtonPublishError(e);
    }
}
