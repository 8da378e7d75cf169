/*
 * Every public method sends exactly one event through track(). The row name and an action or
 * on/off state go into a builder with a fixed counter and kingdom, and the built event is passed
 * to the TaxonomyUseCase. Checkbox handlers turn their boolean into that state through toggled().
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the settings screen's analytics events: counter "flows", kingdom "settings", the row as
 * phylum and what happened to it as class.
 */
public class SettingsTaxonomyHelper
{
    /**
     * Receives every event this helper builds.
     */
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public SettingsTaxonomyHelper(TaxonomyUseCase taxonomyUseCase)
    {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    private void track(String phylum, String clazz)
    {
        // A new event is built on each call, so no state is shared between calls.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum(phylum)
                .clazz(clazz)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Maps the checkbox state to the class value: true gives "on", false gives "off".
     */
    private static String toggled(boolean checked)
    {
        return checked ? "on" : "off";
    }

    public void onViewInflated()
    {
        track("settings_screen", "view");
    }

    public void adsViewEvent()
    {
        track("ads", "view");
    }

    public void uninterruptedPlayClicked()
    {
        track("uninterrupted_play", "clicked");
    }

    public void logoutButtonClicked()
    {
        track("logout", "clicked");
    }

    public void manageBlockClicked()
    {
        track("manage_block_list", "clicked");
    }

    /**
     * These three always send "on"; this class has no matching "off" event for them.
     */
    public void contactsAccessEnabled()
    {
        track("find_friends_from_contacts", "on");
    }

    public void discoverEnabled()
    {
        track("play_someone_new", "on");
    }

    public void leaderboardVisibleSetToTrue()
    {
        track("leaderboard_visible", "on");
    }

    /**
     * Example: chatNotificationClicked(false) sends phylum chat_notifications with class off.
     */
    public void chatNotificationClicked(boolean checked)
    {
        track("chat_notifications", toggled(checked));
    }

    public void wotdNotificationClicked(boolean checked)
    {
        track("wotd_notifications", toggled(checked));
    }

    public void onGameSoundCheckboxClick(boolean checked)
    {
        track("game_sounds", toggled(checked));
    }

    public void onVibrationCheckboxClick(boolean checked)
    {
        track("vibration", toggled(checked));
    }

    public void onFastPlayReminderCheckboxClick(boolean checked)
    {
        track("fast_play_reminders", toggled(checked));
    }
}
