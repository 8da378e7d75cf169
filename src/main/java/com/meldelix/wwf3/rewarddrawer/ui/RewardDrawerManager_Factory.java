package com.meldelix.wwf3.rewarddrawer.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * create() returns the shared INSTANCE, which the class initializer creates whether or not the
 * SDK flag is on. get() builds a new manager on every call.
 */
public final class RewardDrawerManager_Factory implements Factory<RewardDrawerManager> {
  private static RewardDrawerManager_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerManager_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerManager_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/rewarddrawer/ui/RewardDrawerManager_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new RewardDrawerManager_Factory();
  }

  @Override
  public RewardDrawerManager get() {
    return new RewardDrawerManager();
  }

  public static Factory<RewardDrawerManager> create() {
    return INSTANCE;
  }
}
