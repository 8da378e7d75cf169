package com.meldelix.words2.badge.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger factory whose shared instance is set only through initInstance(), which the class
 * initializer calls whether or not the SDK check passes.
 */
public final class BadgeUserDataMapper_Factory implements Factory<BadgeUserDataMapper> {
  private static BadgeUserDataMapper_Factory instance = null;

  // The instance is created at class load; its creation is measured while the Adjust SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/domain/BadgeUserDataMapper_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/badge/domain/BadgeUserDataMapper_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/badge/domain/BadgeUserDataMapper_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    instance = new BadgeUserDataMapper_Factory();
  }

  /**
   * Returns a new mapper on every call; nothing is cached.
   */
  @Override
  public BadgeUserDataMapper get() {
    return new BadgeUserDataMapper();
  }

  /**
   * Returns the instance that the static block created through initInstance().
   */
  public static Factory<BadgeUserDataMapper> create() {
    return instance;
  }

  public static BadgeUserDataMapper newBadgeUserDataMapper() {
    return new BadgeUserDataMapper();
  }
}
