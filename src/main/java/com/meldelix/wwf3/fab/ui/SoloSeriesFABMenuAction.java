/*
 * Menu action for the solo series. A click records tracking together with the current or next
 * event, marks the entry flow as coming from the FAB, and then opens the series through its
 * navigator. updateUI reads the UI state manager to decide whether the item shows as new and, if
 * so, gives it an extra subtitle. The constructor calls updateUI once; callers can call it again
 * to refresh the flags after the state changes.
 */
package com.meldelix.wwf3.fab.ui;

import android.support.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import javax.inject.Inject;

public class SoloSeriesFABMenuAction extends FABMenuActionItem {

    private final W3SoloSeriesNavigator navigator;
    private final FABTaxonomyHelper taxonomyHelper;
    private final Words2Application application;
    private SoloSeriesStateManager stateManager;
    private SoloSeriesUIStateManager uiStateManager;
    private W3SoloSeriesEOSConfig eosConfig;

    @Inject
    SoloSeriesFABMenuAction(@NonNull W3SoloSeriesNavigator navigator,
                            FABTaxonomyHelper taxonomyHelper,
                            Words2Application application,
                            W3SoloSeriesEOSConfig config,
                            SoloSeriesStateManager stateManager,
                            SoloSeriesUIStateManager uiStateManager) {
        super(2);
        this.eosConfig = config;
        this.stateManager = stateManager;
        this.uiStateManager = uiStateManager;
        iconResourceId = R.drawable.icon_fab_soloseries;
        titleId = R.string.fab_solo_progression;
        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
        this.application = application;
        trackingId = "fast_solo_series";
        // This must stay after the assignments above, because updateUI reads uiStateManager and
        // application, and calling it earlier would dereference null fields.
        updateUI();
    }

    @Override
    public void onClick() {
        // Tracking comes first and includes the current-or-next event string from the state
        // manager, read at click time.
        taxonomyHelper.trackFABMenuItemClick(trackingId, stateManager.getCurrentOrNextEventString());
        // Set before navigator.execute so the FAB flag is already in place when the navigator
        // runs.
        eosConfig.setClickFlowFAB();
        navigator.execute(null);
    }

    public void updateUI() {
        isNew = uiStateManager.shouldShowAsNewInFAB();
        // When the item is not new the subtitle override is cleared to null, so a subtitle shown
        // earlier disappears on the next updateUI call.
        overrideSubtitle = isNew ?
                application.getString(R.string.solo_progression_subtext_fab) : null;
    }
}
