/*
 * Presents one store package whose purchase switches an inventory item between active and
 * inactive, charging its cost in coins. The active flag is the shared state: shouldShowItemActive
 * refreshes it from the inventory use case, and the three button getters read it to choose color,
 * text and background. Until shouldShowItemActive has emitted at least once, the flag stays false,
 * so the button shows its inactive look. Tracking is split between the two paths: purchase records
 * a switch to active, while shouldShowItemActive records a switch to inactive when it sees the
 * item go from active to inactive.
 */
package com.meldelix.words2.store.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.economy.CurrencyType;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase.GetInventoryItemActiveData;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase.ToggleInventoryItemData;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.store.view.ToggleableStoreItemViewHolder$Presenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class ToggleableStoreItemPresenter
        extends StoreItemPresenter<Void>
        implements ToggleableStoreItemViewHolder$Presenter {
    private GetInventoryItemActiveUseCase getInventoryItemActiveUseCase;
    private ToggleInventoryItemUseCase toggleInventoryItemUseCase;

    StoreView$StoreViewContext storeViewContext;
    private Subscription purchaseSubscription;
    CurrencyTaxonomyHelper currencyTaxonomyHelper;
    /**
     * Cached state of the item, written only inside shouldShowItemActive; purchase reads it but
     * never changes it.
     */
    boolean active;

    public ToggleableStoreItemPresenter(GetInventoryItemActiveUseCase activeUseCase,
                                        ToggleInventoryItemUseCase inventoryItemUseCase,
                                        final CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                        Class<? extends ViewHolder> viewHolderClass,
                                        com.meldelix.wfframework.economy.Package storePackage,
                                        StoreView$StoreViewContext context,
                                        User user) {
        // Display name, thumbnail, quantity and cost all come from the package; this assumes the
        // package has at least one product and uses only the first one's quantity.
        super(storePackage.type().getStoreDisplayNameResource(),
                storePackage.thumbnailImage(),
                storePackage.products().get(0).quantity(),
                new StoreItemCost(
                        CurrencyType.COIN, storePackage.coinCost()),
                storePackage,
                user,
                viewHolderClass);

        this.getInventoryItemActiveUseCase = activeUseCase;
        this.toggleInventoryItemUseCase = inventoryItemUseCase;
        this.storeViewContext = context;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    protected boolean isActive() {
        return active;
    }

    @Override
    public void purchase() {
        ToggleInventoryItemUseCase.ToggleInventoryItemData data = ToggleInventoryItemUseCase.ToggleInventoryItemData.create(
                mPackage.type(), mPackage.products().get(0), mPackage.subtab());
        // The new subscription replaces any earlier one held in purchaseSubscription; on
        // completion the whole adapter is refreshed, while errors and the emitted value are
        // ignored.
        purchaseSubscription = toggleInventoryItemUseCase.execute(data, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean isActivating) {
            }
        });

        // Reads the cached flag as it stood before this toggle, so tracking fires only when the
        // item was shown as inactive, meaning this purchase is an activation.
        if (!active) {
            currencyTaxonomyHelper.trackPackageToggle(storeViewContext, mPackage, true);
        }
    }

    @Override
    public int getButtonTextColorResId() {
        // For example, with active true this returns the active color, and with active false the
        // inactive one; the next two getters follow the same pattern.
        return active ?
                R.color.store_button_active :
                R.color.store_button_inactive;
    }

    @Override
    @StringRes
    public int getButtonTextResId() {
        return active ?
                R.string.store_button_active :
                R.string.store_button_inactive;
    }

    @Override
    @DrawableRes
    public int getButtonBackgroundResId() {
        return active ?
                R.drawable.button_blue_picker_states :
                R.drawable.button_grey_small_states;
    }

    @Override
    public Observable<Boolean> shouldShowItemActive() {
        GetInventoryItemActiveUseCase.GetInventoryItemActiveData data = GetInventoryItemActiveUseCase.GetInventoryItemActiveData.create(
                mPackage.type(), mPackage.subtab());
        // Every emission from the use case passes through this mapping, which updates the cached
        // flag before the value reaches the subscriber.
        return getInventoryItemActiveUseCase.buildUseCaseObservable(data)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean isActive) {
                        // Tracks a deactivation only on a change from true to false. For example,
                        // if the cached value is true and the use case emits false, the switch-off
                        // is tracked and active becomes false. If the cached value is still the
                        // initial false, nothing is tracked.
                        if (active && !isActive) {
                            currencyTaxonomyHelper.trackPackageToggle(
                                    storeViewContext, mPackage, false);
                        }
                        active = isActive;
                        return Observable.just(isActive);
                    }
                });
    }
}
