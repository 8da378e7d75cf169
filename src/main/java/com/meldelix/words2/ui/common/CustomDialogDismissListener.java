/*
 * Cancel handler for dialogs shown by the five-argument showConfirmationDialog. When a cancelable
 * dialog is canceled, for example with the back key, the cancel is treated as a negative answer:
 * the optional listener hears it first, then the activity gets the dialog's id and parameter.
 */
package com.meldelix.words2.ui.common;

import android.content.DialogInterface;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

/**
 * Attached in showConfirmationDialog; it releases the one-dialog slot when the dialog is canceled.
 */
final class CustomDialogDismissListener implements DialogInterface.OnCancelListener {

    final Words2UXBaseActivity activity;

    final int dialogId;

    final long dialogParam;

    final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;

    CustomDialogDismissListener(Words2UXBaseActivity activity, ConfirmationDialogBuilder.FragmentDialogOnClickListener listener, int dialogId, long dialogParam) {
        this.activity = activity;
        this.listener = listener;
        this.dialogId = dialogId;
        this.dialogParam = dialogParam;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // The slot is freed first, so the field never points at a canceled dialog while the
        // callbacks below run.
        activity.mCustomDialogBeingShown = null;
        if (listener != null) {
            listener.onNegativeClicked();
        }

        activity.onCustomDialogNegativeButtonClicked(this.dialogId, this.dialogParam);
    }

}
