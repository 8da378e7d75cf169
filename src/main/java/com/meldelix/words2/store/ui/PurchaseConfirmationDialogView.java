/*
 * Shows a centered two-button dialog asking the user to confirm a purchase, and passes the answer
 * to its PurchaseConfirmationDialogPresenter. init has to run before setProductInformation,
 * because init sets the layout and binds the title and button widgets that setProductInformation
 * writes to. The positive button confirms, while the negative button, back and cancel all decline,
 * so each answer ends in either presenter.onConfirmed or presenter.onDeclined.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogView extends DialogMvpView<PurchaseConfirmationDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.two_button_dialog_title)
    Title mTitle;

    @BindView(R.id.two_button_dialog_two_button)
    TwoButton mTwoButton;

    public PurchaseConfirmationDialogView(@NonNull PurchaseConfirmationDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_PurchaseConfirmationDialog);
    }

    @Override
    public void init() {
        super.init();

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        keepStatusBar();

        // The content view is set before binding because ButterKnife looks up the annotated views
        // inside the dialog's content.
        setContentView(R.layout.dialog_purchase_confirmation);

        bindButterKnife(this);

        // This has to come after bindButterKnife, since mTwoButton is assigned only by that
        // binding.
        mTwoButton.init(this);

        // Cancelling already closes an Android dialog, so this listener only reports the decline
        // and does not call dismiss.
        setOnCancelListener((di) -> onCancelled(di));
    }

    private void onCancelled(DialogInterface di) {
        presenter.onDeclined();
    }

    public void setProductInformation(int currencyResourceId,
                                      @StringRes int messageResourceId,
                                      int purchasedQuantity,
                                      long totalCost) {

        // The currency name is resolved using purchasedQuantity, so a plural resource can choose
        // its form from the count; the same name is used in both the title and the subtitle.
        final String currencyName = UIUtils.getStringFromPluralOrStringRes(getContext(), currencyResourceId, purchasedQuantity);
        final String title = getContext().getString(messageResourceId, currencyName);
        // The subtitle format takes its arguments in the order quantity, currency name, total
        // cost.
        final String subtitle = getContext().getString(R.string.store_dialog_purchase_confirmation_subtitle, purchasedQuantity, currencyName, totalCost);

        mTitle.update(title, subtitle);

        String negativeButtonText = getContext().getString(R.string.dialog_notnow);
        String positiveButtonText = getContext().getString(R.string.store_purchase_confirmation_buy);
        mTwoButton.setButtonText(negativeButtonText, positiveButtonText);
    }

    @Override
    public void onNegativeButtonPressed() {
        super.onNegativeButtonPressed();
        // The dialog is closed before the presenter learns of the decline, so it is gone by the
        // time the decline is handled.
        dismiss();
        presenter.onDeclined();
    }

    @Override
    public void onBackPressed() {
        // Pressing back follows exactly the same path as the negative button, including the
        // dismiss and the decline report.
        onNegativeButtonPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        super.onPositiveButtonPressed();
        dismiss();
        // As with the negative button, the dialog closes first and the confirmation is reported
        // afterwards.
        presenter.onConfirmed();
    }

    // SafeDK-instrumented ButterKnife.bind call; returns null when the SDK is disabled
    public static Unbinder bindButterKnife(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // When the SDK is enabled, the bind call is timed between startMeasure and stopMeasure
        // under the "butterknife" key.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
