/*
 * Dialog view with a title widget and a two-button widget, inflated in either a side-by-side or a
 * vertical layout. Its presenter calls the five-argument init before showing. Each button press
 * dismisses the dialog and then tells the presenter which button was chosen.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import android.app.Activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;

public class TwoButtonDialogView extends DialogMvpView<TwoButtonDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.dialog_twobutton_title) Title mTitle;
    @BindView(R.id.dialog_twobutton_buttons) TwoButton mButtons;

    public TwoButtonDialogView(TwoButtonDialogPresenter dialogPresenter, Activity activity, int theme) {
        super(dialogPresenter, activity, theme);
    }

    /**
     * Same setup as the overload below, but gives the button widget no labels of its own.
     */
    public void init(String title, CharSequence subtitle, boolean stackButtonsVertically) {
        super.init();
        // true picks dialog_two_buttons_vertical and false picks dialog_two_buttons. Both layouts
        // must contain the dialog_twobutton_title and dialog_twobutton_buttons ids or binding
        // fails.
        setContentView(stackButtonsVertically ?
                R.layout.dialog_two_buttons_vertical :
                R.layout.dialog_two_buttons);
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);
        mButtons.init(this);
    }

    public void init(String title,
                     CharSequence subtitle,
                     CharSequence positiveTitle,
                     CharSequence negativeTitle,
                     boolean stackButtonsVertically) {
        super.init();
        setContentView(stackButtonsVertically ?
                R.layout.dialog_two_buttons_vertical :
                R.layout.dialog_two_buttons);
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);
        mButtons.init(this, positiveTitle, negativeTitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Unlike the single-button view, there is no option to keep the dialog open; dismissal
        // always precedes the callback.
        dismiss();
        presenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed() {
        dismiss();
        presenter.onClickNegativeButton();
    }
}
