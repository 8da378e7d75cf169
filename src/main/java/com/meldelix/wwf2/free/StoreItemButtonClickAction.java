/*
 * Stateless Action1 that forwards each presenter a stream emits to that presenter's onButtonPress,
 * with lambdaFactory$ handing out one shared instance.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.view.StoreItemViewHolder;

import rx.functions.Action1;

/**
 * Lambda class of the store item button stream: presses the item's button.
 */
public final class StoreItemButtonClickAction implements Action1<StoreItemViewHolder.Presenter> {
    /**
     * Holds no state, so one instance serves every subscriber.
     */
    private static final StoreItemButtonClickAction INSTANCE = new StoreItemButtonClickAction();

    private StoreItemButtonClickAction() {
    }

    public static Action1<StoreItemViewHolder.Presenter> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void call(StoreItemViewHolder.Presenter presenter) {
        presenter.onButtonPress();
    }
}
