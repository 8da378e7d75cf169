/*
 * A Dagger Factory that makes TilesetCompletionDialogNavigatorFactory objects. One factory
 * instance is built during class initialization, inside a timing measurement when the SDK check
 * passes and directly otherwise. create() hands back that shared instance, while every get()
 * builds a new navigator factory.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class TilesetCompletionDialogNavigatorFactory_Factory
    implements Factory<TilesetCompletionDialogNavigatorFactory> {

  // Assigned by the static initialization, measured or not
  private static TilesetCompletionDialogNavigatorFactory_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/customtile/ui/rewardsflowdialogs/TilesetCompletionDialogNavigatorFactory_Factory;-><clinit>()V");
    // Both branches call createInstance, so only the timing around the call depends on the check.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/customtile/ui/rewardsflowdialogs/TilesetCompletionDialogNavigatorFactory_Factory;-><clinit>()V");
      createInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/customtile/ui/rewardsflowdialogs/TilesetCompletionDialogNavigatorFactory_Factory;-><clinit>()V");
    } else {
      createInstance();
    }
  }

  /**
   * Package-private, so calling it again replaces INSTANCE, and later create() calls see the new
   * object.
   */
  static void createInstance() {
    INSTANCE = new TilesetCompletionDialogNavigatorFactory_Factory();
  }

  @Override
  public final TilesetCompletionDialogNavigatorFactory get() {
    // Nothing is cached, so each call returns a distinct object.
    return new TilesetCompletionDialogNavigatorFactory();
  }

  /**
   * Returns the single instance made in the static block, whether or not the SDK check there
   * passed.
   */
  public static Factory<TilesetCompletionDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
