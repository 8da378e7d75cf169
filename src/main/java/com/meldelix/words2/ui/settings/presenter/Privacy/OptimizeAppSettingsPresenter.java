/*
 * Drives the app-tracking checkbox cell. A checkbox tap flips the inherited flag in either
 * direction, reports "on" or "off" to the tracking helper, redraws the cell and saves the value. A
 * tap on the cell body opens the tracking information screen and does not change the flag.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.AppTrackingInformationNavigator;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetOptimizeAppNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetOptimizeAppNofiUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class OptimizeAppSettingsPresenter extends CheckboxContentPresenter{

    private SetOptimizeAppNofiUseCase setUseCase;
    private AppTrackingInformationNavigator navigator;
    private Words2ZTrackHelper trackHelper;


    @Inject
    public OptimizeAppSettingsPresenter(final GetOptimizeAppNotifUseCase goanuc, final SetOptimizeAppNofiUseCase setUseCase, AppTrackingInformationNavigator navigator, Words2ZTrackHelper trackHelper) {
        super(R.string.game_settings_trackapps, goanuc);
        this.setUseCase = setUseCase;
        this.navigator = navigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        checked = !checked;
        // The label is chosen after the flip, so it reports the new state. For example, a box that
        // was off sends "on".
        trackHelper.countAppTrackingSetting(checked ? "on" : "off");
        updateCellSafe();
        setUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public void onCellClicked() {
        // Null is passed because this navigation needs no callback. The checked value is left
        // unchanged.
        navigator.execute(null);
        updateCellSafe();
    }
}
