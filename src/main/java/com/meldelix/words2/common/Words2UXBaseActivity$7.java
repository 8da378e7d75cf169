/*
 * Positive handler of the three-argument showConfirmationDialog. It dismisses the dialog and
 * clears the activity's dialog slot so another dialog can be shown. Then it calls the
 * three-argument positive hook with the stored request code and id and the English language code.
 */
package com.meldelix.words2.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameLanguage;

final class Words2UXBaseActivity$7 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXBaseActivity activity;

    final int requestCode;
    final long requestId;

    Words2UXBaseActivity$7(Words2UXBaseActivity activity, int requestCode, long requestId) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.requestId = requestId;
    }

    @Override
    public final void onClick(View view) {
        getDialog().dismiss();
        activity.confirmationDialog = null;
        activity.onCustomDialogPositiveButtonClicked(requestCode, requestId,
                GameLanguage.ENGLISH.toLanguageCode());
    }
}
