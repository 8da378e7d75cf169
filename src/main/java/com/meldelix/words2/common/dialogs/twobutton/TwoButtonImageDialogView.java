/*
 * Shows a dialog with a title, an HTML-capable subtitle and a two-button row, and forwards button
 * presses to the presenter. Call one of the init overloads before showing the dialog. Each
 * overload runs the base init, sets whether the dialog can be cancelled, inflates the layout,
 * binds the three fields through bindViews and fills them. The short overload sets the subtitle as
 * given and leaves the labels to the button row. The long overload parses the subtitle as HTML and
 * passes custom labels. Each press closes the dialog first and then calls the presenter.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonImageDialogView extends DialogMvpView<TwoButtonImageDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_twobutton_title_text)
    TextView mTitle;

    @BindView(R.id.twobutton_image_textview_subtitle)
    TextView mSubtitle;

    @BindView(R.id.dialog_twobutton_buttons)
    TwoButton mButtons;

    public TwoButtonImageDialogView(TwoButtonImageDialogPresenter presenter, Activity activity, int animationStyle) {
        super(presenter, activity, animationStyle);
    }

    public void init(String title, CharSequence subTitle, boolean makeDialogNotCancelable) {
        super.init();
        // The flag is inverted: passing true makes the dialog non-cancelable.
        setCancelable(!makeDialogNotCancelable);
        setContentView(R.layout.dialog_two_button_image);
        // Binding must follow setContentView because both binding paths search the window's
        // content for the ids.
        bindViews(this);

        mTitle.setText(title);
        mSubtitle.setText(subTitle);
        mButtons.init(this);
    }

    public void init(String title, CharSequence subTitle, CharSequence positiveTitle, CharSequence negativeTitle, boolean makeDialogNotCancelable) {
        super.init();
        setCancelable(!makeDialogNotCancelable);
        setContentView(R.layout.dialog_two_button_image);
        bindViews(this);

        mTitle.setText(title);
        // toString drops any spans the caller passed and parses the text as HTML; for example,
        // "<b>5</b> tiles" shows a bold 5. A null subTitle throws here, whereas the short overload
        // accepts it.
        mSubtitle.setText(Html.fromHtml(subTitle.toString()), TextView.BufferType.SPANNABLE);
        mButtons.init(this, positiveTitle, negativeTitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        // The dialog is dismissed before the presenter is notified, so the presenter acts with the
        // dialog already closed.
        dismiss();
        presenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed() {
        dismiss();
        presenter.onClickNegativeButton();
    }

    // Binds the views through SafeDK; when ButterKnife is disabled, the dialog's own binding gives
    // placeholders.
    public static Unbinder bindViews(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The dialog must be a TwoButtonImageDialogView, or this cast throws
            // ClassCastException. The binding's own helpers then fill the fields with empty
            // placeholders.
            return new TwoButtonImageDialogView_ViewBinding((TwoButtonImageDialogView) dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // ButterKnife fills every @BindView field of this dialog from its window and returns an
        // Unbinder. The callers above discard that Unbinder.
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
