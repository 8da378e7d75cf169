package com.meldelix.words2.store.purchasedialog;

import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

/**
 * Base of the purchase dialogs: they show a PurchaseDialogView and report a PurchaseResult.
 */
public abstract class BasePurchaseDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, PurchaseDialogView, DialogMvpModel.DialogMvpData, PurchaseResult> {

    public BasePurchaseDialogPresenter(DialogResultCallback<PurchaseResult> callback) {
        super(callback);
    }

    /**
     * The user confirmed the dialog's outcome.
     */
    public abstract void onUserConfirmation();
}
