/*
 * Decides whether the Match of the Day section appears in the game list and supplies its rows.
 * getPresenters checks the manager's user setting, its wantToShow flag and the EOS config switch,
 * then asks the manager for the day's user. Only when a user is found does it return the header
 * followed by a cell presenter, which it caches and rebuilds when the user id changes. The
 * taxonomy helper is told on each pass whether a user was found, but is not called when an earlier
 * check hides the section.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.text.TextUtils;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3MatchOfTheDaySection implements Section {
    private W3MatchOfTheDayCellPresenter cellPresenter;
    private final W3MatchOfTheDayHeaderPresenter headerPresenter;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final W3MatchOfTheDayManager motdManager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final W3MatchOfTheDayCellPresenterFactory cellPresenterFactory;

    @Inject
    public W3MatchOfTheDaySection(MatchOfTheDayEOSConfig eosConfig,
            W3MatchOfTheDayManager motdManager,
            MatchOfTheDayTaxonomyHelper taxonomyHelper,
            W3MatchOfTheDayCellPresenterFactory cellPresenterFactory,
            W3MatchOfTheDayHeaderPresenter headerPresenter) {

        this.eosConfig = eosConfig;
        this.motdManager = motdManager;
        this.taxonomyHelper = taxonomyHelper;
        this.cellPresenterFactory = cellPresenterFactory;
        this.headerPresenter = headerPresenter;

        // A non-empty title from the EOS config replaces the header's resource title, upper-cased,
        // and the header is refreshed at once. With a null or empty title, the string the header
        // presenter set for itself stays.
        if (!TextUtils.isEmpty(this.eosConfig.getCellTitle())) {
            this.headerPresenter.setTitle(this.eosConfig.getCellTitle().toUpperCase());
            headerPresenter.updateCellSafe();
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        if (!this.motdManager.getUserEnabled()) {
            return presenters;
        }

        if (!this.motdManager.wantToShow() || !this.eosConfig.isEnabled()) {
            return presenters;
        }

        DiscoverUser motdUser = this.motdManager.getMOTDUser();
        if (motdUser == null) {
            this.taxonomyHelper.trackSessionStart(false);
            return presenters;
        }

        presenters.add(headerPresenter);
        this.eosConfig.generateRewardStrings();
        // Reuses the cached presenter while the day's user is unchanged. For example, with a
        // cached presenter for user id 42, a new user 42 keeps it, whereas user 57 makes the
        // factory build a replacement.
        if (this.cellPresenter == null || this.cellPresenter.getUserId() != motdUser.getUser().getUserId()) {
            this.cellPresenter = this.cellPresenterFactory.create(motdUser);
        }

        presenters.add(this.cellPresenter);

        this.taxonomyHelper.trackSessionStart(true);
        return presenters;
    }
}
