/*
 * Builds the ordered rows for the privacy block of a settings list and exposes them through the
 * Section interface. The constructor receives six setting presenters and three managers, and puts
 * a text header in front of the rows. The contacts, discover and match-of-the-day managers each
 * decide whether one optional row is included. They are queried only once, during construction, so
 * the list getPresenters returns does not change when their state changes later. The fixed rows
 * are leaderboard visibility first, then optimize app and manage block list at the end.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Privacy.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.ManageBlockListSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.OptimizeAppSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.PlaySomeoneNewSettingsPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivacySettingsSection implements Section {
    private LeaderboardVisibleSettingsPresenter leaderboardVisibleSettings;
    private PlaySomeoneNewSettingsPresenter playSomeoneNewSettings;
    private FindFriendsFromContactSettingsPresenter findFriendsFromContactSettings;
    private OptimizeAppSettingsPresenter optimizeAppSettings;
    private ManageBlockListSettingsPresenter manageBlockListSettings;
    private MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisibleSettings;

    /**
     * These managers are kept in fields, but in this class they are read only by the constructor's
     * row checks.
     */
    private W2ContactsManager contactsManager;
    private DiscoverManager discoverManager;
    private W3MatchOfTheDayManager matchOfTheDayManager;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public PrivacySettingsSection(LeaderboardVisibleSettingsPresenter leaderboardVisibleSettings, PlaySomeoneNewSettingsPresenter playSomeoneNewSettings, FindFriendsFromContactSettingsPresenter findFriendsFromContactSettings,
                                  OptimizeAppSettingsPresenter optimizeAppSettings, ManageBlockListSettingsPresenter manageBlockListSettings, MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisibleSettings,
                                  W2ContactsManager contactsManager, DiscoverManager discoverManager, W3MatchOfTheDayManager matchOfTheDayManager) {

        this.leaderboardVisibleSettings = leaderboardVisibleSettings;
        this.playSomeoneNewSettings = playSomeoneNewSettings;
        this.findFriendsFromContactSettings = findFriendsFromContactSettings;
        this.optimizeAppSettings = optimizeAppSettings;
        this.manageBlockListSettings = manageBlockListSettings;
        this.matchOfTheDayVisibleSettings = matchOfTheDayVisibleSettings;
        this.contactsManager = contactsManager;
        this.discoverManager = discoverManager;
        this.matchOfTheDayManager = matchOfTheDayManager;

        // The header uses the negated settingsHeaderIndent as its first margin and zero for the
        // rest, the same layout rule as the other settings sections.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_privacy_header);
        headerPresenter.setMargins(-Words2UXMetrics.settingsHeaderIndent, 0, 0, 0);

        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(this.leaderboardVisibleSettings);
        // Each optional row depends on its own manager. If all three checks fail, the list has
        // four entries: header, leaderboard visibility, optimize app and block list. If all pass,
        // it has seven, with play someone new, find friends and match-of-the-day visibility
        // inserted in that order right after leaderboard visibility.
        if(this.discoverManager.isOptimizationEnabled()) {
            presenters.add(this.playSomeoneNewSettings);
        }
        // Contacts optimization controls only the find-friends-from-contacts row. The other checks
        // run independently, so any combination of the three optional rows can appear.
        if(this.contactsManager.isOptimizationEnabled()) {
            presenters.add(this.findFriendsFromContactSettings);
        }
        if(this.matchOfTheDayManager.isExperimentEnabled()) {
            presenters.add(this.matchOfTheDayVisibleSettings);
        }
        // These two rows are always last, whichever optional rows were included above.
        presenters.add(this.optimizeAppSettings);
        presenters.add(this.manageBlockListSettings);
    }

    /**
     * Returns the same mutable list built in the constructor, not a copy.
     */
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
