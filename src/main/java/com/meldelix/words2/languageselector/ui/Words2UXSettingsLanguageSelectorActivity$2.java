/*
 * Handles the negative button of the no-languages dialog. It forwards the click to the optional
 * listener, closes the dialog, and clears the activity's dialogShowing flag so the dialog can be
 * shown again.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXSettingsLanguageSelectorActivity$2 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXSettingsLanguageSelectorActivity activity;
    final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;

    Words2UXSettingsLanguageSelectorActivity$2(Words2UXSettingsLanguageSelectorActivity activity,
            ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The listener may be null; the dialog is closed and the flag cleared either way.
        if (this.listener != null) {
            this.listener.onNegativeClicked();
        }
        this.getDialog().dismiss();
        this.activity.dialogShowing = false;
    }
}
