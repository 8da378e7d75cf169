/*
 * Assembles the privacy part of the settings list when constructed. Three managers decide which
 * optional cells appear: play someone new when discover optimization is on, find friends from
 * contacts when contacts optimization is on, and match of the day visibility when its experiment
 * is enabled. The header and leaderboard visibility always lead, and optimize app and manage block
 * list always close the list. The managers are queried only in the constructor, so the list is
 * fixed for the life of the section.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Privacy.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.ManageBlockListSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.OptimizeAppSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.PlaySomeoneNewSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivacySettingsSection implements Section {
    /**
     * Presenters are injected as fields; only those whose conditions pass are added to the list.
     */
    private LeaderboardVisibleSettingsPresenter leaderboardVisiblePresenter;
    private PlaySomeoneNewSettingsPresenter playSomeoneNewPresenter;
    private FindFriendsFromContactSettingsPresenter findFriendsPresenter;
    private OptimizeAppSettingsPresenter optimizeAppPresenter;
    private ManageBlockListSettingsPresenter manageBlockListPresenter;
    private MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisiblePresenter;
    private W2ContactsManager contactsManager;
    private DiscoverManager discoverManager;
    private MatchOfTheDayManager matchOfTheDayManager;

    /**
     * Ends up with four to seven entries: the header, leaderboard visibility, optimize app and
     * block list always, plus up to three optional cells.
     */
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public PrivacySettingsSection(LeaderboardVisibleSettingsPresenter leaderboardVisiblePresenter,
                                  PlaySomeoneNewSettingsPresenter playSomeoneNewPresenter,
                                  FindFriendsFromContactSettingsPresenter findFriendsPresenter,
                                  OptimizeAppSettingsPresenter optimizeAppPresenter,
                                  ManageBlockListSettingsPresenter manageBlockListPresenter,
                                  MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisiblePresenter,
                                  W2ContactsManager contactsManager,
                                  DiscoverManager discoverManager,
                                  MatchOfTheDayManager matchOfTheDayManager) {
        this.leaderboardVisiblePresenter = leaderboardVisiblePresenter;
        this.playSomeoneNewPresenter = playSomeoneNewPresenter;
        this.findFriendsPresenter = findFriendsPresenter;
        this.optimizeAppPresenter = optimizeAppPresenter;
        this.manageBlockListPresenter = manageBlockListPresenter;
        this.matchOfTheDayVisiblePresenter = matchOfTheDayVisiblePresenter;
        this.contactsManager = contactsManager;
        this.discoverManager = discoverManager;
        this.matchOfTheDayManager = matchOfTheDayManager;

        // The header is built locally with the privacy header string rather than injected.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_privacy_header);

        presenters = new ArrayList<RecyclerViewPresenter>();

        presenters.add(headerPresenter);

        //Add Leaderboard visibility settings
        presenters.add(this.leaderboardVisiblePresenter);

        //Add "Play Someone New" settings
        if (discoverManager.isOptimizationEnabled()) {
            // With discover optimization off but both other checks on, the list is header,
            // leaderboard visibility, find friends, match of the day visibility, optimize app,
            // block list, six entries.
            presenters.add(this.playSomeoneNewPresenter);
        }

        //Add Find Friends From Contact settings
        if (contactsManager.isOptimizationEnabled()) {
            // Each optional check is independent, so any subset of the three optional cells can
            // appear while keeping this relative order.
            presenters.add(this.findFriendsPresenter);
        }

        //Add MOTD visibility settings
        if (matchOfTheDayManager.isExperimentEnabled()) {
            presenters.add(this.matchOfTheDayVisiblePresenter);
        }

        //Add Optimize App settings
        presenters.add(this.optimizeAppPresenter);

        //Manage Block list setting
        presenters.add(this.manageBlockListPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the same list instance built in the constructor, not a copy.
        return this.presenters;
    }
}
