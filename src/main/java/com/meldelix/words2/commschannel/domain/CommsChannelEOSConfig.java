/*
 * Reads the integer "variant" of two EOS optimizations, one for the base comms channel and one for
 * the localized channel list, passing 0 as the fallback.
 */
package com.meldelix.words2.commschannel.domain;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS experiment config for the comms channel.
 */
@Singleton
public class CommsChannelEOSConfig {

  private EOSManager mEOSManager;

  @Inject
  public CommsChannelEOSConfig(EOSManager mEOSManager) {
    this.mEOSManager = mEOSManager;
  }

  /**
   * CommsChannelManager shows no channel at all unless this is above 1.
   */
  public int getOptimizationVariant() {
    return EOSManager.getOptimizationVariable(this.mEOSManager.getOptimization("wwf2_commschannel"), "variant", 0);
  }

  public int getLocalizedOptimizationVariant() {
    return EOSManager.getOptimizationVariable(this.mEOSManager.getOptimization("wwf2_loc_commschannel"), "variant", 0);
  }
}
