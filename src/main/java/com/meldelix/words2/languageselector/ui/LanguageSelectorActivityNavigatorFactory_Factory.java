package com.meldelix.words2.languageselector.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger factory whose shared instance is created at class load, whether or not the com.adjust
 * SDK is enabled.
 */
public final class LanguageSelectorActivityNavigatorFactory_Factory
    implements Factory<LanguageSelectorActivityNavigatorFactory> {
  @Override
  public final LanguageSelectorActivityNavigatorFactory get() {
    return new LanguageSelectorActivityNavigatorFactory();
  }

  // Set at class load; measured only when the com.adjust SDK is enabled.
  private static LanguageSelectorActivityNavigatorFactory_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/languageselector/ui/LanguageSelectorActivityNavigatorFactory_Factory;-><clinit>()V");
    // Class init runs once and always sets INSTANCE; the measurement brackets only its creation.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/languageselector/ui/LanguageSelectorActivityNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/words2/languageselector/ui/LanguageSelectorActivityNavigatorFactory_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new LanguageSelectorActivityNavigatorFactory_Factory();
  }

  /**
   * Returns the shared instance, also when the com.adjust SDK was disabled at class load.
   */
  public static Factory<LanguageSelectorActivityNavigatorFactory> create() {
    return INSTANCE;
  }
}
