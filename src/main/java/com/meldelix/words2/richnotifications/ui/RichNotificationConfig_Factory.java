package com.meldelix.words2.richnotifications.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import com.meldelix.words2.richnotifications.RichNotificationConfig;
import dagger.internal.Factory;

/**
 * Dagger factory whose shared instance is set only by the static block below, whether or not the
 * com.adjust check passes.
 */
public final class RichNotificationConfig_Factory implements Factory<RichNotificationConfig> {
  private static RichNotificationConfig_Factory instance;

  static void initInstance() {
    instance = new RichNotificationConfig_Factory();
  }

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/richnotifications/ui/RichNotificationConfig_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/words2/richnotifications/ui/RichNotificationConfig_Factory;-><clinit>()V");
      // If this branch is skipped, the else branch creates the instance unmeasured.
      initInstance();
      StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/richnotifications/ui/RichNotificationConfig_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  /**
   * Builds a new RichNotificationConfig on every call; nothing is cached.
   */
  @Override
  public RichNotificationConfig get() {
    return new RichNotificationConfig();
  }

  public static Factory<RichNotificationConfig> create() {
    return instance;
  }
}
