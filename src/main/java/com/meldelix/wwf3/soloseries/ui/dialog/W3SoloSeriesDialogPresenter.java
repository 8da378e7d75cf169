/*
 * Presenter for a solo series dialog of one type. It builds and initializes the
 * W3SoloSeriesDialogView, records view and click analytics under that type's track string, and
 * exposes the current ladder event and the per-level move limit from injected state and config.
 * The dialog type comes from the caller, while the three helpers are supplied through
 * W3SoloSeriesDialogPresenterFactory.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

@AutoFactory
public class W3SoloSeriesDialogPresenter extends DialogMvpPresenter<DialogMvpModel, W3SoloSeriesDialogView, DialogMvpModel.DialogMvpData, Void> {

    private W3SoloProgressionTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesStateManager stateManager;

    private W3SoloSeriesDialogView dialogView;

    private W3SoloSeriesDialogView.SoloSeriesDialogType dialogType;


    public W3SoloSeriesDialogPresenter(W3SoloSeriesDialogView.SoloSeriesDialogType dialogType,
            @Provided W3SoloProgressionTaxonomyHelper taxonomyHelper,
            @Provided W3SoloSeriesEOSConfig eosConfig,
            @Provided SoloSeriesStateManager stateManager
    ) {
        this.dialogType = dialogType;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.stateManager = stateManager;
    }

    public W3SoloSeriesEventController getCurrentEventController() {
        return stateManager.getCurrentLadderEvent();
    }

    public int getMovesLimit() {
        return eosConfig.getPlayerMovesPerLevel();
    }

    @NonNull
    @Override
    protected W3SoloSeriesDialogView buildDialogView() {
        // Requires a live activity; a missing one fails here with a message rather than inside the
        // view constructor. The view is initialized before it is returned.
        if (mActivity.get() == null) throw new NullPointerException("Current Activity is null");

        dialogView = new W3SoloSeriesDialogView(this, mActivity.get(), dialogType);
        dialogView.init();

        return dialogView;
    }

    @Override
    public void onShow() {
        // The challenge id is read from the state manager at each call and turned into a string
        // with String.valueOf before tracking.
        taxonomyHelper.trackDialogViewed(dialogType.getTrackString(), String.valueOf(stateManager.getCurrentEventChallengeId()));
    }

    protected void onButtonPressed() {
        taxonomyHelper.trackDialogClicked(dialogType.getTrackString(), String.valueOf(stateManager.getCurrentEventChallengeId()));
    }
}
