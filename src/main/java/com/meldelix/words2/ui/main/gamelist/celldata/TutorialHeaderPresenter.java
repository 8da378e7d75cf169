/*
 * Header above the help cells, with a close button. Closing turns off help and tips in the user
 * preferences, then removes this header from the adapter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TutorialHeaderPresenter extends HeaderPresenter<Void> {

    Words2UserPreferences userPreferences;

    @Inject
    public TutorialHeaderPresenter(Words2UserPreferences userPreferences) {
        super(R.string.gamelist_help);
        this.userPreferences = userPreferences;

        setHeaderButtonOne(HeaderPresenter$HeaderCellButton.CLOSE);
    }

    @Override
    public void handleButtonOneClick() {
        userPreferences.setIsLocalUserHelpAndTipsEnabled(false);
        // The preference is saved first, so the choice sticks even though the header leaves the
        // list.
        mAdapter.removeItem(this, 2);
    }
}
