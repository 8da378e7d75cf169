package com.meldelix.words2.inventory.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class InventoryItemMapper_Factory implements Factory<InventoryItemMapper> {
  /**
   * Set by the static block through initInstance.
   */
  private static InventoryItemMapper_Factory INSTANCE = null;

  // The shared instance is created at class load; its creation is measured while SafeDK has the Adjust SDK enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/data/InventoryItemMapper_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/inventory/data/InventoryItemMapper_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/inventory/data/InventoryItemMapper_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new InventoryItemMapper_Factory();
  }

  /**
   * Each call builds a new mapper; none is shared.
   */
  @Override
  public final InventoryItemMapper get() {
    return new InventoryItemMapper();
  }

  /**
   * Returns the shared factory, whether or not Adjust was enabled while the class loaded.
   */
  public static Factory<InventoryItemMapper> create() {
    return INSTANCE;
  }

  public static InventoryItemMapper newInventoryItemMapper() {
    return new InventoryItemMapper();
  }
}
