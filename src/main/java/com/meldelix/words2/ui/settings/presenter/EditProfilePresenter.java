/*
 * Settings link row that opens the profile editor. A click logs a profile tracking event, runs the
 * edit-profile navigator and redraws the cell, in that order. The row stays enabled when offline
 * and uses the plain white background.
 */
package com.meldelix.words2.ui.settings.presenter;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.EditProfileNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfilePresenter extends SettingsOptionWithLinkPresenter {
    private Words2ZTrackHelper trackHelper;
    private EditProfileNavigator editProfileNavigator;

    @Inject
    public EditProfilePresenter(EditProfileNavigator navigator, Words2ZTrackHelper trackWords2ZTrackHelper) {
        super(R.string.profile_edit_title);
        mShowOverlayWhenOffline = false;
        editProfileNavigator = navigator;
        trackHelper = trackWords2ZTrackHelper;
    }

    @Override
    public void onCellClicked() {
        trackHelper.countFlowsProfile("profile_screen", "clicked", "edit_entry", null,
                null);
        editProfileNavigator.execute(null);
        updateCellSafe();
    }

    /**
     * Returns false, so being offline does not disable this row.
     */
    @Override
    public boolean isDisabledWhenOffLine() {
        return false;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }

}
