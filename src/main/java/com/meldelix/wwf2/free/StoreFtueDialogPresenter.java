/*
 * Drives a dialog that shows a coin payout and lets the player claim it. buildDialogView creates
 * the view and keeps it in dialogView, which onShow and the claim path then write to, while onShow
 * fills the quantity text from the payout use case's callback. claimPayout checks connectivity and
 * asks the grant use case for the STORE_FTUE_GRANT package; on completion it marks the FTUE seen,
 * posts a REFRESH_STORE event and closes, and on error it reports the throwable and calls itself
 * with the next attempt number until the limit, then restores the claim button.
 */
package com.meldelix.wwf2.free;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCaseData;
import com.meldelix.words2.economy.usecase.GrantPackageUseCase;
import com.meldelix.words2.economy.usecase.MarkStoreFtueAsSeenUseCase;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogModel;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogView;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;

import rx.Subscriber;

/**
 * The store FTUE dialog: shows the coin payout and, on claim, grants the store FTUE package, marks
 * the FTUE seen, refreshes the store and closes. A failed grant is tried again up to
 * MAX_CLAIM_RETRIES times; offline, or after the last failure, the claim button comes back.
 */
public class StoreFtueDialogPresenter extends DialogMvpPresenter<StoreFtueDialogModel, StoreFtueDialogView, DialogMvpModel.DialogMvpData, Void> {

    /**
     * Highest attempt number that still triggers a retry: a failing claim started at 0 runs grants
     * for attempts 0, 1 and 2, so three tries in all before the button returns.
     */
    static final int MAX_CLAIM_RETRIES = 2;

    private final Words2Application application;
    private final GrantPackageUseCase grantPackageUseCase;
    private final GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase;
    private final MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase;
    private final Words2ConnectivityManager connectivityManager;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;

    /**
     * Set only by buildDialogView; onShow, the payout callback and showClaimButton all dereference
     * it, so they need the view to have been built first.
     */
    public StoreFtueDialogView dialogView;

    public StoreFtueDialogPresenter(Words2Application application,
                                    GrantPackageUseCase grantPackageUseCase,
                                    GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase,
                                    MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase,
                                    Words2ConnectivityManager connectivityManager,
                                    ConfirmationDialogNavigator confirmationDialogNavigator,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    EventBus eventBus) {
        this.application = application;
        this.grantPackageUseCase = grantPackageUseCase;
        this.getStoreCoinFtuePayoutUseCase = getStoreCoinFtuePayoutUseCase;
        this.markStoreFtueAsSeenUseCase = markStoreFtueAsSeenUseCase;
        this.connectivityManager = connectivityManager;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
    }

    @Override
    protected StoreFtueDialogModel buildModel() {
        return new StoreFtueDialogModel(this);
    }

    @NonNull
    @Override
    protected StoreFtueDialogView buildDialogView() {
        // mActivity is read through get(), which can return null; throwing here names the cause
        // instead of passing a null activity into the view.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        dialogView = new StoreFtueDialogView(this, activity);
        return dialogView;
    }

    @Override
    public void onShow() {
        super.onShow();
        // The payout arrives in a callback, so the quantity text keeps its layout value until the
        // use case delivers; null is passed as the use case's input.
        getStoreCoinFtuePayoutUseCase.execute(null, payout -> dialogView.mQuantityTextView.setText(String.valueOf(payout)));
    }

    public void claimPayout(final int attempt) {
        // Checked on every attempt, since retries re-enter this method; going offline between
        // retries ends the loop and brings the claim button back.
        if (!connectivityManager.isConnected()) {
            showClaimButton();
            return;
        }
        grantPackageUseCase.execute(GrantPackageUseCaseData.create(InventoryItemType.STORE_FTUE_GRANT.getKey()), new Subscriber<Product>() {
            @Override
            public void onCompleted() {
                // Marking seen, refreshing the store and closing happen only after the grant
                // completes, so a failed grant leaves the FTUE unmarked and the dialog open.
                markStoreFtueAsSeenUseCase.execute(null);
                eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
                close();
            }

            @Override
            public void onError(Throwable e) {
                // Each failed attempt is reported before the retry decision, so three failures
                // produce three reports.
                application.caughtException(e);
                if (attempt < MAX_CLAIM_RETRIES) {
                    claimPayout(attempt + 1);
                } else {
                    showClaimButton();
                }
            }

            // The granted Product is ignored; only completion or error drives the dialog.
            @Override
            public void onNext(Product product) {
            }
        });
    }

    private void showClaimButton() {
        // The view's progress bar and claim button, swapped back after a failed claim.
        dialogView.findViewById(R.id.layout_rewards).setVisibility(View.GONE);
        dialogView.findViewById(R.id.layout_reward_header).setVisibility(View.VISIBLE);
    }
}
