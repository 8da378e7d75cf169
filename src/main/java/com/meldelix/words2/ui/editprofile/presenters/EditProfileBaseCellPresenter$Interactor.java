package com.meldelix.words2.ui.editprofile.presenters;

/**
 * What an edit-profile cell reports to its screen. The cells carry their state themselves, so
 * nothing is asked of the screen yet.
 */
public interface EditProfileBaseCellPresenter$Interactor {
}
