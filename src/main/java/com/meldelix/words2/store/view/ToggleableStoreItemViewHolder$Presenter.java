package com.meldelix.words2.store.view;

import rx.Observable;

/**
 * A store item whose button switches an owned item on or off instead of buying it.
 */
public interface ToggleableStoreItemViewHolder$Presenter extends StoreItemViewHolder.Presenter {
    Observable<Boolean> shouldShowItemActive();

    int getButtonTextColorResId();

    int getButtonTextResId();

    int getButtonBackgroundResId();
}
