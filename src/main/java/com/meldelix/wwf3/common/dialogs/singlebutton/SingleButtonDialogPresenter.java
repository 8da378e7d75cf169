/*
 * Presents a one-button dialog and reports true to the caller's callback when its button is
 * pressed. Callers set the texts, cancelability, cancel listener and dismiss behaviour here before
 * showing. When the top of the base presenter's view stack is an uninitialized
 * SingleButtonDialogView, prepareForShow copies those values into it, and the view calls back into
 * onClickPositiveButton.
 */
package com.meldelix.wwf3.common.dialogs.singlebutton;

import android.content.DialogInterface;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

import java.util.Objects;

public class SingleButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel,
        SingleButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {
    private String title;
    private String subtitle;
    private String buttonText;
    private boolean cancelable;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Package-private so SingleButtonDialogView can read it on a button press. It is true by
     * default, so the dialog dismisses itself before the callback runs.
     */
    boolean dismissOnAction;

    public SingleButtonDialogPresenter(DialogResultCallback<Boolean> callback) {
        super(callback);
        dismissOnAction = true;
    }

    @Override
    protected SingleButtonDialogView buildDialogView() {
        Objects.requireNonNull(activityRef.get(), "Current Activity is null");
        return new SingleButtonDialogView(this, activityRef.get());
    }

    @Override
    public void prepareForShow() {
        // Only an uninitialized top view is set up, so values changed after that are not pushed
        // into it here.
        if (!dialogViews.peek().isInitialized()) {
            DialogMvpView topDialog = dialogViews.peek();
            if (topDialog instanceof SingleButtonDialogView) {
                SingleButtonDialogView topView = (SingleButtonDialogView) topDialog;
                topView.init(title, subtitle, buttonText);
                // cancelable defaults to false, so the view is made non-cancelable unless
                // setCancelable(true) was called first.
                topView.setCancelable(cancelable);
                if (cancelListener != null) {
                    topView.setOnCancelListener(cancelListener);
                }
            } else {
                // Any other view type gets the base presenter's preparation instead.
                super.prepareForShow();
            }
        }
    }

    @Override
    public DialogMvpModel buildModel() {
        // No model backs this dialog; all content comes from the fields above.
        return null;
    }

    public SingleButtonDialogPresenter setTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * With a null callback the press does nothing beyond any dismissal the view already did.
     */
    public void onClickPositiveButton() {
        if (resultCallback != null) {
            resultCallback.onComplete(true);
        }
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDismissOnAction(boolean dismissOnAction) {
        this.dismissOnAction = dismissOnAction;
    }
}
