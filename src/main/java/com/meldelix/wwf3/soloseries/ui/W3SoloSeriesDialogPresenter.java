/*
 * Presenter for one solo series dialog of a fixed SoloSeriesDialogType. It builds the
 * W3SoloSeriesDialogView for the current activity and reports views and button presses to
 * taxonomy. Both reports are tagged with the type's track string and the current event challenge
 * id. It also exposes the current ladder event and the per-level move limit from the EOS config.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

public class W3SoloSeriesDialogPresenter extends DialogMvpPresenter<DialogMvpModel, W3SoloSeriesDialogView, DialogMvpModel.DialogMvpData, Void> {

    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesStateManager stateManager;
    private W3SoloSeriesDialogView dialogView;
    private W3SoloSeriesDialogView.SoloSeriesDialogType dialogType;

    public W3SoloSeriesDialogPresenter(W3SoloSeriesDialogView.SoloSeriesDialogType dialogType,
                                       W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                       W3SoloSeriesEOSConfig eosConfig,
                                       SoloSeriesStateManager stateManager) {
        this.dialogType = dialogType;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.stateManager = stateManager;
    }

    public W3SoloSeriesEventController getCurrentEventController () {
        return this.stateManager.getCurrentLadderEvent();
    }

    public int getMovesLimit() {
        return eosConfig.getPlayerMovesPerLevel();
    }

    @Override
    protected W3SoloSeriesDialogView buildDialogView() {
        // Fails fast with NullPointerException when the activity reference is empty. Otherwise the
        // view is built against that activity and dialogType, and init runs before returning, so
        // callers always receive an initialized view.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        this.dialogView = new W3SoloSeriesDialogView(this, mActivity.get(), dialogType);
        this.dialogView.init();
        return this.dialogView;
    }

    @Override
    public void onShow() {
        // The challenge id is converted with String.valueOf, so it is read from the state manager
        // at the moment the dialog is shown, not when the presenter is created.
        taxonomyHelper.trackDialogViewed(dialogType.getTrackString(), String.valueOf(stateManager.getCurrentEventChallengeId()));
    }

    protected void onButtonPressed() {
        // Uses the same type string and challenge id as onShow, so view and click events for one
        // dialog can be matched.
        this.taxonomyHelper.trackDialogClicked(dialogType.getTrackString(), String.valueOf(stateManager.getCurrentEventChallengeId()));
    }
}
