/*
 * Presents a two-button dialog and reports true for the positive button and false for the negative
 * one. The theme is fixed at construction and passed to the view that buildDialogView creates.
 * Texts, button layout and cancel listener are stored by setters and copied by prepareForShow into
 * the base presenter's top view while it is still uninitialized.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import android.content.DialogInterface;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

import java.util.Objects;

public class TwoButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel,
        TwoButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {
    private String title;
    private CharSequence subtitle;
    private CharSequence positiveTitle;
    private String negativeTitle;
    /**
     * false selects the side-by-side layout; true makes the view inflate its vertical layout.
     */
    private boolean stackButtonsVertically = false;
    private DialogInterface.OnCancelListener cancelListener;
    private int theme;

    public TwoButtonDialogPresenter(DialogResultCallback<Boolean> callback) {
        super(callback);
        // Without an explicit theme, the platform dialog theme is used, the same default the
        // navigator's builder sets.
        theme = android.R.style.Theme_Dialog;
    }

    public TwoButtonDialogPresenter(DialogResultCallback<Boolean> callback, int theme) {
        super(callback);
        this.theme = theme;
    }

    @Override
    protected TwoButtonDialogView buildDialogView() {
        // Fails fast with this message when the activity reference has been cleared, before any
        // view is built.
        Objects.requireNonNull(activityRef.get(), "Current Activity is null");
        return new TwoButtonDialogView(this, activityRef.get(), theme);
    }

    @Override
    public void prepareForShow() {
        // Settings changed after the top view has been initialized are not applied by later calls.
        if (!dialogViews.peek().isInitialized()) {
            DialogMvpView topDialog = dialogViews.peek();
            if (topDialog instanceof TwoButtonDialogView) {
                TwoButtonDialogView topView = (TwoButtonDialogView) topDialog;
                topView.init(title, subtitle, negativeTitle, positiveTitle, stackButtonsVertically);
                if (cancelListener != null) {
                    topView.setOnCancelListener(cancelListener);
                }
            } else {
                super.prepareForShow();
            }
        }
    }

    @Override
    public DialogMvpModel buildModel() {
        return null;
    }

    public TwoButtonDialogPresenter setTitle(String title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    public TwoButtonDialogPresenter setTitle(String title,
                                             CharSequence subtitle,
                                             CharSequence positiveTitle,
                                             String negativeTitle) {
        // The button texts are stored first; the two-argument overload then sets title and
        // subtitle and returns this, so the call can chain into show.
        this.negativeTitle = negativeTitle;
        this.positiveTitle = positiveTitle;
        return setTitle(title, subtitle);
    }

    public void setStackButtonsVertically(boolean stackButtonsVertically) {
        this.stackButtonsVertically = stackButtonsVertically;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void onClickPositiveButton() {
        if (resultCallback != null) {
            resultCallback.onComplete(true);
        }
    }

    public void onClickNegativeButton() {
        // With a null callback, either button does nothing beyond the view's own dismissal.
        if (resultCallback != null) {
            resultCallback.onComplete(false);
        }
    }
}
