package com.meldelix.words2.languageselector.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger factory whose shared instance exists only when the com.adjust SDK is enabled at class
 * load.
 */
public final class LanguageSelectorActivityNavigatorFactory_Factory
    implements Factory<LanguageSelectorActivityNavigatorFactory> {
  @Override
  public final LanguageSelectorActivityNavigatorFactory get() {
    return new LanguageSelectorActivityNavigatorFactory();
  }

  // Only set when the com.adjust SDK is enabled.
  private static LanguageSelectorActivityNavigatorFactory_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/languageselector/ui/LanguageSelectorActivityNavigatorFactory_Factory;-><clinit>()V");
    // Class init runs once, so whether INSTANCE is set is fixed for the process; the measurement
    // brackets only its creation.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/languageselector/ui/LanguageSelectorActivityNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/words2/languageselector/ui/LanguageSelectorActivityNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new LanguageSelectorActivityNavigatorFactory_Factory();
  }

  /**
   * Returns null if the com.adjust SDK was disabled when the class loaded.
   */
  public static Factory<LanguageSelectorActivityNavigatorFactory> create() {
    return INSTANCE;
  }
}
