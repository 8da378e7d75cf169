/*
 * Shows the purchase confirmation dialog centered on screen and fills its title, subtitle and two
 * button labels from the values the presenter provides. The negative button, the back key and
 * cancelling the dialog all lead to the presenter's onDeclined. The positive button dismisses the
 * dialog and then calls onBuyConfirmed.
 */
package com.meldelix.words2.store.purchaseconfirmationdialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

public class PurchaseConfirmationDialogView extends DialogMvpView<PurchaseConfirmationDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * These fields are populated by ButterKnife.bind in init, so they are null until init has run.
     */
    @BindView(R.id.dialog_coop_title_text)
    Title mTitle;

    @BindView(R.id.toggle_title)
    TwoButton mTwoButton;

    public PurchaseConfirmationDialogView(@NonNull PurchaseConfirmationDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_PurchaseConfirmationDialog);
    }

    @Override
    public void init() {
        super.init();
        getWindow().setGravity(Gravity.CENTER);
        keepStatusBar();

        setContentView(R.layout.dialog_purchase_confirmation);
        // Binding has to come after setContentView, because the bound ids are looked up in the
        // layout that setContentView inflates.
        ButterKnife.bind(this);

        mTwoButton.init(this);

        // Cancelling the dialog, for example by touching outside it, counts as a decline.
        setOnCancelListener(dialog -> cancelPresenter(this));
    }

    public static void cancelPresenter(PurchaseConfirmationDialogView view) {
        view.mPresenter.onDeclined();
    }

    /**
     * The product name is resolved as a plural when needed, using the quantity, and is then
     * inserted into both strings. For example, with quantity 3 and price 150, the subtitle is
     * formatted with 3, the product name and 150.
     */
    public void setProductInformation(int productResId, @StringRes int titleResId,
                                      int quantity, long price) {
        final String productDescriptionName = UIUtils.getStringFromPluralOrStringRes(
                getContext(), productResId, quantity);
        final String title = getContext().getString(titleResId, productDescriptionName);
        final String subTitle = getContext().getString(
                R.string.store_dialog_purchase_confirmation_subtitle,
                quantity, productDescriptionName, price);

        mTitle.update(title, subTitle);

        final String buttonTextNotNow = getContext().getString(R.string.dialog_notnow);
        final String buttonTextBuy = getContext().getString(R.string.store_purchase_confirmation_buy);
        mTwoButton.setButtonText(buttonTextNotNow, buttonTextBuy);
    }

    @Override
    public void onNegativeButtonPressed() {
        // The dialog is dismissed first and the presenter is told afterwards, so the callback runs
        // once the dialog is already closed.
        super.onNegativeButtonPressed();
        dismiss();
        mPresenter.onDeclined();
    }

    @Override
    public void onBackPressed() {
        // The back key is handled the same way as pressing "not now".
        onNegativeButtonPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        super.onPositiveButtonPressed();
        dismiss();
        mPresenter.onBuyConfirmed();
    }
}
