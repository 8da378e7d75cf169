/*
 * Dagger subcomponent built from SchedulersDxModule and W2LaunchActivityDxModule that injects the
 * fields of a Words2LaunchActivity.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = { SchedulersDxModule.class, W2LaunchActivityDxModule.class })
public interface W2LaunchActivityDxComponent {
    void inject(Words2LaunchActivity activity);
}
