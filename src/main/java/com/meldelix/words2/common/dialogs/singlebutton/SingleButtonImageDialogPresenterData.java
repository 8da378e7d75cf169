/*
 * Describes the content of a single-button image dialog: an image URL, a fallback image resource,
 * a title, text, a button label and a cancellability flag. builder() returns a generated builder
 * preset to cancellable, so callers set isCancellable only to block dismissal.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.SingleButtonImageDialogPresenterDataBuilder;

public abstract class SingleButtonImageDialogPresenterData extends BaseDialogPresenterData {
    public abstract String fullImageUrl();
    public abstract Integer fallbackImageResourceId();
    public abstract UIString dialogTitle();
    public abstract UIString dialogText();
    public abstract UIString dialogButtonText();

    public abstract boolean isCancellable();

    public static SingleButtonImageDialogPresenterData$Builder builder() {
        return new SingleButtonImageDialogPresenterDataBuilder()
               .isCancellable(true);
    }
}
