/*
 * Per-fragment subcomponent that injects the settings language fragment, using the view that
 * SettingsLanguageDxModule binds.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = { SettingsLanguageDxModule.class })
public interface SettingsLanguageDxComponent {
    // Fills the fragment's injected presenter.
    void inject(W2SettingsLanguageSelectorFragment fragment);
}
