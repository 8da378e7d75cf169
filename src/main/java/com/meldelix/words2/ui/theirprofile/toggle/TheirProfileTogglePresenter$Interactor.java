package com.meldelix.words2.ui.theirprofile.toggle;

/**
 * Told which stats period the player picked on the profile toggle.
 */
public interface TheirProfileTogglePresenter$Interactor {

    void onToggleClicked(int toggleIndex);
}
