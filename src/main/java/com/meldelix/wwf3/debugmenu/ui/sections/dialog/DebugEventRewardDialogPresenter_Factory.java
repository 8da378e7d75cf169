package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Holds no state. Every get() returns a new presenter.
 */
public final class DebugEventRewardDialogPresenter_Factory implements Factory<DebugEventRewardDialogPresenter> {
  private static DebugEventRewardDialogPresenter_Factory sInstance = null;

  // The shared instance is created at class load; its creation is measured when the SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/debugmenu/ui/sections/dialog/DebugEventRewardDialogPresenter_Factory;-><clinit>()V");
    // When this check fails, initInstance runs unmeasured, so create() never returns null.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      // Only the instance creation is measured. The timing is keyed by the same descriptor that is
      // logged just above.
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/debugmenu/ui/sections/dialog/DebugEventRewardDialogPresenter_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/wwf3/debugmenu/ui/sections/dialog/DebugEventRewardDialogPresenter_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    sInstance = new DebugEventRewardDialogPresenter_Factory();
  }

  @Override
  public DebugEventRewardDialogPresenter get() {
    return new DebugEventRewardDialogPresenter();
  }

  public static Factory<DebugEventRewardDialogPresenter> create() {
    return sInstance;
  }
}
