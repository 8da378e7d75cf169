/*
 * Header for the match-of-the-day section, titled from a string resource and marked with the
 * match-of-the-day sidebar colour. Button one is the settings icon, and a click on it calls the
 * settings navigator with the value 20. The button override only delegates, so the base class's
 * offline rule still hides the button.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class W3MatchOfTheDayHeaderPresenter extends W3HeaderPresenter<Void> {

    private Words2ZTrackHelper trackHelper;
    private SettingsNavigator settingsNavigator;

    @Inject
    public W3MatchOfTheDayHeaderPresenter(SettingsNavigator settingsNavigator, Words2ZTrackHelper trackHelper) {
        super(R.string.gamelist_match_of_the_day);

        setHeaderButtonOne(W3HeaderCellButton.SETTINGS);
        setColorIdentifier(R.color.gamelist_sidebar_motd);

        this.settingsNavigator = settingsNavigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public W3HeaderCellButton getButtonOne() {
        return super.getButtonOne();
    }

    @Override
    public void handleButtonOneClick() {
        settingsNavigator.execute(20);
    }

}
