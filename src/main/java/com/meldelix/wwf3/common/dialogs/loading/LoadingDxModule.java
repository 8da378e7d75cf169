/*
 * Holds the dialog view that LoadingDxModule_ProvideViewFactory returns as the provided view.
 */
package com.meldelix.wwf3.common.dialogs.loading;

@dagger.Module
public class LoadingDxModule {

    LoadingDialogView view;

    LoadingDxModule(LoadingDialogView view) {
        this.view = view;
    }
}
