/*
 * An abstract builder for the two-button dialog's data; setters return the builder for chaining
 * and build() yields the data.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.content.DialogInterface;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import java.lang.ref.WeakReference;

/**
 * Builder of TwoButtonDialogNavigator$Data: set each property, then build.
 */
public abstract class TwoButtonDialogNavigator$Data$Builder {
    /**
     * A boxed Integer, so null can be passed for the theme.
     */
    public abstract TwoButtonDialogNavigator$Data$Builder theme(Integer value);

    public abstract TwoButtonDialogNavigator$Data$Builder stackButtonsVertically(boolean value);

    public abstract TwoButtonDialogNavigator$Data$Builder title(String value);

    public abstract TwoButtonDialogNavigator$Data$Builder subtitle(CharSequence value);

    public abstract TwoButtonDialogNavigator$Data$Builder positiveTitle(CharSequence value);

    public abstract TwoButtonDialogNavigator$Data$Builder negativeTitle(String value);

    /**
     * Held through a WeakReference, so the data does not keep the listener alive; once the
     * listener is collected, get() returns null.
     */
    public abstract TwoButtonDialogNavigator$Data$Builder onCancelListener(WeakReference<DialogInterface.OnCancelListener> value);

    /**
     * Also held weakly, so the caller must keep the callback reachable elsewhere.
     */
    public abstract TwoButtonDialogNavigator$Data$Builder callback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> value);

    public abstract TwoButtonDialogNavigator$Data build();
}
