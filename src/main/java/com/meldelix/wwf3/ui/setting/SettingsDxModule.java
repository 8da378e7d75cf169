/*
 * Supplies settings-screen bindings for the @PerFragment scope: the SettingsView it was built
 * with, that view's activity as a Words2UXBaseActivity, and SettingsPresenter bound to
 * W3SettingsPresenter.
 */
package com.meldelix.wwf3.ui.setting;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settings.SettingsPresenter;
import com.meldelix.words2.ui.settings.SettingsView;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsDxModule
{
    private SettingsView view;

    public SettingsDxModule(SettingsView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public SettingsView provideView() {
        return view;
    }

    @Provides @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the view's activity is of another type. The
        // activity is read on each call.
        return (Words2UXBaseActivity)view.getActivity();
    }

    @PerFragment
    @Provides
    public SettingsPresenter providesPresenter(W3SettingsPresenter presenter) {
        return presenter;
    }
}
