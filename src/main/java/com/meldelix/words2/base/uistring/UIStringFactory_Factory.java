package com.meldelix.words2.base.uistring;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger factory for UIStringFactory.
 */
public final class UIStringFactory_Factory implements Factory<UIStringFactory> {
  private static UIStringFactory_Factory INSTANCE = null;

  // The shared instance is created at class load; its creation is timed while the Adjust SDK is enabled
  static {
    // The log line and the instance run on every class load; the timing only runs while the Adjust
    // SDK is enabled.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/uistring/UIStringFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust", "Lcom/meldelix/words2/base/uistring/UIStringFactory_Factory;-><clinit>()V");
      INSTANCE = new UIStringFactory_Factory();
      stats.stopMeasure("Lcom/meldelix/words2/base/uistring/UIStringFactory_Factory;-><clinit>()V");
    } else {
      INSTANCE = new UIStringFactory_Factory();
    }
  }

  @Override
  public final UIStringFactory get() {
    // Returns a new UIStringFactory on every call; the singleton scope is kept by the injection
    // component, not here.
    return new UIStringFactory();
  }

  public static Factory<UIStringFactory> create() {
    // Returns the shared instance, which the static block sets whether or not the SDK is enabled.
    return INSTANCE;
  }

  public static UIStringFactory newUIStringFactory() {
    return new UIStringFactory();
  }
}
