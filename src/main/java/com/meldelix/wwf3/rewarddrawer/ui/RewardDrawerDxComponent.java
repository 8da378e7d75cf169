/*
 * Dagger subcomponent, scoped per fragment, that combines the reward drawer module with the
 * scheduler bindings to inject RewardDrawerFragment.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {RewardDrawerDxModule.class, SchedulersDxModule.class})
@PerFragment
public interface RewardDrawerDxComponent {
    void inject(RewardDrawerFragment fragment);
}
