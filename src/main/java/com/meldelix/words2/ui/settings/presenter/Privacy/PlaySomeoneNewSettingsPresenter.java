/*
 * Drives the play-someone-new checkbox cell. Turning it on is optimistic: the presenter records a
 * taxonomy event, flips the flag, redraws the cell and then saves the value. The save callback
 * undoes the flip if the result is false. Turning it off goes through the navigator, with this
 * presenter acting as the DiscoverListener, and onPlaySomeoneNewDisable then clears the box.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PlaySomeoneNewSettingsPresenter extends CheckboxContentPresenter implements DiscoverListener {

    private SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private PlaySomeoneNewSettingsNavigator navigator;

    @Inject
    public PlaySomeoneNewSettingsPresenter(final GetPlaySomeoneNewNotifUseCase gpsnnuc, final SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewUseCase, SettingsTaxonomyHelper taxonomyHelper, PlaySomeoneNewSettingsNavigator navigator) {
        super(R.string.settings_play_someone_new, gpsnnuc);
        this.setPlaySomeoneNewUseCase = setPlaySomeoneNewUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
    }

    @Override
    public void onCheckBoxClicked() {
        // On this branch the flag stays true and the cell is only refreshed; the navigator decides
        // whether onPlaySomeoneNewDisable is called.
        if(checked){
            updateCellSafe();
            navigator.execute(this);
        }else{
            taxonomyHelper.discoverEnabled();
            checked = !checked;
            updateCellSafe();
            setPlaySomeoneNewUseCase.execute(checked, result -> {
                // revert the toggle when the result is false
                if (!result) {
                    // Flips back rather than assigning false, which undoes the optimistic change
                    // from false to true. This assumes the flag has not been changed again before
                    // the callback arrives.
                    checked = !checked;
                    updateCellSafe();
                }
            });
        }
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public void onPlaySomeoneNewDisable() {
        // Assigns false directly, so repeated calls leave the box off.
        checked = false;
        updateCellSafe();
    }
}
