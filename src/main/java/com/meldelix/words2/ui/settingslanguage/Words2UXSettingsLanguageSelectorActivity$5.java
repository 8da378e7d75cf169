/*
 * Runs when the no-languages dialog is cancelled, for example with the back key. It clears
 * dialogShowing and finishes the selector activity, the same outcome as the positive button.
 */
package com.meldelix.words2.ui.settingslanguage;

import android.content.DialogInterface;

    final class Words2UXSettingsLanguageSelectorActivity$5 implements DialogInterface.OnCancelListener {
        Words2UXSettingsLanguageSelectorActivity$5(Words2UXSettingsLanguageSelectorActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onCancel(DialogInterface dialogInterface) {
            activity.dialogShowing = false;
            activity.finish();
        }

        final Words2UXSettingsLanguageSelectorActivity activity;
    }
