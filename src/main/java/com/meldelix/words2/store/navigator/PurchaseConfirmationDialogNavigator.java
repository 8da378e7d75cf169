/*
 * Decides whether a coin purchase needs an explicit confirmation step before the purchase dialog.
 * Mini store purchases cheaper than the configured limit go straight to PurchaseDialogNavigator;
 * all others first show a confirmation dialog. Confirming continues to the purchase dialog.
 * Declining either reopens the mini store or, outside it, closes the background after a delay.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;
import android.os.Handler;
import android.view.animation.AnimationUtils;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.store.purchaseconfirmationdialog.PurchaseConfirmationDialogPresenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.PurchaseConfirmationCallbacks;
import com.meldelix.wwf2.free.ClosePurchaseFlowCallbacks;

import javax.inject.Inject;

public class PurchaseConfirmationDialogNavigator extends BaseNavigator<PurchaseFlowNavigator$PurchaseFlowData> {

    private EventBus eventBus;
    private PurchaseDialogNavigator purchaseDialogNavigator;
    private MiniStoreDialogNavigator miniStoreDialogNavigator;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    @Inject
    public PurchaseConfirmationDialogNavigator(Words2UXBaseActivity activity,
                                               EventBus eventBus,
                                               PurchaseDialogNavigator purchaseDialogNavigator,
                                               MiniStoreDialogNavigator miniStoreDialogNavigator,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        super(activity);
        this.eventBus = eventBus;
        this.purchaseDialogNavigator = purchaseDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void execute(final PurchaseFlowNavigator$PurchaseFlowData data) {
        final Activity activity = getActivity();
        // Skips when the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final boolean fromMiniStore = data.miniStoreItemType() != null;

        // Example: with a limit of 100, a mini store item costing 50 skips confirmation, while one
        // costing 100 is not below the limit and gets confirmed. Purchases outside the mini store
        // are always confirmed, whatever they cost.
        if (fromMiniStore &&
            data.toPurchase().coinCost() < Words2Config.getStoreConfirmationCoinLimit()) {
            purchaseDialogNavigator.execute(data);
        } else {
            final PurchaseConfirmationDialogPresenter dialogPresenter = new PurchaseConfirmationDialogPresenter(
                    data.toPurchase(),
                    currencyTaxonomyHelper,
                    fromMiniStore,
                    PurchaseConfirmationCallbacks.lambdaFactory$(this, data, fromMiniStore, activity));

            dialogPresenter.show(activity);
        }
    }

    /**
     * Confirming always proceeds to the purchase dialog, whichever way the flow started.
     */
    public static void onConfirmationResult(PurchaseConfirmationDialogNavigator navigator,
                                             PurchaseFlowNavigator$PurchaseFlowData data,
                                             boolean fromMiniStore,
                                             Activity activity,
                                             Boolean confirmed) {
        if (confirmed) {
            navigator.purchaseDialogNavigator.execute(data);
        } else if (fromMiniStore) {
            // Returns to the same item's mini store with no origin.
            navigator.miniStoreDialogNavigator
                    .execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
        } else {
            // The close event is posted after the duration of slide_out_to_left rather than
            // dispatched at once. The no-argument Handler posts to the calling thread's looper, so
            // this must run on a thread that has one.
            long duration = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_left).getDuration();
            new Handler().postDelayed(ClosePurchaseFlowCallbacks.lambdaFactory$(navigator), duration);
        }
    }

    /**
     * Takes only the navigator, matching the single argument given to the delayed callback above.
     */
    public static void closePurchaseFlow(PurchaseConfirmationDialogNavigator navigator) {
        navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    }

}
