package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.animation.AnimationUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Decides whether a purchase needs an explicit confirmation step before the purchase dialog runs.
 */
public class PurchaseConfirmationDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {

    private Words2Application app;
    private EventBus eventBus;
    private PurchaseDialogNavigator purchaseDialogNavigator;
    private MiniStoreDialogNavigator miniStoreDialogNavigator;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    @Inject
    public PurchaseConfirmationDialogNavigator(Words2UXBaseActivity activity,
                                               Words2Application app,
                                               EventBus eventBus,
                                               PurchaseDialogNavigator purchaseDialogNavigator,
                                               MiniStoreDialogNavigator miniStoreDialogNavigator,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        super(activity);

        this.eventBus = eventBus;
        this.app = app;
        this.purchaseDialogNavigator = purchaseDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    /**
     * Shows the purchase confirmation dialog for the given purchase flow data.
     *
     * Mini store purchases that cost less than the store confirmation coin limit skip the
     * confirmation and go straight to the purchase dialog.
     */
    @Override
    public void execute(final PurchaseFlowNavigator.PurchaseFlowData data) {

        final Activity activity = getActivity();

        // No dialog can attach to a missing or finishing activity, so the flow stops here without
        // dispatching PURCHASE_FLOW_FINISHED.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final boolean hasMiniStoreItem = data.miniStoreItemType() != null;

        if((hasMiniStoreItem)) {
            // cheap mini store purchases need no confirmation
            if (data.toPurchase().coinCost() < Words2Config.getStoreConfirmationCoinLimit()) {
                purchaseDialogNavigator.execute(data);
                return;
            }
        }

        new PurchaseConfirmationDialogPresenter(
                data.toPurchase(),
                currencyTaxonomyHelper,
                hasMiniStoreItem,
                (confirmation) -> onConfirmationResult(data, hasMiniStoreItem, activity, confirmation))
                .show(activity);
    }

    /**
     * Handles the user's answer to the confirmation dialog. When confirmed, the purchase dialog
     * is shown. Otherwise the mini store is shown again for mini store items, or the purchase
     * flow is finished once the slide-out animation is over.
     */
    private void onConfirmationResult(final PurchaseFlowNavigator.PurchaseFlowData data,
                                      final boolean hasMiniStoreItem,
                                      final Activity activity,
                                      final Boolean confirmation) {
        if (confirmation) {
            if (app.isWords3UI()) {
                // PURCHASE_CONFIRMED is sent only under the Words3 UI, and before the purchase
                // dialog starts.
                eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_CONFIRMED));
            }
            purchaseDialogNavigator.execute(data);
        } else {
            if(hasMiniStoreItem) {
                // Declining a mini store item reopens the mini store for the same item type, and
                // the flow is not finished here.
                miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
                return;
            }

            final long animDelay = AnimationUtils.loadAnimation(activity,
                    R.anim.slide_out_to_left).getDuration(); // wait for the slide-out animation
            // new Handler() binds to the calling thread's looper, so this callback must run on a
            // looper thread. The delay equals the slide-out duration, so the finished event
            // follows the dialog's exit.
            new Handler().postDelayed(() -> dispatchDismissEvent(), animDelay);
        }
    }

    private void dispatchDismissEvent() {
        eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
    }

}
