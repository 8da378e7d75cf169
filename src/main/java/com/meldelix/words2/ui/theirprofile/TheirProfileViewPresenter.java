package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.presenter.FragmentPresenter;

/**
 * Presenter of another player's profile screen.
 */
public interface TheirProfileViewPresenter extends FragmentPresenter {

    void onHeaderMoreClicked();
}
