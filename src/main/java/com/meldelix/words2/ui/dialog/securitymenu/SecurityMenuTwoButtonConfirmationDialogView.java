package com.meldelix.words2.ui.dialog.securitymenu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words3.R;

/**
 * Two-button confirmation. Button presses are only forwarded to the callback given in init, and
 * nothing is dismissed here, so each callback must close the dialog itself.
 */
public class SecurityMenuTwoButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {
    // Receives the positive and negative button presses
    private SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback callback;

    @BindView(R.id.chevron)
    TwoButton mTwoButton;

    @BindView(R.id.section_entry_no_padding)
    Title mTitle;

    public SecurityMenuTwoButtonConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity parentActivity) {
        super(presenter, parentActivity);
    }

    /**
     * @param headerMessage: The header message to show above body messages
     * @param bodyMessage:  The body message to show
     * @param leftButtonText: The positive button text
     * @param rightButtonText: The negative button text
     * @param dialogResultCallback: Callback for responding to dialog responses
     */
    public void init(@Nullable String headerMessage, @Nullable String bodyMessage, @NonNull String leftButtonText, @NonNull String rightButtonText, @NonNull SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback dialogResultCallback) {
        super.init();
        this.setContentView(com.meldelix.wwf2.free.R.layout.dialog_confirmation_with_cancel);
        ButterKnife.bind(this);

        mTitle.init(headerMessage, bodyMessage);
        // The texts are passed right before left, which is the reverse of this method's parameter
        // order.
        mTwoButton.init(this, rightButtonText, leftButtonText);
        callback = dialogResultCallback;
    }

    /**
     * A press before init finds callback null and is ignored.
     */
    @Override
    public void onPositiveButtonPressed() {
        if (callback != null) {
            callback.onConfirmationDialogPositiveButtonPressed();
        }
    }

    @Override
    public void onNegativeButtonPressed() {
        if (callback != null) {
            callback.onConfirmationDialogNegativeButtonPressed();
        }
    }

    /**
     * The two buttons of the confirmation dialog.
     */
    public interface SecurityMenuConfirmationDialogResultCallback {
        void onConfirmationDialogPositiveButtonPressed();

        void onConfirmationDialogNegativeButtonPressed();
    }
}
