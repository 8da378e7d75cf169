/*
 * Backs one purchasable package cell in the store. It returns the fixed name, icon, quantity and
 * cost it was built with, and for profile frames the user's picture and initial. A button press
 * runs the subclass's purchase().
 */
package com.meldelix.words2.store.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.store.ui.ProfileFrameUtils;
import com.meldelix.words2.store.view.StoreItemViewHolder;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import java.util.Locale;

/**
 * One purchasable package in the store: its name, icon, quantity and cost, and for profile frames
 * the user's avatar in the frame. Pressing its button calls purchase.
 */
public abstract class StoreItemPresenter<T> extends RecyclerViewPresenter<T> implements StoreItemViewHolder.Presenter {
    /**
     * String and drawable resource ids for the cell, fixed at construction.
     */
    @StringRes
    private final int displayStringResId;
    @DrawableRes
    private final int iconResId;
    private final long quantity;
    private final StoreItemCost cost;
    private final User user;

    /**
     * Protected so subclasses can read the package and the flags below when they run purchase().
     */
    protected final Package mPackage;
    /**
     * No member shown here sets this; the flags below are set through their setters after
     * construction.
     */
    protected boolean mIsBundle;
    protected boolean mInMiniStore;
    protected InventoryItemType mFromInventoryItemType;
    protected StoreView$StoreViewContext mStoreViewContext;

    public StoreItemPresenter(@StringRes int displayStringResId, @DrawableRes int iconResId, long quantity, StoreItemCost cost,
                              Package pkg, User user, Class<? extends ViewHolder> viewHolderClass) {
        super(viewHolderClass);
        this.displayStringResId = displayStringResId;
        this.iconResId = iconResId;
        this.quantity = quantity;
        this.cost = cost;
        this.mPackage = pkg;
        this.user = user;
    }

    public abstract void purchase();

    @Override
    public void onButtonPress() {
        // The view's button goes straight to the subclass's purchase.
        purchase();
    }

    @Override
    public Package getPackage() {
        return mPackage;
    }

    @Override
    public StoreItemCost getCost() {
        return cost;
    }

    @Override
    public int getDisplayStringResId() {
        return displayStringResId;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public long getQuantity() {
        return quantity;
    }

    @Override
    public boolean shouldShowNewBadge() {
        // Reads mPackage directly, so the presenter must be built with a non-null package.
        return mPackage.isNew();
    }

    @Override
    public boolean shouldShowFrame() {
        return ProfileFrameUtils.isProfileFrame(mPackage);
    }

    @Override
    public String getProfileFrameId() {
        // Null when the package has no type; otherwise the type's key identifies the frame.
        return mPackage.type() == null ? null : mPackage.type().getKey();
    }

    @Override
    public String getProfilePicUrl() {
        // A null user gives no picture URL.
        return user == null ? null : user.getProfilePictureURL();
    }

    @Override
    public String getTileInitial() {
        String name = user == null ? null : user.getName();
        // Takes the first character, upper-cased in the default locale: "alice" gives "A"; a null
        // user or an empty name gives "".
        return TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    public boolean isInMiniStore() {
        return mInMiniStore;
    }

    public void setInMiniStore(boolean inMiniStore) {
        this.mInMiniStore = inMiniStore;
    }

    public void setFromInventoryItemType(InventoryItemType fromInventoryItemType) {
        this.mFromInventoryItemType = fromInventoryItemType;
    }

    public void setStoreViewContext(StoreView$StoreViewContext storeViewContext) {
        this.mStoreViewContext = storeViewContext;
    }
}
