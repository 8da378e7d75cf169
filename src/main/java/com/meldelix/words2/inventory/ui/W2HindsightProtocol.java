/*
 * Implements HindsightProtocol with fixed answers: it reports a protocol name, does nothing on
 * detach or setAutoShowEnabled, and reports auto-show as off for every table. The static
 * initializer fills the name constants through initConstants on both branches of the SDK check and
 * times that only when the check passes.
 */
package com.meldelix.words2.inventory.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;

public class W2HindsightProtocol implements HindsightProtocol {

  private static String logTag;
  /**
   * Null until the static initializer runs, then "HindsightProtocol", which getProtocolName
   * returns.
   */
  private static String protocolName;

  private final InventoryManager inventoryManager;

    // Constants are initialized either way; timed while the SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/W2HindsightProtocol;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/inventory/ui/W2HindsightProtocol;-><clinit>()V");
            initConstants();
            instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/W2HindsightProtocol;-><clinit>()V");
        } else {
            initConstants();
        }
    }

    /**
     * Writes the same values on every call, so running it again changes nothing.
     */
    static void initConstants() {
        logTag = W2HindsightProtocol.class.getSimpleName();
        protocolName = "HindsightProtocol";
    }

  public W2HindsightProtocol(InventoryManager inventoryManager) {
    this.inventoryManager = inventoryManager;
  }

  @Override
  public String getProtocolName() {
    return protocolName;
  }

  @Override
  public void detach() {

  }

  public void setAutoShowEnabled(long tableId, boolean enabled) {

  }

  /**
   * Returns false for any tableId, including after setAutoShowEnabled(tableId, true), since that
   * method stores nothing.
   */
  public boolean isAutoShowEnabled(long tableId) {
    return false;
  }
}
