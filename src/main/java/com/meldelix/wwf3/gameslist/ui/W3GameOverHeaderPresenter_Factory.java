/*
 * Dagger factory for the completed-games header. It keeps one shared factory instance, set up in
 * the static initializer and returned by create(), while get() builds a new presenter on each
 * call.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3GameOverHeaderPresenter_Factory
  implements Factory<W3GameOverHeaderPresenter>
{
  private static W3GameOverHeaderPresenter_Factory instance = null;

  // The shared instance is created at class load; its creation is measured while the measuring SDK is enabled
  static
  {
Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/gameslist/ui/W3GameOverHeaderPresenter_Factory;-><clinit>()V");
    // Both branches call initializeInstance, so the shared instance is set whether or not that SDK
    // is enabled; only the timing around it differs.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf3/gameslist/ui/W3GameOverHeaderPresenter_Factory;-><clinit>()V");
      initializeInstance();
      StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/gameslist/ui/W3GameOverHeaderPresenter_Factory;-><clinit>()V");
    } else {
      initializeInstance();
    }
  }

  @Override
  public W3GameOverHeaderPresenter get()
  {
    // A fresh presenter per call means each section owns its header and sets its interactor and
    // colour on it without affecting others.
    return new W3GameOverHeaderPresenter();
  }

  public static Factory<W3GameOverHeaderPresenter> create()
  {
    return instance;
  }

/**
 * Overwrites the shared instance on every call; create() returns whatever was stored last.
 */
static void initializeInstance()
  {
    instance = new W3GameOverHeaderPresenter_Factory();
  }
}
