/*
 * An abstract builder whose setters each return the builder for chaining; build() yields the
 * presenter data, and a concrete subclass must supply all the methods.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * Builder of SingleButtonImageDialogPresenterData: set each property, then build.
 */
public abstract class SingleButtonImageDialogPresenterData$Builder {
    public abstract SingleButtonImageDialogPresenterData$Builder fullImageUrl(String value);

    /**
     * A boxed Integer, so null can be passed here, unlike the primitive boolean of isCancellable.
     */
    public abstract SingleButtonImageDialogPresenterData$Builder fallbackImageResourceId(Integer value);

    public abstract SingleButtonImageDialogPresenterData$Builder dialogTitle(UIString value);

    public abstract SingleButtonImageDialogPresenterData$Builder dialogText(UIString value);

    public abstract SingleButtonImageDialogPresenterData$Builder dialogButtonText(UIString value);

    public abstract SingleButtonImageDialogPresenterData$Builder isCancellable(boolean value);

    public abstract SingleButtonImageDialogPresenterData build();
}
