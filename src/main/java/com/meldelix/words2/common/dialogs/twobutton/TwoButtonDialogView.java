/*
 * Shows a titled two-button dialog and reports which button was pressed to its presenter. One of
 * the init overloads must be called to pick a layout, bind the title and button widgets, and
 * initialise them. The overload taking label texts passes them to the buttons, while the other
 * gives no labels. Either button press dismisses the dialog before notifying the presenter.
 */
package com.meldelix.words2.common.dialogs.twobutton;


import com.meldelix.words2.ui.dialog.twobutton.TwoButtonDialogPresenter;
import android.app.Activity;
import android.app.Dialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonDialogView extends DialogMvpView<TwoButtonDialogPresenter, DialogMvpModel.DialogMvpData>
{
    @BindView(2131427615)
    Title mTitle;

    @BindView(2131427614)
    TwoButton mButtons;

    public TwoButtonDialogView(TwoButtonDialogPresenter presenter, Activity activity, int theme) {
        super(presenter, activity, theme);
    }

    public void init(String title, CharSequence subtitle, boolean stackVertically)
    {
        super.init();
        // stackVertically chooses the layout: true gives dialog_two_buttons_vertical and false
        // gives dialog_two_buttons, and both must contain the views bound to mTitle and mButtons.
        setContentView(stackVertically ? R.layout.dialog_two_buttons_vertical : R.layout.dialog_two_buttons);
        // Binding happens after setContentView so the lookups find the new layout's views; mTitle
        // and mButtons are used right after and would be null without it.
        trackedButterKnifeBind(this);

        mTitle.init(title, subtitle);
        // Only this dialog is passed, so no label texts are given to the buttons here.
        mButtons.init(this);
    }

    public void init(String title,
                     CharSequence subtitle,
                     CharSequence positiveTitle,
                     CharSequence negativeTitle,
                     boolean stackVertically)
    {
        super.init();
        setContentView(stackVertically ? R.layout.dialog_two_buttons_vertical : R.layout.dialog_two_buttons);
        trackedButterKnifeBind(this);

        mTitle.init(title, subtitle);
        // Same setup as the shorter overload, except that positiveTitle and negativeTitle go
        // straight to the buttons.
        mButtons.init(this, positiveTitle, negativeTitle);
    }

    @Override
    public void onPositiveButtonPressed()
    {
        // The dialog is dismissed first, so the presenter's handler always runs after dismissal
        // has been requested; the negative path keeps the same order.
        dismiss();
        presenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed()
    {
        dismiss();
        presenter.onClickNegativeButton();
    }

    // SafeDK wrapper: when the butterknife SDK is disabled, the dialog's own binding gives placeholders
    public static Unbinder trackedButterKnifeBind(Dialog dialog)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // With the SDK disabled, this casts the dialog to TwoButtonDialogView, so any other Dialog
        // passed in would throw ClassCastException.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new TwoButtonDialogView_ViewBinding((TwoButtonDialogView) dialog);
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
