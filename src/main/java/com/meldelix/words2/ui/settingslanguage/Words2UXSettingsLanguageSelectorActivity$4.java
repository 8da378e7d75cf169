/*
 * Handles the no-languages dialog's positive button, closing the dialog and clearing dialogShowing
 * before it notifies the shared listener.
 */
package com.meldelix.words2.ui.settingslanguage;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

    final class Words2UXSettingsLanguageSelectorActivity$4 extends ConfirmationDialogBuilder.DialogClickListener {
        Words2UXSettingsLanguageSelectorActivity$4(Words2UXSettingsLanguageSelectorActivity activity, ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener) {
            super();
            this.activity = activity;
            listener = onClickListener;
        }

        @Override
        public void onClick(View view) {
            // Cleanup runs before the listener here. The activity's listener finishes the activity
            // on a positive click, so the dialog is already dismissed when that happens.
            activity.dialogShowing = false;
            getDialog().dismiss();

            if (listener != null) {
                listener.onPositiveClicked();
            }
        }

        final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;
        final Words2UXSettingsLanguageSelectorActivity activity;
    }
