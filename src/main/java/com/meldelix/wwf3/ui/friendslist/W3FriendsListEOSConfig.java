package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

// The contract for friends list is all optional. The presence of the EOS annotation or
// any specific variable keys below are all optional.
@Singleton
public class W3FriendsListEOSConfig {
  private EOSManager eosManager;
  private boolean orderingOn;

  @Inject
  public W3FriendsListEOSConfig(EOSManager eosManager) {
    this.eosManager = eosManager;
    // A missing optimization and a missing "on" variable both leave ordering off, which keeps the
    // contract optional.
    Optimization optimization = this.eosManager.getOptimization("wwf2_badge_friendslist_ordering");
    if (optimization == null) {
      orderingOn = false;
    } else {
      orderingOn = optimization.getVariable("on", false);
    }
  }

  /**
   * Fixed at construction, so EOS changes made later are not reflected.
   */
  public boolean isOrderingOn() {
    return orderingOn;
  }
}
