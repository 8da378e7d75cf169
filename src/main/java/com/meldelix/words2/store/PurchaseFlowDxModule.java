package com.meldelix.words2.store;

import com.meldelix.words2.store.view.PurchaseFlowFragment;

import com.meldelix.words2.store.view.PurchaseFlowView;

import dagger.Module;
import dagger.Provides;

/**
 * The bindings of the purchase flow's child graph: the fragment it was built for.
 */
@Module
public class PurchaseFlowDxModule {
    private final PurchaseFlowFragment fragment;

    public PurchaseFlowDxModule(PurchaseFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public PurchaseFlowView providePurchaseFlowView() {
        return fragment;
    }
}
