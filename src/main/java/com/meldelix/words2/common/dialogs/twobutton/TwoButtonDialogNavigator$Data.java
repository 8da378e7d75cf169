/*
 * Holds the settings for a two-button dialog: the theme, whether the buttons stack vertically, the
 * texts, and weakly held cancel and result callbacks.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.content.DialogInterface;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.TwoButtonDialogNavigatorDataBuilderImpl;

import java.lang.ref.WeakReference;

public abstract class TwoButtonDialogNavigator$Data
{
    public static TwoButtonDialogNavigator$Data$Builder builder()
    {
        // Starts from defaults: the platform dialog theme, side-by-side buttons, and null for
        // every text and both references, so a caller only sets what differs.
        return new TwoButtonDialogNavigatorDataBuilderImpl().theme(android.R.style.Theme_Dialog)
        .stackButtonsVertically(false).title(null).subtitle(null).positiveTitle(null)
        .negativeTitle(null).callback((WeakReference) null).onCancelListener((WeakReference) null);
    }

    public abstract Integer theme();

    public abstract boolean stackButtonsVertically();

    public abstract String title();

    public abstract CharSequence subtitle();

    public abstract CharSequence positiveTitle();

    public abstract String negativeTitle();

    /**
     * Held weakly, so the listener can be garbage-collected if nothing else references it; readers
     * must check get() for null.
     */
    public abstract WeakReference<DialogInterface.OnCancelListener> onCancelListener();

    public abstract WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback();
}
