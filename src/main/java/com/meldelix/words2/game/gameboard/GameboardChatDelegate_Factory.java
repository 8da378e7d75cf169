/*
 * Dagger factory for GameboardChatDelegate. One shared factory object is created when the class
 * loads and returned by every create call. Each get call builds a new delegate, so any sharing of
 * a single delegate has to come from the injection scope, not from this factory.
 */
package com.meldelix.words2.game.gameboard;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class GameboardChatDelegate_Factory implements Factory<GameboardChatDelegate> {
  /**
   * Assigned at class load, with measurement only when the SDK is enabled.
   */
  private static GameboardChatDelegate_Factory instance;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/gameboard/GameboardChatDelegate_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/words2/game/gameboard/GameboardChatDelegate_Factory;-><clinit>()V");
      // Both branches assign instance; the SDK check only decides whether the assignment is timed,
      // so create never returns null once the class is loaded.
      initInstance();
      StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/game/gameboard/GameboardChatDelegate_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    instance = new GameboardChatDelegate_Factory();
  }

  @Override public GameboardChatDelegate get() {  
    return new GameboardChatDelegate();  
  }

  public static Factory<GameboardChatDelegate> create() {
    return instance;
  }
}
