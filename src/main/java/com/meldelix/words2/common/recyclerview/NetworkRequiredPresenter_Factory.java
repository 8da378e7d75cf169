/*
 * Dagger factory for NetworkRequiredPresenter: a single shared factory, built in the static
 * initializer, hands out a fresh presenter on each get(). The initializer builds it on both
 * branches and only times the work with StartTimeStats when DexBridge reports com.adjust enabled.
 */
package com.meldelix.words2.common.recyclerview;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class NetworkRequiredPresenter_Factory
  implements Factory<NetworkRequiredPresenter>
{
  private static NetworkRequiredPresenter_Factory INSTANCE = null;

  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/NetworkRequiredPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/common/recyclerview/NetworkRequiredPresenter_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/common/recyclerview/NetworkRequiredPresenter_Factory;-><clinit>()V");
    }
    else
    {
      initInstance();
    }
  }

  static void initInstance()
  {
    INSTANCE = new NetworkRequiredPresenter_Factory();
  }

  @Override
  public final NetworkRequiredPresenter get()
  {
    return new NetworkRequiredPresenter();
  }

  /**
   * Returns the shared instance, not a new factory; only get() creates presenters.
   */
  public static Factory<NetworkRequiredPresenter> create()
  {
    return INSTANCE;
  }
}
