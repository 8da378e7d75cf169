/*
 * Supplies the loading dialog's presenter data, with create() returning a new
 * LoadingDialogPresenterDataImpl behind this abstract type.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.LoadingDialogPresenterDataImpl;

public abstract class LoadingDialogPresenterData extends BaseDialogPresenterData {
    public static LoadingDialogPresenterData create() {
        return new LoadingDialogPresenterDataImpl();
    }
}
