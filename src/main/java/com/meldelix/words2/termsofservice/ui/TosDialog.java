/*
 * onTosShow builds the dialog data from three string resources, attaches the accept handler and
 * shows the result at once. Each call builds and shows a new dialog.
 */
package com.meldelix.words2.termsofservice.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

/**
 * The updated terms of service notice. It has a single accept button and cannot be dismissed
 * otherwise; accepting closes it and tells the listener.
 */
public class TosDialog {

    public void onTosShow(Context context, final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(context,
                context.getString(R.string.tos_dialog_title),
                null, 0, context.getString(R.string.tos_dialog_message),
                context.getString(R.string.tos_dialog_accept), null);

        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
        dialogBuilder.setBasicData(data);
        dialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener is notified, so the listener runs
                // with the dialog already closing. getDialog() is inherited by the anonymous click
                // listener, not defined on TosDialog.
                getDialog().dismiss();
                listener.onPositiveClicked();
            }
        });

        Dialog dialog = dialogBuilder.getResult();
        // With both flags off, neither the back key nor a tap outside closes the dialog, which
        // leaves the accept button as the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
