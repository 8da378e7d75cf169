/*
 * Value type describing one store tab: its tab type, a map from subtab to item presenters, a
 * package count and an unseen-package count. Instances come from the StoreTabBuilderImpl builder.
 * withNewNumUnseenPackages builds a new tab through toBuilder and changes only the unseen count.
 */
package com.meldelix.words2.store;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.wwf2.free.StoreTabBuilderImpl;

import java.util.List;
import java.util.Map;

/**
 * Bundles data of the different store tabs.
 */
public abstract class StoreTab {
    public abstract StoreTabEnum storeTabType();

    public abstract Map<StoreSubtab, List<StoreItemPresenter>> subtabs();

    public abstract int numPackages();

    public abstract int numUnseenPackages();

    public static StoreTab create(StoreTabEnum storeTabType, Map<StoreSubtab, List<StoreItemPresenter>> subtabs, int numPackages, int numUnseenPackages) {
        return StoreTab.builder().storeTabType(storeTabType).subtabs(subtabs).numPackages(numPackages).numUnseenPackages(numUnseenPackages).build();
    }

    /**
     * Example: a tab with numPackages 10 and numUnseenPackages 3 called with 0 gives a new tab
     * with 10 packages and 0 unseen, built via toBuilder.
     */
    public StoreTab withNewNumUnseenPackages(int numUnseenPackages) {
        return this.toBuilder().numUnseenPackages(numUnseenPackages).build();
    }

    public static StoreTab$Builder builder() {
        return new StoreTabBuilderImpl();
    }

    public abstract StoreTab$Builder toBuilder();
}
