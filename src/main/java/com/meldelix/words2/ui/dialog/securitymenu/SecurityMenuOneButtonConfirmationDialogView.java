/*
 * Shows a one-button message dialog. The title and body go into a Title widget, and the button,
 * set up with this dialog, dismisses it when pressed. init must run before the dialog is shown,
 * because it sets the layout and binds the views. Any dismiss listener the caller attached then
 * runs on that press.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words3.R;

public class SecurityMenuOneButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.toggle_title)
    OneButton mOneButton;

    @BindView(R.id.section_entry_no_padding)
    Title mTitle;

    public SecurityMenuOneButtonConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity parentActivity) {
        super(presenter, parentActivity);
    }

    public void init(@Nullable String headerMessage, @Nullable String bodyMessage, @NonNull String buttonText) {
        super.init();
        this.setContentView(com.meldelix.wwf2.free.R.layout.dialog_confirmation);
        ButterKnife.bind(this);
        // Either message may be null; how a missing header or body looks is left to the Title
        // widget.
        mTitle.init(headerMessage, bodyMessage);
        mOneButton.init(this, buttonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Pressing the button only dismisses the dialog; callers react through their dismiss
        // listener.
        dismiss();
    }

}
