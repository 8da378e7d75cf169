package com.meldelix.words2.common.dialogs.singlebutton;

import dagger.Subcomponent;

/**
 * The child graph of the single-button image dialog.
 */
@Subcomponent(modules = {SingleButtonImageDialogDxModule.class})
public interface SingleButtonImageDialogDxComponent {
    void inject(SingleButtonImageDialogView view);
}
