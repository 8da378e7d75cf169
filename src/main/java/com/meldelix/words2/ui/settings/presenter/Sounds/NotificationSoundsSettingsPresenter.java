/*
 * Controls the notification sounds checkbox cell, which, unlike the other sound presenters here,
 * reports no click to a taxonomy helper; a click only inverts checked, refreshes the cell and
 * persists the result with the setter use case.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.pushnotification.domain.GetNotificationsSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetNotificationsSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class NotificationSoundsSettingsPresenter extends CheckboxContentPresenter {
    private SetNotificationsSoundsSettingsUseCase setUseCase;

    @Inject
    public NotificationSoundsSettingsPresenter(GetNotificationsSoundsSettingsUseCase getUseCase,
                                               SetNotificationsSoundsSettingsUseCase setUseCase) {
        super(R.string.game_settings_sounds_notifs, getUseCase);
        this.setUseCase = setUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        checked = !checked;

        updateCellSafe();
        setUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        // This cell uses the top variant of the white cell background, whereas the vibration cell
        // uses the bottom one.
        return R.drawable.cell_bg_white_top_states;
    }
}
