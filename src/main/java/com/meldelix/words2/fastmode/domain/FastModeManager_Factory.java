package com.meldelix.words2.fastmode.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class FastModeManager_Factory implements Factory<FastModeManager> {
  // Set at class load, also when the measured SDK is disabled.
  private static FastModeManager_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/fastmode/domain/FastModeManager_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/fastmode/domain/FastModeManager_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/fastmode/domain/FastModeManager_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new FastModeManager_Factory();
  }

  /**
   * Builds a new FastModeManager on every call, with no caching.
   */
  @Override
  public final FastModeManager get() {
    return new FastModeManager();
  }

  /**
   * Returns the INSTANCE that the static block assigns, whether or not the "com.adjust" SDK is
   * enabled.
   */
  public static Factory<FastModeManager> create() {
    return INSTANCE;
  }
}
