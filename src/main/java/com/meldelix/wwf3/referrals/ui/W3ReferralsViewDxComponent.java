/*
 * Dagger subcomponent that injects the referrals fragment using its view module and the scheduler
 * module.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {W3ReferralsViewDxModule.class, SchedulersDxModule.class})
public interface W3ReferralsViewDxComponent {
    void inject(W3ReferralsFragment fragment);
}
