/*
 * Reads the "master_on" variable of the "wwf3_discover_opt_out" optimization once, while the
 * singleton is constructed, with false as the fallback. isEnabled then reports that stored value,
 * so a later change to the optimization is not seen by this instance.
 */
package com.meldelix.wwf3.discover.domain;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DiscoverOptOutEOSConfig {
  private EOSManager eosManager;
  private boolean masterOn;

  @Inject
  public DiscoverOptOutEOSConfig(EOSManager eosManager) {
    this.eosManager = eosManager;
    loadMasterOn();
  }

  /**
   * Called only from the constructor; nothing else refreshes masterOn afterwards.
   */
  private void loadMasterOn() {
    this.masterOn = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_discover_opt_out"), "master_on", false);
  }

  public boolean isEnabled() {
    return this.masterOn;
  }
}
