package com.meldelix.words2.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

/**
 * Negative button handler: notifies the listener, dismisses the dialog
 * and reports the negative click to the activity.
 */
public final class Words2UXBaseActivity$1 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXBaseActivity activity;

    final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;
    final int requestCode;
    final long requestId;

    Words2UXBaseActivity$1(
            Words2UXBaseActivity activity,
            ConfirmationDialogBuilder.FragmentDialogOnClickListener listener,
            int requestCode, long requestId) {
        this.activity = activity;
        this.listener = listener;
        this.requestCode = requestCode;
        this.requestId = requestId;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onNegativeClicked();
        }
        getDialog().dismiss();
        // Frees the single-dialog slot so the next dialog can show.
        activity.confirmationDialog = null;
        activity.onCustomDialogNegativeButtonClicked(requestCode, requestId);
    }
}
