/*
 * Dagger module for one settings fragment scope. It exposes the SettingsView given to its
 * constructor and that view's activity cast to Words2UXBaseActivity, and it binds
 * SettingsPresenter to the injected Words2SettingsPresenter.
 */
package com.meldelix.words2.ui.settings;


import com.meldelix.words2.ui.settings.SettingsPresenter;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Provides;

@dagger.Module
public class SettingsDxModule {

    private SettingsView view;

    public SettingsDxModule(SettingsView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public SettingsView provideView() {
        return view;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast runs when the activity is first provided and throws ClassCastException if the
        // host is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides
    @PerFragment
    public SettingsPresenter providesPresenter(Words2SettingsPresenter presenter) {
        return presenter;
    }
}
