/*
 * A LoadingDialogPresenterData with no properties, so its equality, hash and text depend on
 * nothing but its type.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.words2.common.dialogs.loading.*;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenterData;

/**
 * Value implementation of LoadingDialogPresenterData: holds the properties given at construction.
 */
public final class LoadingDialogPresenterDataImpl extends LoadingDialogPresenterData {

    public LoadingDialogPresenterDataImpl() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Any LoadingDialogPresenterData counts as equal, since there are no properties to
        // compare; anything else, null included, is not.
        if (!(o instanceof LoadingDialogPresenterData)) return false;
        LoadingDialogPresenterData that = (LoadingDialogPresenterData) o;
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 1, which keeps hashCode consistent with equals.
        int h = 1;
        return h;
    }

    @Override
    public String toString() {
        return "LoadingDialogPresenterData{"
                + "}";
    }
}
