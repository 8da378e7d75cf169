/*
 * Shows the mini store dialog for an item type and handles its outcome. The presenter receives the
 * package use case, the tracking helper and the info dialog navigator. The constructor hands this
 * navigator to the info navigator so the info dialog can reopen the mini store. A declined result
 * either closes the purchase flow background or steps back to the mini store of the previous item.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.store.ministore.MiniStoreDialogPresenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.MiniStoreDialogCallbacks;

import javax.inject.Inject;

public class MiniStoreDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {

    private final GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase;
    private final MiniStoreInfoDialogNavigator miniStoreInfoDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private EventBus eventBus;

    @Inject
    public MiniStoreDialogNavigator(Words2UXBaseActivity activity,
                                    EventBus eventBus,
                                    MiniStoreInfoDialogNavigator miniStoreInfoDialogNavigator,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase) {
        super(activity);
        this.getPackagesUseCase = getPackagesUseCase;
        this.miniStoreInfoDialogNavigator = miniStoreInfoDialogNavigator;
        // Sets the back reference at construction; the info navigator's two static callbacks
        // dereference it.
        this.miniStoreInfoDialogNavigator.setMiniStoreDialogNavigator(this);
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
    }

    @Override
    public void execute(MiniStoreDialogNavigationData data) {
        showMiniStoreDialog(data);
    }

    /**
     * Skips when the weak activity reference has cleared or the activity is finishing, so no
     * dialog is attached to a closing window.
     */
    private void showMiniStoreDialog(final MiniStoreDialogNavigationData data) {
        final Activity activity = mFromActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final MiniStoreDialogPresenter miniStoreDialogPresenter = new MiniStoreDialogPresenter(
                data.toItemType(),
                data.fromItemType(),
                getPackagesUseCase,
                currencyTaxonomyHelper,
                miniStoreInfoDialogNavigator,
                MiniStoreDialogCallbacks.lambdaFactory$(this, data));

        miniStoreDialogPresenter.show(activity);
    }

    /**
     * Only a false result does anything here. Example: data (IAP_COIN, from X) declined reopens
     * the mini store for X with no origin. Declining that one then finds a null origin and
     * dispatches CLOSE_PURCHASE_FLOW_BACKGROUND.
     */
    public static void onMiniStoreResult(MiniStoreDialogNavigator navigator,
                                          MiniStoreDialogNavigationData data,
                                          Boolean confirmed) {
        if (!confirmed) {
            if (data.fromItemType() == null) {
                navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
            } else {
                // Passing null as the origin limits back steps to one level, so the next decline
                // ends the flow.
                navigator.showMiniStoreDialog(MiniStoreDialogNavigationData.create(data.fromItemType(), null));
            }
        }
    }
}
