/*
 * Positive-button handler for the three-argument showConfirmationDialog variant. It dismisses the
 * dialog, frees the activity's one-dialog slot and reports the click to the activity with the
 * stored dialog id and parameter.
 */
package com.meldelix.words2.ui.common;

import android.view.View;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class CustomDialogPositiveClickListener extends ConfirmationDialogBuilder.DialogClickListener {

    final Words2UXBaseActivity activity;
    final int dialogId;
    final long dialogParam;

    CustomDialogPositiveClickListener(Words2UXBaseActivity activity, int dialogId, long dialogParam) {
        super();
        this.activity = activity;
        this.dialogId = dialogId;
        this.dialogParam = dialogParam;
    }

    @Override
    public void onClick(View v) {
        getDialog().dismiss();
        // Reset member variable
        activity.mCustomDialogBeingShown = null;
        // The language argument is always the English game language code, whatever the dialog
        // showed.
        activity.onCustomDialogPositiveButtonClicked(this.dialogId, this.dialogParam, Game.GameLanguage.ENGLISH.toLanguageCode());
    }
}
