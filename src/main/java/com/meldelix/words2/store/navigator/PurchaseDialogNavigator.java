/*
 * Runs the coin-spending purchase dialog and routes its result. The user is fetched once in the
 * constructor, and execute logs and shows nothing if there is none. Success closes the flow
 * background. Insufficient coins, when coin IAP is enabled, prompts the user to buy coins and
 * tracks that view; other failures show an error dialog. The prompt's outcome depends on the mini
 * store flag: a coin mini store opens with the current item as origin, the store opens at
 * GET_COINS, GET_MORE_COINS fires, or the background just closes.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.PurchasePackageUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.purchasedialog.PurchaseDialogPresenter;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.PurchaseDialogCallbacks;
import com.meldelix.wwf2.free.TwoButtonPositiveCallbacks;
import com.meldelix.wwf2.free.TwoButtonCancelCallbacks;
import com.meldelix.wwf2.free.PurchaseErrorDismissCallbacks;

import javax.inject.Inject;

public class PurchaseDialogNavigator extends PurchaseFlowNavigator {

    /**
     * Used by the static handlers to resolve string and boolean resources.
     */
    private Words2Application application;
    private EventBus eventBus;

    private final PurchasePackageUseCase purchasePackageUseCase;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final TwoButtonDialogNavigator twoButtonDialogNavigator;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final StoreNavigator storeNavigator;
    private final Words2ConnectivityManager connectivityManager;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final ExceptionLogger exceptionLogger;
    private final EconomyManager economyManager;
    /**
     * Read once at construction and never refreshed; it stays null if the lookup threw.
     */
    private User user;

    @Inject
    public PurchaseDialogNavigator(Words2UXBaseActivity activity,
                                   Words2Application application,
                                   EventBus eventBus,
                                   PurchasePackageUseCase purchasePackageUseCase,
                                   ConfirmationDialogNavigator confirmationDialogNavigator,
                                   TwoButtonDialogNavigator twoButtonDialogNavigator,
                                   MiniStoreDialogNavigator miniStoreDialogNavigator,
                                   StoreNavigator storeNavigator,
                                   Words2ConnectivityManager connectivityManager,
                                   CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                   ExceptionLogger exceptionLogger,
                                   IUserCenter userCenter,
                                   EconomyManager economyManager) {
        super(activity);

        this.application = application;
        this.eventBus = eventBus;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.twoButtonDialogNavigator = twoButtonDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.storeNavigator = storeNavigator;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.economyManager = economyManager;

        // The failure is logged instead of rethrown, so construction still succeeds; execute then
        // checks for the null user.
        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            this.exceptionLogger.caughtException(e);
        }
    }

    @Override
    public void execute(final PurchaseFlowNavigator$PurchaseFlowData data) {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // No dialog is shown without a user, and the logged exception names this class.
        if (user == null) {
            exceptionLogger.caughtException(new Exception(getClass() + " User was null"));
            return;
        }

        final boolean fromMiniStore = data.miniStoreItemType() != null;

        // The callback receives this navigator, the flag and the data in the same order as the
        // leading parameters of onPurchaseResult.
        PurchaseDialogPresenter purchaseFlowPresenter = new PurchaseDialogPresenter(
                data.toPurchase(),
                purchasePackageUseCase,
                connectivityManager,
                currencyTaxonomyHelper,
                eventBus,
                fromMiniStore,
                user,
                PurchaseDialogCallbacks.lambdaFactory$(this, fromMiniStore, data));

        purchaseFlowPresenter.show(activity);
    }

    /**
     * Three outcomes: SUCCESS closes the background; INSUFFICIENT_COIN_BALANCE with coin IAP
     * enabled shows a buy-coins prompt; everything else shows an error dialog. Insufficient coins
     * with coin IAP disabled falls into that last case.
     */
    public static void onPurchaseResult(PurchaseDialogNavigator navigator,
            boolean fromMiniStore,
            PurchaseFlowNavigator$PurchaseFlowData data,
            PurchaseResult result) {

        if (result == PurchaseResult.SUCCESS) {
            navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        } else if (result == PurchaseResult.INSUFFICIENT_COIN_BALANCE &&
                navigator.economyManager.isCoinIAPEnabled()) {

            // The positive callback and the cancel listener are both built from the navigator,
            // flag and data, matching the first three parameters of onCoinPromptResult.
            TwoButtonDialogNavigator.Data coinIAPPromptData = TwoButtonDialogNavigator.Data.builder()
                    .setTitle(R.string.store_error_insufficient_title)
                    .setSubtitle(R.string.store_error_insufficient_iap_body)
                    .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                    .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                    .setCallback(TwoButtonPositiveCallbacks.lambdaFactory$(navigator, fromMiniStore, data))
                    .setOnCancelListener(TwoButtonCancelCallbacks.lambdaFactory$(navigator, fromMiniStore, data))
                    .build();

            navigator.twoButtonDialogNavigator.execute(coinIAPPromptData);

            // Fire off event so we can track users arriving to this screen
            navigator.currencyTaxonomyHelper.trackCurrencyOutOfCoinsView(data.storeViewContext(),  data.toPurchase());

        } else {
            // Text is resolved only for positive resource ids. Example: a result whose title id is
            // 0 gives a null title, while a positive subtitle id is still looked up.
            String title = null;
            if (result.getTitle() > 0) {
                title = navigator.application.getString(result.getTitle());
            }

            String subtitle = null;
            if (result.getSubtitle() > 0) {
                subtitle = navigator.application.getString(result.getSubtitle());
            }

            // The dismiss callback carries only the navigator, matching closePurchaseFlow's single
            // parameter.
            navigator.confirmationDialogNavigator.execute(
                    ConfirmationDialogNavigator.Data.builder()
                            .setTitle(title)
                            .setSubtitle(subtitle)
                            .setCallback(PurchaseErrorDismissCallbacks.lambdaFactory$(navigator))
                            .build());
        }
    }

    /**
     * From the mini store: confirming with should_show_iap_coin_ministore true opens the IAP_COIN
     * mini store with the current item as origin, so declining there steps back to this item.
     * Confirming with it false closes the background and opens the store at GET_COINS. Declining
     * reopens this item's mini store. Outside the mini store, confirming fires GET_MORE_COINS
     * first, and the background is always closed.
     */
    public static void onCoinPromptResult(PurchaseDialogNavigator navigator,
                                           boolean fromMiniStore,
                                           PurchaseFlowNavigator$PurchaseFlowData data,
                                           Boolean confirmed) {
        if (fromMiniStore) {
            if (confirmed) {
                if (navigator.application.getResources().getBoolean(R.bool.should_show_iap_coin_ministore)) {
                    navigator.miniStoreDialogNavigator.execute(
                            MiniStoreDialogNavigationData.create(
                                    InventoryItemType.IAP_COIN,
                                    data.miniStoreItemType()));
                } else {
                    navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
                    navigator.storeNavigator.execute(StoreView$StoreViewContext.GET_COINS);
                }
                // The buy-coins click is tracked on both confirmed mini store paths but never on a
                // decline.
                navigator.currencyTaxonomyHelper.trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
            } else {
                navigator.miniStoreDialogNavigator.execute(
                        MiniStoreDialogNavigationData.create(
                                data.miniStoreItemType(), null));
            }
        } else {
            if (confirmed) {
                navigator.eventBus.dispatchEvent(new Event(Event.Type.GET_MORE_COINS));
                navigator.currencyTaxonomyHelper.trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
            }

            // Reached whether or not the prompt was confirmed, after any GET_MORE_COINS event.
            navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    /**
     * Reopens the current item's mini store with no origin, or closes the background when the flow
     * did not come from the mini store.
     */
    public static void onMiniStorePromptResult(PurchaseDialogNavigator navigator,
                                                boolean fromMiniStore,
                                                PurchaseFlowNavigator$PurchaseFlowData data) {
        if (fromMiniStore) {
            navigator.miniStoreDialogNavigator.execute(
                    MiniStoreDialogNavigationData.create(
                            data.miniStoreItemType(), null));
        } else {
            navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    public static void closePurchaseFlow(PurchaseDialogNavigator navigator) {
        navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    }
}
