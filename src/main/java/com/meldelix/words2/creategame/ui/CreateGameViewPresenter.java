package com.meldelix.words2.creategame.ui;

/**
 * The create-game screen's presenter as its fragment uses it: whether to show the help, and
 * marking it seen.
 */
public interface CreateGameViewPresenter extends com.meldelix.words2.presenter.FragmentPresenter {

    boolean getShowHelp();

    void setHelpViewed();
}
