package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Holds no state, and each get call builds a new navigator factory.
 */
public final class TilesetCompletionDialogNavigatorFactory_Factory
    implements Factory<TilesetCompletionDialogNavigatorFactory> {

  // Only assigned when the measured static initialization runs
  private static TilesetCompletionDialogNavigatorFactory_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/customtile/ui/rewardsflowdialogs/TilesetCompletionDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/customtile/ui/rewardsflowdialogs/TilesetCompletionDialogNavigatorFactory_Factory;-><clinit>()V");
      createInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/customtile/ui/rewardsflowdialogs/TilesetCompletionDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void createInstance() {
    INSTANCE = new TilesetCompletionDialogNavigatorFactory_Factory();
  }

  @Override
  public final TilesetCompletionDialogNavigatorFactory get() {
    return new TilesetCompletionDialogNavigatorFactory();
  }

  /**
   * Returns the single instance made in the static block. Returns null when the SDK check there
   * was false, because createInstance never ran.
   */
  public static Factory<TilesetCompletionDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
