/*
 * Fragment-scoped subcomponent that injects either referrals fragment class using the referrals
 * view module and the schedulers module.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W2ReferralsViewDxModule.class, SchedulersDxModule.class})
public interface W2ReferralsViewDxComponent {
  void inject(W2ReferralsFragment fragment);

  void inject(com.meldelix.words2.referrals.ui.W2ReferralsFragment fragment);
}
