/*
 * Per-fragment subcomponent that combines SettingsDxModule and SchedulersDxModule; its one method
 * fills W3SettingsFragment's injected fields.
 */
package com.meldelix.wwf3.ui.setting;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                SettingsDxModule.class,
                SchedulersDxModule.class,
        }
)

@PerFragment
public interface W3SettingsFragmentDxComponent
{
    void inject(W3SettingsFragment fragment);
}
