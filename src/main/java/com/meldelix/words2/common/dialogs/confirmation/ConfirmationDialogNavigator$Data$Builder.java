/*
 * A chainable abstract builder: each setter returns the builder so calls can be strung together,
 * and build() turns the values set into ConfirmationDialogNavigator$Data; a concrete subclass must
 * supply every method.
 */
package com.meldelix.words2.common.dialogs.confirmation;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.R;

/**
 * Builder of ConfirmationDialogNavigator$Data: set each property, then build.
 */
public abstract class ConfirmationDialogNavigator$Data$Builder {
    public abstract ConfirmationDialogNavigator$Data$Builder showCheckMark(boolean value);

    public abstract ConfirmationDialogNavigator$Data$Builder buttonText(String value);

    /**
     * The callback is a raw DialogResultCallback, so no result type is fixed for it here.
     */
    public abstract ConfirmationDialogNavigator$Data$Builder callback(DialogMvpPresenter.DialogResultCallback value);

    public abstract ConfirmationDialogNavigator$Data$Builder subtitle(String value);

    public abstract ConfirmationDialogNavigator$Data$Builder subtitleSize(int value);

    public abstract ConfirmationDialogNavigator$Data$Builder title(String value);

    public abstract ConfirmationDialogNavigator$Data$Builder autoDismissMilliseconds(int value);

    public abstract ConfirmationDialogNavigator$Data build();
}
