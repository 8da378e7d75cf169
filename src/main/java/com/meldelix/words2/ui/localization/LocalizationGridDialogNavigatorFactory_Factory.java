/*
 * Dagger Factory for LocalizationGridDialogNavigatorFactory that keeps one shared factory object,
 * created in the static initializer; create() hands out that shared object, while get() builds a
 * fresh navigator factory on every call.
 */
package com.meldelix.words2.ui.localization;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class LocalizationGridDialogNavigatorFactory_Factory
        implements Factory<LocalizationGridDialogNavigatorFactory> {
  private static LocalizationGridDialogNavigatorFactory_Factory instance = null;

  static {
    // The initializer logs its run and, when the SDK check passes, wraps the instance creation in
    // StartTimeStats start and stop measurements; both branches end with instance set, so create()
    // cannot return null once the class has loaded.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ui/localization/LocalizationGridDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/ui/localization/LocalizationGridDialogNavigatorFactory_Factory;-><clinit>()V");
        safedk_LocalizationGridDialogNavigatorFactory_Factory_clinit_caa54e7deff304808e5807b87b09bb3f();
        instance.stopMeasure("Lcom/meldelix/words2/ui/localization/LocalizationGridDialogNavigatorFactory_Factory;-><clinit>()V");
    } else {
        safedk_LocalizationGridDialogNavigatorFactory_Factory_clinit_caa54e7deff304808e5807b87b09bb3f();
    }
  }
  

  @Override
  public final LocalizationGridDialogNavigatorFactory get() {
    // No caching here: two get() calls return two distinct objects.
    return new LocalizationGridDialogNavigatorFactory();
  }

  public static Factory<LocalizationGridDialogNavigatorFactory> create() {
    return instance;
  }

  static void safedk_LocalizationGridDialogNavigatorFactory_Factory_clinit_caa54e7deff304808e5807b87b09bb3f() {
    instance = new LocalizationGridDialogNavigatorFactory_Factory();
  }
}
