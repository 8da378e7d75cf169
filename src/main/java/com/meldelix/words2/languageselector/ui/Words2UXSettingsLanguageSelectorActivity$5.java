/*
 * When the no-languages dialog is cancelled, for example with the back key, this clears
 * dialogShowing and finishes the activity without saving any language change.
 */
package com.meldelix.words2.languageselector.ui;

import android.content.DialogInterface;

final class Words2UXSettingsLanguageSelectorActivity$5 implements DialogInterface.OnCancelListener {
    final Words2UXSettingsLanguageSelectorActivity activity;

    Words2UXSettingsLanguageSelectorActivity$5(Words2UXSettingsLanguageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.dialogShowing = false;
        this.activity.finish();
    }
}
