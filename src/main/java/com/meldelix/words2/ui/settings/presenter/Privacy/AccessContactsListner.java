package com.meldelix.words2.ui.settings.presenter.Privacy;

/**
 * Told when the player confirmed turning off finding friends from contacts.
 */
public interface AccessContactsListner {

    void onContactAcessDisabled();
}
