/*
 * Handles the no-languages dialog's neutral button by notifying the shared listener, dismissing
 * the dialog and clearing dialogShowing, so a later callback can open the prompt again.
 */
package com.meldelix.words2.ui.settingslanguage;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

    final class Words2UXSettingsLanguageSelectorActivity$3 extends ConfirmationDialogBuilder.DialogClickListener {

        Words2UXSettingsLanguageSelectorActivity$3(Words2UXSettingsLanguageSelectorActivity activity, ConfirmationDialogBuilder.FragmentDialogOnClickListener onclicklistener) {
            super();
            this.activity = activity;
            listener = onclicklistener;
        }

        @Override
        public void onClick(View view) {
            // A null listener is skipped, but the dialog is still dismissed and the flag reset.
            if (listener != null) {
                listener.onNeutralClicked();
            }
            getDialog().dismiss();
            activity.dialogShowing = false;
        }

        final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;
        final Words2UXSettingsLanguageSelectorActivity activity;
    }
