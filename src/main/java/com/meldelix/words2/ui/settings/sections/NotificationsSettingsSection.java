/*
 * Builds the notifications part of the settings list in its constructor, in a fixed order: header,
 * your move, chat, word of the day when the static config enables it, fast play reminders, then
 * leaderboard and more. Each presenter comes in through injection and is kept as a field, and
 * getPresenters returns the same list built here.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.WOTDSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.FastPlayRemindersSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Game List settings screen section showing user's notifications settings
 */
public class NotificationsSettingsSection implements Section {
    private YourMoveSettingsPresenter yourMovePresenter;
    private ChatSettingsPresenter chatPresenter;
    private WOTDSettingsPresenter wotdPresenter;
    private LeaderboardAndMoreSettingsPresenter leaderboardPresenter;
    private FastPlayRemindersSettingsPresenter fastPlayRemindersPresenter;

    /**
     * Holds five entries when word of the day is disabled and six when it is enabled.
     */
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public NotificationsSettingsSection(YourMoveSettingsPresenter yourMovePresenter,
                                        ChatSettingsPresenter chatPresenter,
                                        WOTDSettingsPresenter wotdPresenter,
                                        LeaderboardAndMoreSettingsPresenter leaderboardPresenter,
                                        FastPlayRemindersSettingsPresenter fastPlayRemindersPresenter) {
        this.yourMovePresenter = yourMovePresenter;
        this.chatPresenter = chatPresenter;
        this.wotdPresenter = wotdPresenter;
        this.leaderboardPresenter = leaderboardPresenter;
        this.fastPlayRemindersPresenter = fastPlayRemindersPresenter;

        // The header is created here rather than injected, so each section instance owns its own
        // header presenter.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_notifications_header);

        presenters = new ArrayList<>();

        presenters.add(headerPresenter);

        //Add Your Move settings
        presenters.add(this.yourMovePresenter);

        //Add Chat settings
        presenters.add(this.chatPresenter);

        //Add WOTD Settings
        if (Words2Config.isWordOfTheDayEnabled()) {
            // The config flag is read only once, at construction, so a change to it is not
            // reflected until a new section is built.
            presenters.add(this.wotdPresenter);
        }

        //Add FastPlay Reminders Settings
        presenters.add(this.fastPlayRemindersPresenter);

        //Add Leaderboard and more Settings
        presenters.add(this.leaderboardPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the list built in the constructor, not a copy, so changes made by a caller show
        // up in this section.
        return presenters;
    }
}
