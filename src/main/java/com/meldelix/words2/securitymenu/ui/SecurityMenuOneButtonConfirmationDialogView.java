/*
 * Shows a single-button confirmation. init sets the layout, binds the title and button fields
 * through safedkBind, then fills them from its three strings. The positive action only dismisses
 * the dialog, with no presenter call and no result.
 */
package com.meldelix.words2.securitymenu.ui;

import android.app.Activity;
import android.app.Dialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

/**
 * Confirmation dialog with a title, a message and a single button that
 * dismisses it.
 */

public class SecurityMenuOneButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.dialog_confirmation_title) Title mTitle;
    @BindView(R.id.dialog_confirmation_button) OneButton mOneButton;

    public SecurityMenuOneButtonConfirmationDialogView(DialogMvpPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    /**
     * Overload that takes the displayed texts and calls super.init itself; the layout must be set
     * before binding so the lookups can find mTitle and mOneButton.
     */
    public void init(String title, String message, String buttonText) {
        super.init();

        setContentView(R.layout.dialog_confirmation);
        safedkBind(this);

        mTitle.init(title, message);
        // The button receives this dialog along with its label text.
        mOneButton.init(this, buttonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        dismiss();
    }

    // ButterKnife binding routed through SafeDK; the dialog's own binding when the SDK is disabled.
    public static Unbinder safedkBind(Dialog dialog) {
        // When enabled, ButterKnife.bind is timed under one label; if bind throws, stopMeasure is
        // skipped and the exception propagates to init.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // The fallback cast requires this dialog type and throws ClassCastException for any other
        // Dialog; init passes this.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new SecurityMenuOneButtonConfirmationDialogView_ViewBinding((SecurityMenuOneButtonConfirmationDialogView) dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
