/*
 * Supplies TwoButtonDialogNavigatorFactory objects to dependency injection through one shared
 * provider instance created when the class is loaded.
 */
package com.meldelix.words2.common.dialogs.twobutton;


import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class TwoButtonDialogNavigatorFactory_Factory implements Factory<TwoButtonDialogNavigatorFactory> {
  /**
   * Set by class initialization, whether or not the "com.adjust" SDK is enabled.
   */
  private static TwoButtonDialogNavigatorFactory_Factory INSTANCE = null;

  // The instance is created at class load; its creation is measured when the SafeDK-managed SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/dialogs/twobutton/TwoButtonDialogNavigatorFactory_Factory;-><clinit>()V");
    // The enabled branch differs only by wrapping the same creation call in start and stop
    // measurements.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/common/dialogs/twobutton/TwoButtonDialogNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/common/dialogs/twobutton/TwoButtonDialogNavigatorFactory_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new TwoButtonDialogNavigatorFactory_Factory();
  }

  @Override
  public final TwoButtonDialogNavigatorFactory get() {
    // Builds a new factory on every call; nothing is cached, so each injection point gets its own
    // object.
    return new TwoButtonDialogNavigatorFactory();
  }

  public static Factory<TwoButtonDialogNavigatorFactory> create() {
    // Returns the provider built in the static initializer, which has already run by the time this
    // static method executes.
    return INSTANCE;
  }
}
