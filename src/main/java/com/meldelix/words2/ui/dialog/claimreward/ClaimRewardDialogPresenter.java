/*
 * Drives one claim-reward dialog by building the ClaimRewardDialogView from the data it was given,
 * and records whether a claim-reward dialog is open. The listener and payload are package-visible
 * so the view's click handlers can read them, and a CTA click passes the payload back through the
 * listener. The showing flag is static and so is shared by every presenter instance: onShow sets
 * it, and onClose clears it before telling PopupManager that the popup was dismissed.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter$Listener;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

public class ClaimRewardDialogPresenter<T> extends DialogMvpPresenter<DialogMvpModel, ClaimRewardDialogView, ClaimRewardDialogData, Void> {

    @Nullable
    ClaimRewardDialogPresenter$Listener<T> listener;
    private ClaimRewardDialogData data;
    private ClaimRewardDialogView dialogView;
    private static boolean showing = false;

    T payload;

    /**
     * With this constructor the payload stays null, so a CTA click passes null to onRewardClaim.
     */
    public ClaimRewardDialogPresenter(ClaimRewardDialogData data, @Nullable ClaimRewardDialogPresenter$Listener<T> listener) {
        this.data = data;
        this.listener = listener;
    }

    public ClaimRewardDialogPresenter(ClaimRewardDialogData data, T payload, @Nullable ClaimRewardDialogPresenter$Listener<T> listener) {
        this.data = data;
        this.payload = payload;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ClaimRewardDialogView buildDialogView() {
        // If the Activity is null, bail out early
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }

        dialogView = new ClaimRewardDialogView(this, mActivity.get());
        dialogView.setupView(data);
        return dialogView;
    }

    @Override
    public void onShow() {
        showing = true;
    }

    @Override
    public void onClose() {
        showing = false;
        PopupManager.getInstance().popupDismissed();
    }

    public static boolean isShowingDialog() {
        return showing;
    }
}
