/*
 * Game screen activity that loads its game fragment into the activity layout and reopens itself
 * through an instrumented start call. A gameShown flag pairs showGame and hideStore: showGame
 * starts a new instance of this activity only while the flag is clear, and hideStore delegates to
 * the base class and clears it only while it is set. onCreate, the constructor and touch dispatch
 * are wrapped with SDK logging, start-time measurement and touch reporting before the normal
 * behaviour runs.
 */
package com.meldelix.words2.game.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;

public class Words2GameActivity extends Words2UXBaseActivity implements com.meldelix.words2.ui.game
    .IWords2GameboardListener {

  /**
   * Shared by showGame and hideStore so that repeated calls do not start or hide more than once
   * between them.
   */
  private boolean gameShown = false;

  @Override
  public void onUserDeauthorized() {}

  @Override
  protected Words2GameFragment newFragment() {
    return new Words2GameFragment();
  }

  /**
   * Returns true only when a shown game was hidden, so callers can tell whether the call had any
   * effect.
   */
  @Override
  public boolean hideStore(Words2BaseGameFragment drawer) {
    if (gameShown) {
      super.hideStore(drawer);

      gameShown = false;
      return true;
    }
    return false;
  }

  @Override
  public void showGame(Words2BaseGameFragment gameFragment) {
    // Setting the flag before starting the activity stops a second call from launching another
    // instance until hideStore clears it.
    if (!gameShown) {
      gameShown = true;

      startActivityWithAdClickDetection(this, new Intent(this, Words2GameActivity.class));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GameActivity;->onCreate(Landroid/os/Bundle;)V");
    // When the com.adjust SDK is disabled, onCreateInternal runs without timing.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      onCreateInternal(savedInstanceState);
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/game/ui/Words2GameActivity;->onCreate(Landroid/os/Bundle;)V");
    onCreateInternal(savedInstanceState);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/game/ui/Words2GameActivity;->onCreate(Landroid/os/Bundle;)V");
  }

  public void onCreateInternal(Bundle savedInstanceState) {
    // super.onCreate must come before setContentView and loading the fragment, since the base
    // activity is set up there.
    super.onCreate(savedInstanceState);
    setContentView(getActivityLayoutId());
    loadInitialFragment();
  }

  /**
   * Reports the intent for ad-click detection and then starts it through the bridge in place of a
   * direct startActivity call.
   */
  public static void startActivityWithAdClickDetection(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/game/ui/Words2GameActivity;->startActivity(Landroid/content/Intent;)V");
    // A null intent is ignored after logging, and no activity is started.
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    AdjustCameraBridge.activityStartActivity(context, intent);
  }

  /**
   * Runs the base constructor and starts the SDK measurement for construction when the SDK is
   * enabled.
   */
  private Words2GameActivity(StartTimeStats startTimeStats) {
    super();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GameActivity;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/game/ui/Words2GameActivity;-><init>()V");
  }

  /**
   * Calls the private constructor with the measurement instance, then stops the construction
   * measurement once setup is done.
   */
  public Words2GameActivity() {
    this(logConstruction());
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/game/ui/Words2GameActivity;-><init>()V");
  }

  // Logs the construction before delegating, since this() has to be the first statement.
  private static StartTimeStats logConstruction() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/Words2GameActivity;-><init>()V");
    return StartTimeStats.getInstance();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // The touch is passed to touch reporting first, then dispatched normally, and the base class
    // result is returned unchanged.
    DexBridge.isSDKEnabled("com.adjust");
    DetectTouchUtils.activityOnTouch(motionEvent);
    return super.dispatchTouchEvent(motionEvent);
  }
}
