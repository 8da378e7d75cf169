/*
 * Binds a toggleable store presenter to a W3 store row. After the base class binds, it removes the
 * currency text's drawables, shows the presenter's button text, and subscribes to the presenter's
 * active-state stream. Each emission restyles the checkbox, the button background, and the text
 * and its colour. The subscription is kept so that onRecycled can end it.
 */
package com.meldelix.wwf3.ui.store;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.store.view.ToggleableStoreItemViewHolder$Presenter;

import rx.Subscription;

/**
 * Store item the user switches on and off: the button shows the toggle text instead of a price,
 * and the checkbox marks the active item.
 */
public class W3ToggleableStoreItemViewHolder extends W3StoreItemViewHolder<ToggleableStoreItemViewHolder$Presenter> {
    /**
     * Holds the subscription from the latest bind and is null until the first bind, which is why
     * onRecycled checks before unsubscribing.
     */
    private Subscription mSubscription;

    public W3ToggleableStoreItemViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindPresenterData(ToggleableStoreItemViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        // Passing 0 for all four sides removes any compound drawable, so no currency icon sits
        // beside the toggle text.
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Set once here so the button has text before the stream emits; the subscriber reads the
        // resource again on every emission.
        mCurrencyText.setText(presenter.getButtonTextResId());
        mSubscription = presenter.shouldShowItemActive().subscribe(active -> {
            mActiveCheckbox.setVisibility(active ? View.VISIBLE : View.GONE);
            mButton.setBackgroundResource(presenter.getButtonBackgroundResId());
            mCurrencyText.setText(presenter.getButtonTextResId());
            // getColor turns the colour resource ID into a colour value, which is what
            // setTextColor takes.
            mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), presenter.getButtonTextColorResId()));
        });
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Null when onRecycled runs on a holder that was never bound.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
