package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.presenter.PerFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Per-fragment bindings of the settings language selector: the fragment as its presenter's view.
 */
@Module
public class SettingsLanguageDxModule {

    private final FragmentView view;

    public SettingsLanguageDxModule(FragmentView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public FragmentView provideView() {
        return view;
    }
}
