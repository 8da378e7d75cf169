package com.meldelix.words2.store;

import com.meldelix.words2.store.view.PurchaseFlowFragment;

import dagger.Module;

/**
 * The bindings of the purchase flow's child graph: the fragment it was built for.
 */
@Module
public class PurchaseFlowDxModule {
    private final PurchaseFlowFragment fragment;

    public PurchaseFlowDxModule(PurchaseFlowFragment fragment) {
        this.fragment = fragment;
    }
}
