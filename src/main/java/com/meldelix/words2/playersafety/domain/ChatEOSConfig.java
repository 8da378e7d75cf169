package com.meldelix.words2.playersafety.domain;

import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatEOSConfig {
  private EOSManager eosManager;

  private boolean blockEnabled;

  private WordsSku wordsSku;

  @Inject
  public ChatEOSConfig(EOSManager eosManager, WordsSku wordsSku) {
    this.eosManager = eosManager;
    this.wordsSku = wordsSku;
    initialize();
  }

  /**
   * Reads the flag once, from the constructor. Words2 and Words3 skus pass true as the
   * fallback for "is_enabled", and any other sku passes false.
   */
  public void initialize() {
    boolean defaultValue = (wordsSku == WordsSku.Words2 || wordsSku == WordsSku.Words3);
    blockEnabled = EOSManager.getOptimizationVariable(
        eosManager.getOptimization("wwf3_block_first_chat"), "is_enabled", defaultValue);
  }

  public boolean isBlockEnabled() {
    return blockEnabled;
  }
}
