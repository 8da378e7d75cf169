/*
 * Builds the rows for the sounds and vibration block of a settings list and exposes them through
 * the Section interface. The constructor puts a text header in front of the notification sounds,
 * game sounds and vibration presenters. There are no conditional rows, so every instance holds the
 * same four entries in that order.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Sounds.GameSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.NotificationSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.VibrationSettingsPresenter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SoundsSettingsSection implements Section {
    private NotificationSoundsSettingsPresenter notificationSoundsSettings;
    private GameSoundsSettingsPresenter gameSoundsSettings;
    private VibrationSettingsPresenter vibrationSettings;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public SoundsSettingsSection(NotificationSoundsSettingsPresenter notificationSoundsSettings, GameSoundsSettingsPresenter gameSoundsSettings, VibrationSettingsPresenter vibrationSettings) {
        this.notificationSoundsSettings = notificationSoundsSettings;
        this.gameSoundsSettings = gameSoundsSettings;
        this.vibrationSettings = vibrationSettings;

        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_sounds_vibration_header);
        // The first margin is the negated settingsHeaderIndent and the other three are zero,
        // matching the other settings sections.
        headerPresenter.setMargins(-Words2UXMetrics.settingsHeaderIndent, 0, 0, 0);

        // Always four entries: header, notification sounds, game sounds, vibration.
        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(this.notificationSoundsSettings);
        presenters.add(this.gameSoundsSettings);
        presenters.add(this.vibrationSettings);
    }

    /**
     * Returns the same mutable list on every call, not a copy.
     */
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
