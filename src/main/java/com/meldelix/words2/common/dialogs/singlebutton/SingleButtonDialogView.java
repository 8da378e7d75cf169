/*
 * Shows a one-button dialog with a title block, built on the older dialog MVP base. An init
 * overload must run before use: it sets the layout, binds mTitle and mButton through
 * bindWithSafeDk, and then fills them from the given strings. onPositiveButtonPressed closes the
 * dialog when the presenter's dismissOnPositiveButton flag is set, and in every case then reports
 * the click to the presenter.
 */
package com.meldelix.words2.common.dialogs.singlebutton;


import com.meldelix.words2.ui.dialog.singlebutton.SingleButtonDialogPresenter;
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
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SingleButtonDialogView extends DialogMvpView<SingleButtonDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_singlebutton_title)
    Title mTitle;
    @BindView(R.id.dialog_singlebutton_button)
    OneButton mButton;

    public SingleButtonDialogView(SingleButtonDialogPresenter dialogMvpPresenter, Activity activity) {
        super(dialogMvpPresenter, activity);
    }

    public void init(String title, String bodyText) {
        // Reuses bodyText as the button label; for example, init("Oops", "OK") shows "OK" both as
        // the body and on the button.
        init(title, bodyText, bodyText);
    }

    public void init(String title, String bodyText, String buttonText) {
        super.init();
        setContentView(R.layout.dialog_single_button);
        // Binding follows setContentView because the lookups search the decor view that holds the
        // inflated layout.
        bindWithSafeDk(this);
        // Title receives both the title and the body text, so the body is shown inside the Title
        // widget.
        mTitle.init(title, bodyText);
        mButton.init(this, buttonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Dismissal happens before the presenter is told, so onClickPositiveButton runs while the
        // dialog is already closing.
        if (presenter.dismissOnPositiveButton) {
            dismiss();
        }
        presenter.onClickPositiveButton();
    }

    // SafeDK instrumentation: logs and times the ButterKnife call; when the SDK is disabled, the
    // dialog's own binding runs instead, its lookups giving placeholders.
    public static Unbinder bindWithSafeDk(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The cast requires a SingleButtonDialogView; any other Dialog throws
            // ClassCastException.
            return new SingleButtonDialogView_ViewBinding((SingleButtonDialogView) dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
