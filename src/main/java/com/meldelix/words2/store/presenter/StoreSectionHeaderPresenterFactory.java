/*
 * Stateless and injectable: each create call returns a new StoreSectionHeaderPresenter holding the
 * given string resource id, and no two share state.
 */
package com.meldelix.words2.store.presenter;

import android.support.annotation.StringRes;

import javax.inject.Inject;

/**
 * Makes store section header presenters.
 */
public class StoreSectionHeaderPresenterFactory {

    @Inject
    public StoreSectionHeaderPresenterFactory() {
    }

    public StoreSectionHeaderPresenter create(@StringRes int displayStringResId) {
        return new StoreSectionHeaderPresenter(displayStringResId);
    }
}
