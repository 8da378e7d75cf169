/*
 * Per-fragment subcomponent that injects the reward drawer fragment, using the drawer module and
 * the schedulers module.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = { RewardDrawerDxModule.class, SchedulersDxModule.class })
@PerFragment
public interface RewardDrawerDxComponent {
	void inject(RewardDrawerFragment fragment);
}
