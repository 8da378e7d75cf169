/*
 * Per-fragment Dagger subcomponent that combines the settings and scheduler modules and injects
 * SettingsFragment's fields.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {SettingsDxModule.class, SchedulersDxModule.class})
public interface SettingsFragmentDxComponent {
    void inject(SettingsFragment fragment);
}
