/*
 * Negative handler of the three-argument showConfirmationDialog. It only dismisses the dialog and
 * frees the activity's single-dialog slot, and reports nothing to the activity.
 */
package com.meldelix.words2.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXBaseActivity$6 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXBaseActivity activity;

    Words2UXBaseActivity$6(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        getDialog().dismiss();
        activity.confirmationDialog = null;
    }
}
