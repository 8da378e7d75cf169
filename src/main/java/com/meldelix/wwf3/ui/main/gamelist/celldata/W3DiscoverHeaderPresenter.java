/*
 * Header cell for the discover section of the game list, built on W3HeaderPresenter with a
 * settings button. Pressing that button records the click, tagged with the screen set through
 * setFromScreen, and opens settings through SettingsNavigator.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class W3DiscoverHeaderPresenter extends W3HeaderPresenter<Void> {

    private Words2ZTrackHelper trackHelper;
    private SettingsNavigator settingsNavigator;
    private String fromScreen;

    @Inject
    public W3DiscoverHeaderPresenter(Words2ZTrackHelper trackHelper,
                                     SettingsNavigator settingsNavigator) {
        // The title, first button and color are all fixed here; only fromScreen can change
        // afterwards.
        super(R.string.gamelist_completed);
        setHeaderButtonOne(W3HeaderPresenter.W3HeaderCellButton.SETTINGS);
        setColorIdentifier(R.color.discover_feature_color);
        this.settingsNavigator = settingsNavigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public W3HeaderPresenter.W3HeaderCellButton getButtonOne() {
        // Only delegates to the base class.
        return super.getButtonOne();
    }

    @Override
    public void handleButtonOneClick() {
        // fromScreen is null if setFromScreen was never called, and that null is passed to
        // tracking as is.
        trackHelper.countFlowsDiscoverSettingsClick(fromScreen);
        // The value is passed to the navigator as a boxed Integer; what it selects is decided by
        // SettingsNavigator.
        settingsNavigator.execute(Integer.valueOf(20));
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }
}
