/*
 * PerFragment Dagger subcomponent joining FilterDrawerDxModule and SchedulersDxModule; inject
 * fills a FilterDrawerFragment's @Inject fields.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
        FilterDrawerDxModule.class,
        SchedulersDxModule.class
})
@PerFragment
public interface FilterDrawerDxComponent {
    void inject(FilterDrawerFragment filterDrawerFragment);
}
