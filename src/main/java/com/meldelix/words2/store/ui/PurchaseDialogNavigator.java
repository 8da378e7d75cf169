/*
 * Opens the dialog that carries out a purchase and turns its PurchaseResult into the next step of
 * the purchase flow. execute builds a PurchaseDialogPresenter for the flow data, and that
 * presenter calls onPurchaseResult exactly once with the outcome. A success finishes the flow. A
 * shortage of funds, when coin IAP is enabled, offers to buy coins through a two-button dialog.
 * Any other failure shows a confirmation dialog. Every branch ends in one of three things: a
 * PURCHASE_FLOW_FINISHED event, a mini store dialog, or the store.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.usecase.PurchasePackageUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PurchaseDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {

    private Words2Application app;
    private EventBus eventBus;

    private final PurchasePackageUseCase purchasePackageUseCase;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final TwoButtonDialogNavigator twoButtonDialogNavigator;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final StoreNavigator storeNavigator;
    private final Words2ConnectivityManager connectivityManager;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final ExceptionLogger exceptionLogger;
    private EconomyEOSConfig economyConfig;
    /**
     * The user is read once, in the constructor. If no user is found, this stays null, and every
     * later execute logs the problem and returns.
     */
    private User user;
    private final ForceGetPackagesUseCase forceGetPackagesUseCase;

    @Inject
    public PurchaseDialogNavigator(Words2UXBaseActivity activity,
                                   Words2Application app,
                                   EventBus eventBus,
                                   PurchasePackageUseCase purchasePackageUseCase,
                                   ConfirmationDialogNavigator confirmationDialogNavigator,
                                   TwoButtonDialogNavigator twoButtonDialogNavigator,
                                   MiniStoreDialogNavigator miniStoreDialogNavigator,
                                   StoreNavigator storeNavigator,
                                   Words2ConnectivityManager connectivityManager,
                                   CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                   ExceptionLogger exceptionLogger,
                                   ForceGetPackagesUseCase forceGetPackagesUseCase,
                                   IUserCenter userCenter,
                                   EconomyEOSConfig economyConfig) {
        super(activity);
        this.app = app;
        this.eventBus = eventBus;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.twoButtonDialogNavigator = twoButtonDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.storeNavigator = storeNavigator;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.economyConfig = economyConfig;
        // A missing user is logged rather than thrown, so the navigator can still be constructed
        // without one.
        try {
            this.user = userCenter.getUser();
        } catch (UserNotFoundException exception) {
            exception.printStackTrace();
            this.exceptionLogger.caughtException(exception);
        }
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    /**
     * Shows the purchase dialog for the given purchase flow data. Without a user, the problem
     * is logged and nothing is shown.
     */
    @Override
    public void execute(final PurchaseFlowNavigator.PurchaseFlowData data) {

        final Activity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (user == null) {
            exceptionLogger.caughtException(new Exception(getClass() + " User was null"));
            return;
        }

        // A flow counts as a mini store flow when it names a mini store item type. This flag
        // decides whether declining or failing returns to the mini store or ends the flow.
        final boolean hasMiniStoreItem = data.miniStoreItemType() != null;

        new PurchaseDialogPresenter(
            data.toPurchase(),
            purchasePackageUseCase,
            connectivityManager,
            currencyTaxonomyHelper,
            forceGetPackagesUseCase,
            eventBus,
            hasMiniStoreItem,
            user,
            (result) -> onPurchaseResult(hasMiniStoreItem, data, result))
        .show(activity);
    }

    /**
     * SUCCESS reaches this method only after the user acknowledges the granted package, so the
     * flow finishes at that point. Every other result opens a follow-up dialog.
     */
    private void onPurchaseResult(final boolean hasMiniStoreItem, final PurchaseFlowNavigator.PurchaseFlowData data, PurchaseResult result) {
        if (result != PurchaseResult.SUCCESS) {
            // An insufficient-funds result gets the buy-coins offer only when coin IAP is enabled.
            // When it is disabled, the result falls through to the generic confirmation dialog
            // like any other failure.
            if (result == PurchaseResult.INSUFFICIENT_FUNDS && economyConfig.isCoinIAPEnabled()) {
                // The positive button means "continue with IAP", and cancelling is handled as its
                // own case.
                twoButtonDialogNavigator.execute(TwoButtonDialogNavigator.Data.builder()
                    .setTitle(R.string.store_error_insufficient_title)
                    .setSubtitle(R.string.store_error_insufficient_iap_body)
                    .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                    .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                    .setCallback((continueWithIap) -> onInsufficientFundsChoice(hasMiniStoreItem, data, continueWithIap))
                    .setOnCancelListener((DialogInterface dialog) ->  onInsufficientFundsCancel(hasMiniStoreItem, data, dialog))
                    .build());
                // The out-of-coins view is tracked as soon as the offer is shown, whatever the
                // user then chooses.
                currencyTaxonomyHelper.trackCurrencyOutOfCoinsView(data.storeViewContext(), data.toPurchase());

            } else {
                // A resource id of 0 or less means the result has no text, so null is passed
                // instead. For example, a result with a title id and a subtitle of 0 gets a title
                // only.
                final String title = result.getTitle() > 0 ? app.getString(result.getTitle()) : null;
                final String subtitle = result.getSubtitle() > 0 ? app.getString(result.getSubtitle()) : null;
                confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                        .setTitle(title)
                        .setSubtitle(subtitle)
                        .setCallback((o) -> onConfirmationDismissed(o))
                        .build());
            }
        } else {
            eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
        }
    }

    /**
     * For a mini store flow that continues with IAP, the next screen depends on a resource flag.
     * The user sees either a coin mini store that remembers the original item type, or the flow
     * ends and the store opens in its out-of-coins context. If the user declines, the mini store
     * for the original item is shown again.
     */
    private void onInsufficientFundsChoice(boolean hasMiniStoreItem, final PurchaseFlowNavigator.PurchaseFlowData data, Boolean continueWithIap) {
        if (hasMiniStoreItem) {
            if (continueWithIap) {
                if (app.getResources().getBoolean(R.bool.should_show_iap_coin_ministore)) {
                    // The first argument asks for coins, and the second keeps the item the user
                    // was trying to buy.
                    miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(InventoryItemType.COINS, data.miniStoreItemType()));
                } else {//this flow is almost the same as the !hasMiniStoreItem case, except that we also show the store view here
                    eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
                    // The flow is marked finished before the store opens, so the store starts
                    // outside this purchase flow.
                    storeNavigator.execute(StoreView.StoreViewContext.OUT_OF_COINS);
                }

                // The buy-coins click is tracked in both IAP branches, but not when the user
                // declines.
                currencyTaxonomyHelper.trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
            } else {
                miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
            }
        } else {
            if(continueWithIap){
                // BUY_COINS_SELECTED is dispatched before PURCHASE_FLOW_FINISHED, so listeners
                // receive the coin choice first.
                eventBus.dispatchEvent(new Event(Event.Type.BUY_COINS_SELECTED));
                currencyTaxonomyHelper.trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
            }
            // A non-mini-store flow always ends here, whether or not the user chose to buy coins.
            eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
        }
    }

    /**
     * Cancelling follows the same path as declining in onInsufficientFundsChoice.
     */
    private void onInsufficientFundsCancel(boolean hasMiniStoreItem, final PurchaseFlowNavigator.PurchaseFlowData data, DialogInterface dialog) {
        if (hasMiniStoreItem) {
            miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
        } else {
            eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
        }
    }

    /**
     * The dismissal value is ignored, because closing the error dialog always ends the flow.
     */
    private void onConfirmationDismissed(Object o) {
        eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
    }
}
