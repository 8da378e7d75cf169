/*
 * Per-fragment Dagger subcomponent that combines the store-item, store and schedulers modules to
 * inject either StoreFragment or StoreActivity. W2StoreDxModule needs a view and a view context in
 * its constructor, so an instance of it has to be supplied when this subcomponent is created.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.store.view.StoreActivity;
import com.meldelix.words2.store.view.StoreFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
        modules = { W2StoreItemDxModule.class,
                W2StoreDxModule.class,
                SchedulersDxModule.class
        }
)
public interface StoreDxComponent {
    void inject(StoreFragment fragment);
    void inject(StoreActivity activity);
}
