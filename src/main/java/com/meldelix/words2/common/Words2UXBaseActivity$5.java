package com.meldelix.words2.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameLanguage;

/**
 * Positive handler of the five-argument showConfirmationDialog. The activity hook always receives
 * the English language code, whatever the dialog was about. dismiss() does not fire the dialog's
 * cancel listener.
 */
final class Words2UXBaseActivity$5 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXBaseActivity activity;

    final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;
    final int requestCode;
    final long requestId;

    Words2UXBaseActivity$5(Words2UXBaseActivity activity,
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
            listener.onPositiveClicked();
        }
        getDialog().dismiss();
        activity.confirmationDialog = null;
        activity.onCustomDialogPositiveButtonClicked(requestCode, requestId,
                GameLanguage.ENGLISH.toLanguageCode());
    }
}
