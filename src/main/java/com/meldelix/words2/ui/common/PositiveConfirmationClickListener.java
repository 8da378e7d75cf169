/*
 * Positive-button handler for the five-argument showConfirmationDialog, mirroring
 * NegativeDialogClickListener. The optional listener hears the click before the dialog is
 * dismissed; then the one-dialog slot is freed and the activity receives the dialog id, the
 * parameter and a language code.
 */
package com.meldelix.words2.ui.common;

import android.view.View;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class PositiveConfirmationClickListener extends ConfirmationDialogBuilder.DialogClickListener {

    final Words2UXBaseActivity activity;

    final int dialogId;

    final long dialogParam;

    final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;

    PositiveConfirmationClickListener(Words2UXBaseActivity activity, ConfirmationDialogBuilder.FragmentDialogOnClickListener listener, int dialogId, long dialogParam) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.dialogId = dialogId;
        this.dialogParam = dialogParam;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onPositiveClicked();
        }
        getDialog().dismiss();
        // Reset member variable
        activity.mCustomDialogBeingShown = null;
        // The language passed is always the English game language code, regardless of the dialog's
        // content.
        activity.onCustomDialogPositiveButtonClicked(this.dialogId, this.dialogParam, Game.GameLanguage.ENGLISH.toLanguageCode());
    }
}
