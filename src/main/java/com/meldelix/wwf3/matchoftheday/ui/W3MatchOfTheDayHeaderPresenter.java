/*
 * Presents the Match of the Day section header. The constructor sets its title string, a settings
 * button in the first slot and a sidebar colour, and a tap on that button is passed to
 * SettingsNavigator.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3HeaderPresenter;

import javax.inject.Inject;

public class W3MatchOfTheDayHeaderPresenter extends W3HeaderPresenter<Void> {

    private Words2ZTrackHelper trackHelper;
    private SettingsNavigator settingsNavigator;

    @Inject
    public W3MatchOfTheDayHeaderPresenter(SettingsNavigator settingsNavigator,
            Words2ZTrackHelper trackHelper) {

        super(R.string.gamelist_match_of_the_day);
        this.setHeaderButtonOne(W3HeaderCellButton.SETTINGS);
        this.setColorIdentifier(R.color.gamelist_sidebar_motd);

        this.settingsNavigator = settingsNavigator;
        this.trackHelper = trackHelper;
    }

    public W3HeaderCellButton getButtonOne() {
        return super.getButtonOne();
    }

    @Override
    public void handleButtonOneClick() {
        // Passes the fixed value 24, boxed as an Integer, to SettingsNavigator.execute.
        this.settingsNavigator.execute(Integer.valueOf(24));
    }
}
