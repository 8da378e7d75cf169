package com.meldelix.words2.referrals.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ClaimRewardItemPresenterFactory_Factory implements Factory<ClaimRewardItemPresenterFactory> {
  private static ClaimRewardItemPresenterFactory_Factory instance = null;
  
  // The shared instance is created at class load; its creation is measured while the SafeDK-tracked SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/ClaimRewardItemPresenterFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/referrals/ui/ClaimRewardItemPresenterFactory_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/referrals/ui/ClaimRewardItemPresenterFactory_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }
  
  static void initInstance() {
    instance = new ClaimRewardItemPresenterFactory_Factory();
  }
  
  /**
   * Returns the factory that the static block created through initInstance().
   */
  public static Factory<ClaimRewardItemPresenterFactory> create() {
    return instance;
  }
  
  @Override
  public final ClaimRewardItemPresenterFactory get() {
    // Holds no shared state. Each call builds a new ClaimRewardItemPresenterFactory.
    return new ClaimRewardItemPresenterFactory();
  }
}
