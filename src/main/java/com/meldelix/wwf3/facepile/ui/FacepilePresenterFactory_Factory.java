package com.meldelix.wwf3.facepile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * A {@link Factory} implementation for {@link FacepilePresenterFactory}.
 */
public final class FacepilePresenterFactory_Factory implements Factory<FacepilePresenterFactory> {
  /**
   * Set once in the static initializer, in either branch.
   */
  private static FacepilePresenterFactory_Factory instance;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepilePresenterFactory_Factory;-><clinit>()V");
    // The shared instance is created in either branch; its creation is measured only when
    // DexBridge reports "com.adjust" enabled.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facepile/ui/FacepilePresenterFactory_Factory;-><clinit>()V");
      safedk_FacepilePresenterFactory_Factory_clinit_a38392d967db38c1bf10bbe81a7c7c9a();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepilePresenterFactory_Factory;-><clinit>()V");
    } else {
      safedk_FacepilePresenterFactory_Factory_clinit_a38392d967db38c1bf10bbe81a7c7c9a();
    }
  }

  public FacepilePresenterFactory_Factory() {}

  @Override
  public FacepilePresenterFactory get() {
    // Each call returns a new FacepilePresenterFactory.
    return new FacepilePresenterFactory();
  }

  public static Factory<FacepilePresenterFactory> create() {
    return instance;
  }

  static void safedk_FacepilePresenterFactory_Factory_clinit_a38392d967db38c1bf10bbe81a7c7c9a() {
    instance = new FacepilePresenterFactory_Factory();
  }
}
