/*
 * Dagger factory for W2CustomTilesRepository. One factory instance is stored during static
 * initialisation and returned by create(), while get() and newW2CustomTilesRepository() build a
 * new repository on each call.
 */
package com.meldelix.words2.customtile.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W2CustomTilesRepository_Factory implements Factory<W2CustomTilesRepository> {
  private static W2CustomTilesRepository_Factory INSTANCE = null;

  // The instance is created at class load; SafeDK measures its start time while the SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/customtile/data/W2CustomTilesRepository_Factory;-><clinit>()V");
    // Both branches call initInstance; the enabled branch only wraps that call in start-time
    // measurement.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/customtile/data/W2CustomTilesRepository_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/customtile/data/W2CustomTilesRepository_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new W2CustomTilesRepository_Factory();
  }

  @Override
  public final W2CustomTilesRepository get() {
    // No dependencies are injected; the repository comes from its no-argument constructor.
    return new W2CustomTilesRepository();
  }

  public static Factory<W2CustomTilesRepository> create() {
    // Returns the instance set in the static block, so every caller shares one factory.
    return INSTANCE;
  }

  public static W2CustomTilesRepository newW2CustomTilesRepository() {
    return new W2CustomTilesRepository();
  }
}
