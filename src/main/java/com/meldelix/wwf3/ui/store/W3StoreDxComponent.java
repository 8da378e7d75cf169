/*
 * Dagger subcomponent, scoped per fragment, that combines the store item, store and scheduler
 * modules to inject a W3StoreFragment.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        W3StoreItemDxModule.class,
        W3StoreDxModule.class,
        SchedulersDxModule.class
    }
)
@PerFragment
public interface W3StoreDxComponent {
    void inject(W3StoreFragment target);
}
