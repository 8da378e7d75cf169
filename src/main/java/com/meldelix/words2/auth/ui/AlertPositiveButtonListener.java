package com.meldelix.words2.auth.ui;

import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

/**
 * The positive button of an auth error dialog: runs onClicked with the dialog, then closes it.
 */
public abstract class AlertPositiveButtonListener extends ConfirmationDialogBuilder.DialogClickListener {

    public abstract void onClicked(Dialog dialog);

    @Override
    public void onClick(View view) {
        Dialog dialog = getDialog();
        onClicked(dialog);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
