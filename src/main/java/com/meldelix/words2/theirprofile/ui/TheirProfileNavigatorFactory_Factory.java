/*
 * Dagger factory that hands out one shared factory object from create() and builds a new
 * TheirProfileNavigatorFactory on every get() call, so no navigator instance is cached. The shared
 * object is assigned while the class loads, before any static method can run.
 */
package com.meldelix.words2.theirprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class TheirProfileNavigatorFactory_Factory implements Factory<TheirProfileNavigatorFactory> {
  /**
   * Only initInstance sets this, and the static block calls it whether or not com.adjust is
   * enabled.
   */
  private static TheirProfileNavigatorFactory_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/TheirProfileNavigatorFactory_Factory;-><clinit>()V");
    // Both branches call initInstance. The enabled branch only adds start-time measurement around
    // it.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/theirprofile/ui/TheirProfileNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/TheirProfileNavigatorFactory_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new TheirProfileNavigatorFactory_Factory();
  }

  public static Factory<TheirProfileNavigatorFactory> create() {
    // The same object is returned on every call.
    return INSTANCE;
  }

  @Override
  public final TheirProfileNavigatorFactory get() {
    // Each injection point receives its own navigator factory.
    return new TheirProfileNavigatorFactory();
  }
}
