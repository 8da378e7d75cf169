package com.meldelix.words2.helpshift.ui;


import com.meldelix.wwf3.helpshift.ui.HelpNavigatorFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger provider that returns a new HelpNavigatorFactory on each get call.
 */
public final class HelpNavigatorFactory_Factory implements Factory<HelpNavigatorFactory> {
  private static HelpNavigatorFactory_Factory INSTANCE = null;

  // The shared instance is created at class load; its creation is measured while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/helpshift/ui/HelpNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/helpshift/ui/HelpNavigatorFactory_Factory;-><clinit>()V");
      initStatics();
      instance.stopMeasure("Lcom/meldelix/words2/helpshift/ui/HelpNavigatorFactory_Factory;-><clinit>()V");
    } else {
      initStatics();
    }
  }

  /**
   * Runs only from the static block, whether or not the Adjust SDK is enabled.
   */
  static void initStatics() {
    INSTANCE = new HelpNavigatorFactory_Factory();
  }

  @Override
  public HelpNavigatorFactory get() {
    return new HelpNavigatorFactory();
  }

  /**
   * Returns the shared instance, also when the Adjust SDK was disabled at class load.
   */
  public static Factory<HelpNavigatorFactory> create() {
    return INSTANCE;
  }
}
