package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.presenter.BaseFragmentPresenter;

import javax.inject.Inject;

/**
 * Presenter of the settings language selector. The fragment handles the grid itself, so the
 * presenter only follows the fragment's lifecycle.
 */
public class SettingsLanguageFragmentPresenter extends BaseFragmentPresenter<FragmentView> {

    @Inject
    public SettingsLanguageFragmentPresenter(FragmentView view) {
        super(view);
    }
}
