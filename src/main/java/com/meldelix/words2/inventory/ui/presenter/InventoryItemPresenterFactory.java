/*
 * Factory in the assisted-injection style. Three presenter dependencies come from injected
 * providers, while the caller passes the item type to create(). One factory therefore serves every
 * item type.
 */
package com.meldelix.words2.inventory.ui.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemDisplayData;
import com.meldelix.words2.inventory.ui.view.InventoryItemViewHolder$Presenter;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.InventoryItemHandler;
import javax.inject.Named;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes InventoryItemPresenter instances; the constructor arguments marked @Provided come from the object graph.
 */
public final class InventoryItemPresenterFactory {
    /**
     * These are providers rather than instances, so each create() pulls values again. Whether
     * presenters share those values depends on the bindings.
     */
    private final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

    @Inject
    public InventoryItemPresenterFactory(Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        this.inventoryItemUseCaseProvider = inventoryItemUseCaseProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.viewHolderClassProvider = viewHolderClassProvider;
    }

    /**
     * Each call returns a new presenter. Two calls with the same type still give two distinct
     * presenters.
     */
    public InventoryItemPresenter create(InventoryItemType itemType) {
        return new InventoryItemPresenter(inventoryItemUseCaseProvider.get(), exceptionLoggerProvider.get(), viewHolderClassProvider.get(), itemType);
    }
}
