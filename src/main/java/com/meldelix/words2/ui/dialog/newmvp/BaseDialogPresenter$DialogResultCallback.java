package com.meldelix.words2.ui.dialog.newmvp;

/**
 * Told when a dialog shows, when it completes with its result, and when it is dismissed.
 */
public interface BaseDialogPresenter$DialogResultCallback<T> {
    void onShow();

    void onComplete(T result);

    void onDismiss();
}
