/*
 * Carries a mini store navigator and its navigation data into a dialog result callback, so the
 * navigator can act on the dialog's Boolean outcome later.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreDialogNavigator;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

/**
 * Callback made by lambdaFactory$: the mini store reports whether the user went on.
 */
public final class MiniStoreDialogCallbacks implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    private final MiniStoreDialogNavigator navigator;
    private final MiniStoreDialogNavigationData data;

    private MiniStoreDialogCallbacks(MiniStoreDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        this.navigator = navigator;
        this.data = data;
    }

    /**
     * Each call makes a new callback bound to the given navigator and data; the constructor is
     * private, so this is the only way to make one.
     */
    public static DialogMvpPresenter.DialogResultCallback<Boolean> lambdaFactory$(MiniStoreDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        return new MiniStoreDialogCallbacks(navigator, data);
    }

    @Override
    public void onComplete(Boolean result) {
        // Forwards the result unchanged, as a Boolean that may be null, to the navigator's static
        // handler together with the saved data.
        MiniStoreDialogNavigator.onMiniStoreResult(navigator, data, result);
    }
}
