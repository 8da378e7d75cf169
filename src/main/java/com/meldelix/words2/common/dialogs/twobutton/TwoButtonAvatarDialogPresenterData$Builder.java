/*
 * An abstract builder for the two-button avatar dialog's data; each setter returns the builder so
 * calls chain, and build() yields the data.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf3.user.data.User;

/**
 * Builder of TwoButtonAvatarDialogPresenterData: set each property, then build.
 */
public abstract class TwoButtonAvatarDialogPresenterData$Builder {
    public abstract TwoButtonAvatarDialogPresenterData$Builder title(String value);

    public abstract TwoButtonAvatarDialogPresenterData$Builder subtitle(String value);

    public abstract TwoButtonAvatarDialogPresenterData$Builder positiveText(String value);

    public abstract TwoButtonAvatarDialogPresenterData$Builder negativeText(String value);

    /**
     * Takes the whole User object rather than separate fields of it.
     */
    public abstract TwoButtonAvatarDialogPresenterData$Builder user(User value);

    public abstract TwoButtonAvatarDialogPresenterData build();
}
