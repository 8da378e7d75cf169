package com.meldelix.words2.ui.settings;

import com.meldelix.words2.presenter.FragmentPresenter;

/**
 * Presenter of the settings screen.
 */
public interface SettingsPresenter extends FragmentPresenter {
}
