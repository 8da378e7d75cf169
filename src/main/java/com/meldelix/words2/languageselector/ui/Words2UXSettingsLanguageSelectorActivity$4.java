/*
 * Handles the positive button of the no-languages dialog. It clears the activity's dialogShowing
 * flag, closes the dialog, and then forwards the click to the optional listener.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXSettingsLanguageSelectorActivity$4 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXSettingsLanguageSelectorActivity activity;
    final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;

    Words2UXSettingsLanguageSelectorActivity$4(Words2UXSettingsLanguageSelectorActivity activity,
            ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the other two buttons, the flag is cleared and the dialog closed before the
        // listener runs, so a listener that asks for the dialog again is not blocked by
        // dialogShowing.
        this.activity.dialogShowing = false;
        this.getDialog().dismiss();
        if (this.listener != null) {
            this.listener.onPositiveClicked();
        }
    }
}
