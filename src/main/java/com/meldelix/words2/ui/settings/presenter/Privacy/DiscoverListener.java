package com.meldelix.words2.ui.settings.presenter.Privacy;

/**
 * Told when the player confirmed turning off "play someone new".
 */
public interface DiscoverListener {

    void onPlaySomeoneNewDisable();
}
