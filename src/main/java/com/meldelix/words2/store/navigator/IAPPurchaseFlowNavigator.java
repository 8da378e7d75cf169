/*
 * Runs a real-money purchase flow for the item in the flow data and routes the outcome back
 * through static handlers that take the navigator as an argument. A flow counts as coming from the
 * mini store when the data has a mini store item type. That flag decides both the setup and the
 * exit: outside the mini store, a background fragment is added first and later closed with
 * CLOSE_PURCHASE_FLOW_BACKGROUND, while inside it the mini store dialog is reopened. Failed
 * results show a confirmation dialog, and every handled result is reported to the currency
 * tracking helper.
 */
package com.meldelix.words2.store.navigator;

import android.support.v4.app.FragmentTransaction;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.usecase.IAPStartPurchaseUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.purchasedialog.IAPPurchaseDialogPresenter;
import com.meldelix.words2.store.view.PurchaseFlowFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ConfirmationDialogCallbacks;
import com.meldelix.wwf2.free.IAPPurchaseCallbacks;

import javax.inject.Inject;

public class IAPPurchaseFlowNavigator extends PurchaseFlowNavigator {

    /**
     * Carries the CLOSE_PURCHASE_FLOW_BACKGROUND event that ends a flow started outside the mini
     * store.
     */
    private EventBus eventBus;
    private final GetIAPPurchaseFlowUseCase getIapPurchaseFlowUseCase;
    private final IAPStartPurchaseUseCase iapStartPurchaseUseCase;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final Words2ConnectivityManager connectivityManager;
    /**
     * Receives exactly one trackPurchaseResult call for each result handled by
     * onPurchaseFlowResult.
     */
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    /**
     * Only stores its collaborators; nothing is shown until execute runs.
     */
    @Inject
    public IAPPurchaseFlowNavigator(Words2UXBaseActivity activity,
                                    EventBus eventBus,
                                    GetIAPPurchaseFlowUseCase getIapPurchaseFlowUseCase,
                                    IAPStartPurchaseUseCase iapStartPurchaseUseCase,
                                    MiniStoreDialogNavigator miniStoreDialogNavigator,
                                    ConfirmationDialogNavigator confirmationDialogNavigator,
                                    Words2ConnectivityManager connectivityManager,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        super(activity);
        this.eventBus = eventBus;
        this.getIapPurchaseFlowUseCase = getIapPurchaseFlowUseCase;
        this.iapStartPurchaseUseCase = iapStartPurchaseUseCase;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    /**
     * Does nothing if the activity is gone. Otherwise it prepares the background when needed and
     * shows the purchase dialog presenter on the same activity.
     */
    @Override
    public void execute(final PurchaseFlowNavigator$PurchaseFlowData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The flag is computed once and captured in the callback, so result handling takes the
        // exit that matches how the flow began.
        final boolean fromMiniStore = data.miniStoreItemType() != null;

        if (!fromMiniStore && getActivity() != null) {
            // Outside the mini store, a PurchaseFlowFragment is added into the main activity
            // layout as the flow's backdrop. The mini store path adds none because it returns to
            // the mini store dialog instead.
            final FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            final PurchaseFlowFragment purchaseFlowFragment = new PurchaseFlowFragment();
            fragmentTransaction.add(R.id.relativelayout_mainactivity, purchaseFlowFragment);
            fragmentTransaction.commit();
        }

        // The callback is built from this navigator, the flow data and the flag, so whichever
        // handler receives the result sees the same context the flow started with.
        IAPPurchaseDialogPresenter purchaseFlowPresenter = new IAPPurchaseDialogPresenter(
                data.toPurchase(),
                connectivityManager,
                eventBus,
                getIapPurchaseFlowUseCase,
                iapStartPurchaseUseCase,
                IAPPurchaseCallbacks.lambdaFactory$(this, data, fromMiniStore));
        purchaseFlowPresenter.show(activity);
    }

    /**
     * SUCCESS and CANCELED are both treated as normal endings. From the mini store, they reopen
     * the mini store for data.fromMiniStoreItemType() with no origin; otherwise they close the
     * background. Any other result shows a confirmation dialog with that result's title and
     * subtitle. Example: a failed result from the mini store shows the error dialog and does not
     * reopen the mini store here.
     */
    public static void onPurchaseFlowResult(IAPPurchaseFlowNavigator navigator,
                                             PurchaseFlowNavigator$PurchaseFlowData data,
                                             boolean fromMiniStore,
                                             PurchaseResult result) {
        if (result == PurchaseResult.SUCCESS || result == PurchaseResult.CANCELED) {
            if (fromMiniStore) {
                navigator.miniStoreDialogNavigator.execute(
                        MiniStoreDialogNavigationData.create(
                                data.fromMiniStoreItemType(),
                                null));
            } else {
                navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
            }
        } else {
            // The dialog callback is given the navigator, the flag and the data in the same order
            // as the parameters of onPurchaseFlowDismissed.
            navigator.confirmationDialogNavigator.execute(
                    ConfirmationDialogNavigator.Data.builder()
                            .setTitle(result.getTitle())
                            .setSubtitle(result.getSubtitle())
                            .setCallback(ConfirmationDialogCallbacks.lambdaFactory$(navigator, fromMiniStore, data))
                            .build());
        }
        // Runs after both branches, so every result, including failures, is tracked once using the
        // result's own tracking string.
        navigator.currencyTaxonomyHelper.trackPurchaseResult(fromMiniStore, data.toPurchase(), result.getZTrackString());
    }

    /**
     * Unlike the success path, which passes null, this keeps fromMiniStoreItemType as the origin.
     * A later decline in the reopened mini store can then step back to that item through
     * MiniStoreDialogNavigator.onMiniStoreResult.
     */
    public static void onPurchaseFlowDismissed(IAPPurchaseFlowNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        if (fromMiniStore) {
            navigator.miniStoreDialogNavigator.execute(
                    MiniStoreDialogNavigationData.create(data.miniStoreItemType(), data.fromMiniStoreItemType()));
        } else {
            navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }
}
