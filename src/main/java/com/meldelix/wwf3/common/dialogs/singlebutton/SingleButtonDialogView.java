/*
 * Dialog view with a title widget and a single button, inflated from dialog_single_button. Its
 * presenter calls init before showing, and a press arrives in onPositiveButtonPressed, which may
 * dismiss and then notifies the presenter.
 */
package com.meldelix.wwf3.common.dialogs.singlebutton;

import android.app.Activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;

public class SingleButtonDialogView extends DialogMvpView<SingleButtonDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.dialog_singlebutton_title) Title mTitle;
    @BindView(R.id.dialog_singlebutton_button) OneButton mButton;

    public SingleButtonDialogView(SingleButtonDialogPresenter dialogPresenter, Activity activity) {
        super(dialogPresenter, activity);
    }

    public void init(String title, String subtitle) {
        init(title, subtitle, subtitle);
    }

    public void init(String title, String subtitle, String buttonTitle) {
        super.init();
        // The content view must be set before ButterKnife.bind, which looks up
        // dialog_singlebutton_title and dialog_singlebutton_button in the inflated layout and
        // fails if either is absent.
        setContentView(R.layout.dialog_single_button);

        // view binding:
        ButterKnife.bind(this);

        // init views:
        mTitle.init(title, subtitle);
        mButton.init(this, buttonTitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Dismissal comes before the presenter callback, so the callback runs with the dialog
        // already closing.
        if (presenter.dismissOnAction) {
            dismiss();
        }
        presenter.onClickPositiveButton();
    }
}
