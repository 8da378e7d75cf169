/*
 * Reads the "wwf3_drawer_badge_ux" optimization once, at construction, into a new-UX flag and an
 * animation delay. The class is a singleton, so these values stay fixed afterwards.
 */
package com.meldelix.wwf3.common.drawer;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DrawerFragmentEOSConfig {

  private EOSManager eosManager;

  private boolean useNewUx;
  private float animationDelaySeconds;

  @Inject
  DrawerFragmentEOSConfig(EOSManager eosManager) {
    this.eosManager = eosManager;
    loadOptimization();
  }

  private void loadOptimization() {
    Optimization optimization = this.eosManager.getOptimization("wwf3_drawer_badge_ux");

    // A missing optimization leaves the Java defaults false and 0.0f; the delay getter turns that
    // 0 into 2.0f.
    if (optimization == null) {
      // default values are fine
      return;
    }

    this.useNewUx = optimization.getVariable("use_new_ux", false);
    this.animationDelaySeconds = optimization.getVariable("animation_delay_seconds", 2.0f);
  }

  boolean isUseNewUx() {
    return useNewUx;
  }

  float getAnimationDelaySeconds() {
    // Any value that is not positive falls back to 2.0f: 0 or -1 gives 2.0, while 1.5 is returned
    // unchanged.
    return animationDelaySeconds <= 0 ? 2.0f : animationDelaySeconds;
  }
}
