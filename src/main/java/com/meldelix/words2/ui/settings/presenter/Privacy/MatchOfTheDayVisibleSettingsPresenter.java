/*
 * Drives the match-of-the-day visibility checkbox cell. The toggle works the same way in both
 * directions: the flag flips, the new value is saved, and the cell redraws. The title starts from
 * a default string and is replaced when the config supplies a cell title.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import android.text.TextUtils;

import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class MatchOfTheDayVisibleSettingsPresenter extends CheckboxContentPresenter {
    private SetMatchOfTheDayVisibleNotifUseCase setVisibleUseCase;

    @Inject
    public MatchOfTheDayVisibleSettingsPresenter(final GetMatchOfTheDayVisibleNotifUseCase gmotdvnuc, final SetMatchOfTheDayVisibleNotifUseCase setVisibleUseCase, MatchOfTheDayEOSConfig config) {
        super(R.string.game_settings_motd_default, gmotdvnuc);

        // The default title stays when the config title is null or empty. Otherwise the config
        // title is formatted into the game_settings_motd string using the superclass context.
        if (!TextUtils.isEmpty(config.getCellTitle())) {
            this.titleString = mContext.getString(R.string.game_settings_motd, config.getCellTitle());
            updateCellSafe();
        }

        this.setVisibleUseCase = setVisibleUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        checked = !checked;
        // The value is saved before the cell redraws.
        setVisibleUseCase.execute(checked);
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
