/*
 * Supplies the Match of the Day part of the game list. The constructor prepares one header
 * presenter with the configured title, and each getPresenters call decides again whether to show
 * that header plus one cell for the chosen user. The manager and the config gate the section, the
 * cell factory builds the user cell, and the taxonomy helper records whether a session start
 * showed the section.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import android.text.TextUtils;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3MatchOfTheDayCellPresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3MatchOfTheDayHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3MatchOfTheDaySection implements Section {

    private final MatchOfTheDayEOSConfig eosConfig;
    private final W3MatchOfTheDayManager matchOfTheDayManager;
    private final W3MatchOfTheDayCellPresenterFactory cellPresenterFactory;
    private final W3MatchOfTheDayHeaderPresenter headerPresenter;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;

    @Inject
    public W3MatchOfTheDaySection(MatchOfTheDayEOSConfig eosConfig, W3MatchOfTheDayManager matchOfTheDayManager, MatchOfTheDayTaxonomyHelper taxonomyHelper, W3MatchOfTheDayCellPresenterFactory cellPresenterFactory, W3MatchOfTheDayHeaderPresenter headerPresenter) {
        this.eosConfig = eosConfig;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.taxonomyHelper = taxonomyHelper;
        this.cellPresenterFactory = cellPresenterFactory;
        this.headerPresenter = headerPresenter;

        // An empty title leaves the header as supplied; otherwise the title is uppercased before
        // being set, and updateCellSafe is called after it so the change reaches the header cell.
        if (!TextUtils.isEmpty(this.eosConfig.getCellTitle())) {
            this.headerPresenter.setTitle(this.eosConfig.getCellTitle().toUpperCase());
            this.headerPresenter.updateCellSafe();
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        // All three checks must pass, evaluated in this order with short-circuiting; if any fails,
        // the list stays empty and nothing is tracked.
        if (matchOfTheDayManager.getUserEnabled() &&
                matchOfTheDayManager.wantToShow() &&
                eosConfig.isEnabled()) {

            DiscoverUser user = matchOfTheDayManager.getMOTDUser();

            // Don't show the MOTD section if we don't have a user.
            if (user == null) {
                taxonomyHelper.trackSessionStart(false);
            } else {
                // In this branch the result is exactly two items, the shared header first and then
                // a cell built for this user, and the session start is tracked as shown on every
                // such call.
                presenters.add(headerPresenter);

                eosConfig.generateRewardStrings();
                eosConfig.generateRewardStrings();

                presenters.add(cellPresenterFactory.create(user));

                taxonomyHelper.trackSessionStart(true);
            }
        }
        return presenters;
    }
}
