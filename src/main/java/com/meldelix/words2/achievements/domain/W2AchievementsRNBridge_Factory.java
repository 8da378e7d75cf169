/*
 * Dagger factory that builds W2AchievementsRNBridge instances. Its own single instance is created
 * during class initialization, and that step is timed only when the SDK check passes.
 */
package com.meldelix.words2.achievements.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W2AchievementsRNBridge_Factory implements Factory<W2AchievementsRNBridge> {

  private static W2AchievementsRNBridge_Factory instance = null;

  // the instance creation is measured by SafeDK for the "com.adjust" SDK start time when that SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/achievements/domain/W2AchievementsRNBridge_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/achievements/domain/W2AchievementsRNBridge_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/words2/achievements/domain/W2AchievementsRNBridge_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    instance = new W2AchievementsRNBridge_Factory();
  }

  @Override
  public final W2AchievementsRNBridge get() {
    return new W2AchievementsRNBridge();
  }

  /**
   * Returns the instance created in the static block, so every caller shares the same factory.
   */
  public static Factory<W2AchievementsRNBridge> create() {
    return instance;
  }
}
