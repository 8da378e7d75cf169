/*
 * Dagger subcomponent, built with the schedulers module, that injects dependencies into a
 * CoinBalanceView.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.inventory.ui.view.CoinBalanceView;
import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {SchedulersDxModule.class})
public interface CoinBalanceDxComponent {
    void inject(CoinBalanceView coinBalanceView);
}
