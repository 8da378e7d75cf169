/*
 * Supplies ProductMapper objects through Dagger's Factory interface. Loading the class logs a line
 * and creates its single factory instance, timing that creation only when the "com.adjust" SDK
 * check passes. create hands out that shared factory, while get builds a new mapper on each call.
 */
package com.meldelix.wfframework.economy;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ProductMapper_Factory implements Factory<ProductMapper> {
  /**
   * Set by initInstance in the static block, with start-time measurement only when the SDK check
   * passes.
   */
  private static ProductMapper_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/economy/domain/ProductMapper_Factory;-><clinit>()V");
    // Both branches call initInstance, so INSTANCE is set by the time create can run.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/economy/domain/ProductMapper_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/economy/domain/ProductMapper_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new ProductMapper_Factory();
  }

  @Override
  public final ProductMapper get() {
    // Nothing is cached, so each call gives a separate ProductMapper.
    return new ProductMapper();
  }

  public static Factory<ProductMapper> create() {
    return INSTANCE;
  }
}
