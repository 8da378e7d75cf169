package com.meldelix.words2.features.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Holds no state; every get() returns a new FeatureManager.
 */
public final class FeatureManager_Factory implements Factory<FeatureManager> {
  private static FeatureManager_Factory INSTANCE = null;

  // The instance is created at class load; its creation is measured while the adjust SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/features/domain/FeatureManager_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/features/domain/FeatureManager_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/features/domain/FeatureManager_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new FeatureManager_Factory();
  }

  @Override
  public final FeatureManager get() {
    return newFeatureManager();
  }

  public static Factory<FeatureManager> create() {
    // This is the shared instance made in the static block, whether or not the SDK is enabled.
    return INSTANCE;
  }

  /**
   * FeatureManager has no injected dependencies and its constructor is package-private, so this
   * must stay in the same package.
   */
  public static FeatureManager newFeatureManager() {
    return new FeatureManager();
  }
}
