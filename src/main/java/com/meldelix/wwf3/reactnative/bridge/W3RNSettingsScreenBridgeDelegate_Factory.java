package com.meldelix.wwf3.reactnative.bridge;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3RNSettingsScreenBridgeDelegate_Factory implements Factory<W3RNSettingsScreenBridgeDelegate> {
  private static W3RNSettingsScreenBridgeDelegate_Factory INSTANCE = null;

  // The shared instance is created at class load; its creation is measured when the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/reactnative/bridge/W3RNSettingsScreenBridgeDelegate_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/reactnative/bridge/W3RNSettingsScreenBridgeDelegate_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/reactnative/bridge/W3RNSettingsScreenBridgeDelegate_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  /**
   * Called only from the static block; calling it again replaces the shared factory.
   */
  static void initInstance() {
    INSTANCE = new W3RNSettingsScreenBridgeDelegate_Factory();
  }

  @Override
  public W3RNSettingsScreenBridgeDelegate get() {
    // Builds a new delegate on every call, so callers never share one.
    return new W3RNSettingsScreenBridgeDelegate();
  }

  public static Factory<W3RNSettingsScreenBridgeDelegate> create() {
    // Returns the instance the static block created, whether or not the Adjust check passed.
    return INSTANCE;
  }
}
