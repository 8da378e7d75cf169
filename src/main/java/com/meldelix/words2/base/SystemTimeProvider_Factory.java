/*
 * Dagger factory that builds a new SystemTimeProvider on every get, while create hands out one
 * shared factory instance built during class initialization.
 */
package com.meldelix.words2.base;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class SystemTimeProvider_Factory implements Factory<SystemTimeProvider> {
  /**
   * Assigned in both branches of the static block, so after class initialization create never
   * returns null.
   */
  private static SystemTimeProvider_Factory INSTANCE = null;

  // The instance creation is measured while the SafeDK-monitored SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/SystemTimeProvider_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/base/SystemTimeProvider_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/base/SystemTimeProvider_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new SystemTimeProvider_Factory();
  }

  @Override
  public SystemTimeProvider get() {
    // Each call builds a fresh provider; this factory does no caching.
    return new SystemTimeProvider();
  }

  public static Factory<SystemTimeProvider> create() {
    return INSTANCE;
  }
}
