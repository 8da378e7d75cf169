/*
 * Reads two boolean switches, reconcile and logging, from the "wwf2_reconcile_games" EOS
 * optimization and copies them into public mirror fields. The values are read in the constructor
 * through initialize and zeroed in clearData.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReconcileGamesEOSConfig extends EOSConfig {
  private EOSManager eosManager;
  public static final String RECONCILE_GAMES_EXPERIMENT = "wwf2_reconcile_games";
  boolean reconcileEnabled;
  boolean loggingEnabled;
  /** The same flags under the names the words2 sync manager reads: mark = reconcile, report = logging. */
  public boolean markOutOfSync;
  public boolean reportErrors;

  @Inject
  ReconcileGamesEOSConfig(EOSManager eosManager, EventBus eventBus) {
    super(eventBus);
    this.eosManager = eosManager;
    // Calling initialize here means the flags are already loaded when any holder first reads them.
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();

    Optimization optimization = eosManager.getOptimization(RECONCILE_GAMES_EXPERIMENT);

    // Both flags default to false when the optimization does not set them.
    reconcileEnabled = EOSManager.getOptimizationVariable(optimization, "reconcile", false);
    loggingEnabled = EOSManager.getOptimizationVariable(optimization, "logging", false);
    markOutOfSync = reconcileEnabled;
    reportErrors = loggingEnabled;

  }

  @Override
  public void clearData() {
    // All four flags are reset together, so each mirror stays equal to its source.
    super.clearData();

    loggingEnabled = false;
    reconcileEnabled = false;
    markOutOfSync = false;
    reportErrors = false;
  }
}
