/*
 * Dagger subcomponent, scoped per fragment, that injects PurchaseFlowFragment from the schedulers
 * module and the purchase-flow module.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.store.view.PurchaseFlowFragment;

import dagger.Subcomponent;

/**
 * Dagger component to inject the dependencies.
 */
@PerFragment
@Subcomponent(
        modules = { SchedulersDxModule.class,
                PurchaseFlowDxModule.class }
)
public interface PurchaseFlowDxComponent {
    // The fragment's injected fields stay unset until this is called.
    void inject(PurchaseFlowFragment fragment);
}
