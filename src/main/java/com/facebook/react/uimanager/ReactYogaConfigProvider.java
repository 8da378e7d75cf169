/*
 * Lazily builds one process-wide Yoga layout configuration and hands it out through get(). Each
 * Yoga call goes through a static wrapper that logs the call and asks DexBridge whether the
 * "com.facebook.yoga" package is enabled. If it is, the wrapper makes the real call between
 * startMeasure and stopMeasure on the shared StartTimeStats instance. If it is not, the factory
 * wrapper returns null and the setter wrappers do nothing.
 */
package com.facebook.react.uimanager;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaConfigFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/** Provides a shared, lazily created instance of {@link YogaConfig}. */
public class ReactYogaConfigProvider {

  /**
   * Stays null until the first get(); if the factory wrapper returned null, the next get() tries
   * creation again.
   */
  private static YogaConfig YOGA_CONFIG;

  public static YogaConfig get() {
    // Only the first successful creation is configured; later calls return the same object
    // unchanged.
    if (YOGA_CONFIG == null) {
      YOGA_CONFIG = safedk_YogaConfigFactory_create_00df952bbc697f396ca8bcd9151154ac();
      // The field is assigned before the setters run, so the stored object is the one they
      // configure.
      safedk_YogaConfig_setPointScaleFactor_16c39d47f4b37f1565c7508e4b9c9002(YOGA_CONFIG, 0f);
      safedk_YogaConfig_setUseLegacyStretchBehaviour_cd8bec4e242d86d8207ed9b1cdfc67a5(YOGA_CONFIG, true);
    }
    return YOGA_CONFIG;
  }

  /**
   * The timing brackets only the factory call, and the result is returned after stopMeasure has
   * run.
   */
  public static YogaConfig safedk_YogaConfigFactory_create_00df952bbc697f396ca8bcd9151154ac() {
        Logger.d("Yoga|SafeDK: Call> Lcom/facebook/yoga/YogaConfigFactory;->create()Lcom/facebook/yoga/YogaConfig;");
        if (DexBridge.isSDKEnabled("com.facebook.yoga")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.yoga", "Lcom/facebook/yoga/YogaConfigFactory;->create()Lcom/facebook/yoga/YogaConfig;");
            YogaConfig result = YogaConfigFactory.create();
            startTimeStats.stopMeasure("Lcom/facebook/yoga/YogaConfigFactory;->create()Lcom/facebook/yoga/YogaConfig;");
            return result;
        } else {
            return null;
        }
    }

    /**
     * When the package is disabled the config keeps whatever scale factor it already had.
     */
    public static void safedk_YogaConfig_setPointScaleFactor_16c39d47f4b37f1565c7508e4b9c9002(YogaConfig yogaConfig, float scaleFactor) {
        Logger.d("Yoga|SafeDK: Call> Lcom/facebook/yoga/YogaConfig;->setPointScaleFactor(F)V");
        if (DexBridge.isSDKEnabled("com.facebook.yoga")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.yoga", "Lcom/facebook/yoga/YogaConfig;->setPointScaleFactor(F)V");
            yogaConfig.setPointScaleFactor(scaleFactor);
            startTimeStats.stopMeasure("Lcom/facebook/yoga/YogaConfig;->setPointScaleFactor(F)V");
        }
    }

    /**
     * Same enable check and timing pattern as the scale-factor wrapper, keyed by this setter's own
     * signature string.
     */
    public static void safedk_YogaConfig_setUseLegacyStretchBehaviour_cd8bec4e242d86d8207ed9b1cdfc67a5(YogaConfig yogaConfig, boolean useLegacyStretchBehaviour) {
        Logger.d("Yoga|SafeDK: Call> Lcom/facebook/yoga/YogaConfig;->setUseLegacyStretchBehaviour(Z)V");
        if (DexBridge.isSDKEnabled("com.facebook.yoga")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.yoga", "Lcom/facebook/yoga/YogaConfig;->setUseLegacyStretchBehaviour(Z)V");
            yogaConfig.setUseLegacyStretchBehaviour(useLegacyStretchBehaviour);
            startTimeStats.stopMeasure("Lcom/facebook/yoga/YogaConfig;->setUseLegacyStretchBehaviour(Z)V");
        }
    }
}
