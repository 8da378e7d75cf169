/*
 * Turns a cancel of the item info dialog into a call on the info navigator, passing the navigation
 * data the listener was made with.
 */
package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator;

/**
 * Callback made by lambdaFactory$: cancelling the item info dialog goes back to the mini store.
 */
public final class MiniStoreInfoCancelCallbacks implements DialogInterface.OnCancelListener {
    private final MiniStoreInfoDialogNavigator navigator;
    private final MiniStoreDialogNavigationData data;

    private MiniStoreInfoCancelCallbacks(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        this.navigator = navigator;
        this.data = data;
    }

    /**
     * Builds a new listener on each call; the navigator and data stay fixed for its life.
     */
    public static DialogInterface.OnCancelListener lambdaFactory$(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        return new MiniStoreInfoCancelCallbacks(navigator, data);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The DialogInterface passed in is not forwarded; only the navigator and the saved data
        // reach executeFromCancel.
        MiniStoreInfoDialogNavigator.executeFromCancel(navigator, data);
    }
}
