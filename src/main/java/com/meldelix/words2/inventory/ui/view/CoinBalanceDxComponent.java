/*
 * Dagger subcomponent, scoped per fragment with the schedulers module, that fills
 * CoinBalanceView's @Inject fields in buildObjectGraph.
 */
package com.meldelix.words2.inventory.ui.view;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                SchedulersDxModule.class
        }
)
@PerFragment
public interface CoinBalanceDxComponent {
    void inject(CoinBalanceView coinBalanceView);
}
