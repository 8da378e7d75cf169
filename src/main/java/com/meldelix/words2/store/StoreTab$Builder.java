/*
 * Declares the setters a StoreTab is assembled with: its tab type, a map from each sub tab to the
 * item presenters shown there, and two package counts. build() returns the finished tab.
 */
package com.meldelix.words2.store;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.store.presenter.StoreItemPresenter;

import java.util.List;
import java.util.Map;

/**
 * Builder of StoreTab.
 */
public abstract class StoreTab$Builder {
    public abstract StoreTab$Builder storeTabType(StoreTabEnum storeTabType);

    /**
     * Keys are sub tabs; each value is the ordered list of item presenters for that sub tab.
     */
    public abstract StoreTab$Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs);

    public abstract StoreTab$Builder numPackages(int numPackages);

    public abstract StoreTab$Builder numUnseenPackages(int numUnseenPackages);

    /**
     * Each setter returns the builder, so calls chain before this final step.
     */
    public abstract StoreTab build();
}
