/*
 * Turns the item info dialog's result into a call on the info navigator's primary button path,
 * passing the navigation data the callback was made with.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

/**
 * Callback made by lambdaFactory$: the item info dialog's button goes back to the mini store.
 */
public final class MiniStoreInfoPrimaryCallbacks implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    private final MiniStoreInfoDialogNavigator navigator;
    private final MiniStoreDialogNavigationData data;

    private MiniStoreInfoPrimaryCallbacks(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        this.navigator = navigator;
        this.data = data;
    }

    /**
     * Builds a new callback on each call; the navigator and data stay fixed for its life.
     */
    public static DialogMvpPresenter.DialogResultCallback<Boolean> lambdaFactory$(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        return new MiniStoreInfoPrimaryCallbacks(navigator, data);
    }

    @Override
    public void onComplete(Boolean result) {
        // Runs whatever the Boolean result is, including null, since only the navigator and the
        // saved data are passed on.
        MiniStoreInfoDialogNavigator.executeFromPrimaryButton(navigator, data);
    }
}
