/*
 * Presenter data for the loading dialog. It declares no fields of its own, and create() returns a
 * new generated value on each call.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.wwf2.free.AutoValue_LoadingDialogPresenterData;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

public abstract class LoadingDialogPresenterData extends BaseDialogPresenterData {
    public static LoadingDialogPresenterData create() {
        return new AutoValue_LoadingDialogPresenterData();
    }
}
