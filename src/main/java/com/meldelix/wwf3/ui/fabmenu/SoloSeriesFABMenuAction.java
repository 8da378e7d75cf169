/*
 * Floating-action-menu entry that opens solo progression. The constructor sets its icon, title and
 * tracking id, then computes its badge state. onClick logs the click with the state manager's
 * current or next event string, calls setClickFlowFAB on the series config, and runs the
 * navigator. updateUI can be called again later to refresh the "new" flag and subtitle from the UI
 * state manager.
 */
package com.meldelix.wwf3.ui.fabmenu;

import android.support.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import javax.inject.Inject;

public class SoloSeriesFABMenuAction extends FABMenuActionItem {

  private final W3SoloProgressionNavigator navigator;
  private final FABTaxonomyHelper taxonomyHelper;
  private final Words2Application app;
  private W3SoloSeriesEOSConfig eosConfig;
  private SoloSeriesStateManager stateManager;
  private SoloSeriesUIStateManager uiStateManager;

  @Inject
  SoloSeriesFABMenuAction(@NonNull W3SoloProgressionNavigator navigator,
                                 FABTaxonomyHelper taxonomyHelper,
                                 Words2Application app,
                                 W3SoloSeriesEOSConfig eosConfig,
                                 SoloSeriesStateManager stateManager,
                                 SoloSeriesUIStateManager uiStateManager) {
    super(2);
    this.eosConfig = eosConfig;
    this.stateManager = stateManager;
    this.uiStateManager = uiStateManager;
    iconResourceId = R.drawable.icon_fab_soloseries;
    titleId = R.string.fab_solo_progression;
    this.navigator = navigator;
    this.taxonomyHelper = taxonomyHelper;
    this.app = app;
    this.trackingId = "fast_solo_series";
    // This must stay last: updateUI reads uiStateManager and app, and calling it before they are
    // assigned would throw a NullPointerException.
    updateUI();
  }

  @Override
  public void onClick() {
    // Tracking runs before navigation, so the event string is read before the navigator acts.
    taxonomyHelper.trackFABMenuItemClick(trackingId, stateManager.getCurrentOrNextEventString());
    // Called before navigator.execute, so whatever it sets on the config is already in place when
    // navigation starts.
    eosConfig.setClickFlowFAB();
    navigator.execute(null);
  }

  public void updateUI() {
    isNew = uiStateManager.shouldShowAsNewInFAB();
    // When the item is not new, overrideSubtitle is reset to null, so a subtitle from an earlier
    // call does not linger.
    overrideSubtitle = isNew ? app.getString(R.string.solo_progression_subtext_fab) : null;
  }
}
