/*
 * Builds the ordered rows for the notifications block of a settings list and exposes them through
 * the Section interface. The constructor receives five setting presenters by injection and puts a
 * text header in front of them. It fixes the row order once, and getPresenters hands back that
 * same list on every call. The word-of-the-day row is added only if the app config reports that
 * feature as enabled when the section is constructed, so later changes to the flag do not affect a
 * section that already exists.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.WOTDSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.FastPlayRemindersSettingsPresenter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsSection implements Section {
    /**
     * These presenters are held in fields, but callers only reach them through the presenters list
     * built in the constructor.
     */
    private YourMoveSettingsPresenter yourMoveSettings;
    private ChatSettingsPresenter chatSettings;
    private WOTDSettingsPresenter wotdSettings;
    private LeaderboardAndMoreSettingsPresenter leaderboardAndMoreSettings;
    private FastPlayRemindersSettingsPresenter fastPlayRemindersSettings;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public NotificationsSettingsSection(YourMoveSettingsPresenter yourMoveSettings,
                                        ChatSettingsPresenter chatSettings,
                                        WOTDSettingsPresenter wotdSettings,
                                        LeaderboardAndMoreSettingsPresenter leaderboardAndMoreSettings,
                                        FastPlayRemindersSettingsPresenter fastPlayRemindersSettings) {

        this.yourMoveSettings = yourMoveSettings;
        this.chatSettings = chatSettings;
        this.wotdSettings = wotdSettings;
        this.leaderboardAndMoreSettings = leaderboardAndMoreSettings;
        this.fastPlayRemindersSettings = fastPlayRemindersSettings;

        // The header's first margin is the negated shared settingsHeaderIndent, and its other
        // three margins are zero. A header indent of 16, for example, would give -16, which
        // offsets the header opposite to the setting rows.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_notifications_header);
        headerPresenter.setMargins(-Words2UXMetrics.settingsHeaderIndent, 0, 0, 0);

        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(this.yourMoveSettings);
        presenters.add(this.chatSettings);
        // This flag is read once, here. When it is off, the list has five entries: header, your
        // move, chat, fast play reminders and leaderboard. When it is on, there are six, with word
        // of the day inserted right after chat.
        if(Words2Config.isWordOfTheDayEnabled()){
            presenters.add(this.wotdSettings);
        }
        // Row order comes from these add calls, not from the constructor's parameter order, so
        // fast play reminders appear before leaderboard here even though leaderboard is the
        // earlier parameter.
        presenters.add(this.fastPlayRemindersSettings);
        presenters.add(this.leaderboardAndMoreSettings);
    }

    /**
     * Returns the same mutable list instance on every call, so any change a caller makes to it
     * shows up for every later caller.
     */
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
