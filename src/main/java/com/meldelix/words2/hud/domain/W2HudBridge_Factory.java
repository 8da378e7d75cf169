/*
 * Dagger factory for W2HudBridge: create() hands out the one shared factory built in the static
 * initializer, and each get() builds a new bridge.
 */
package com.meldelix.words2.hud.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W2HudBridge_Factory implements Factory<W2HudBridge> {

  private static W2HudBridge_Factory INSTANCE;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/hud/domain/W2HudBridge_Factory;-><clinit>()V");
    // The Adjust check only decides whether creating INSTANCE is timed, since both branches call
    // initInstance.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/hud/domain/W2HudBridge_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/hud/domain/W2HudBridge_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new W2HudBridge_Factory();
  }

  @Override
  public final W2HudBridge get() {
    // Nothing is cached here, so every call returns a distinct W2HudBridge.
    return new W2HudBridge();
  }

  /**
   * Returns the shared INSTANCE, which the static block sets whether or not the SDK is enabled.
   */
  public static Factory<W2HudBridge> create() {
    return INSTANCE;
  }
}
