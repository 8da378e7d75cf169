/*
 * Runs the mystery box screens. handleCreate reads the theme choice and claim flow from the
 * launching intent, and newFragment uses that flow to pick the first fragment. Reward fragments
 * are then queued through add. Each showNext call swaps the next one into the container and makes
 * its data readable through getFragmentData. When the queue is empty, the open-box fragment is
 * asked to end the flow. When the SDK is enabled, onCreate and the constructor are wrapped in
 * SafeDK start-time measurement.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import android.support.v4.app.FragmentTransaction;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Queue;

/**
 * An activity for the mystery box experience.
 */
public class MysteryBoxActivity extends Words2UXBaseActivity implements OpenMysteryBoxPresenter.FragmentQueueManager {
  /**
   * FIFO of reward screens waiting to be shown; it is created in handleCreate, so add or showNext
   * must not be called before onCreate.
   */
  private Queue<RewardFragment> pendingFragments;

  private ClaimFlow claimFlow;

  /**
   * Set only when newFragment builds the EXIT flow; while it is null, exitOpenBoxFragment does
   * nothing.
   */
  OpenMysteryBoxFragment openBoxFragment;

  /**
   * Data of the reward fragment most recently shown by showNext; it stays null until the first one
   * is shown.
   */
  private RewardFragment$FragmentData currentFragmentData;

  public MysteryBoxActivity() {
    // Java allows no statement before this(...), so the measurement starts inside the argument
    // expression, ahead of the superclass constructor.
    this(beginConstructorMeasure());
  }

  private MysteryBoxActivity(StartTimeStats startTimeStats) {
    super();
    startTimeStats.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxActivity;-><init>()V");
  }

  // Logs and starts the SafeDK measurement before the superclass constructor runs.
  private static StartTimeStats beginConstructorMeasure() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxActivity;-><init>()V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxActivity;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxActivity;-><init>()V");
    return instance;
  }

  @Override
  public void onCreate(Bundle bundle) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxActivity;->onCreate(Landroid/os/Bundle;)V");
    // When the SDK is disabled, handleCreate runs without timing.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      handleCreate(bundle);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxActivity;->onCreate(Landroid/os/Bundle;)V");
    handleCreate(bundle);
    instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/MysteryBoxActivity;->onCreate(Landroid/os/Bundle;)V");
  }

  public void handleCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.pendingFragments = new LinkedList<>();

    final Intent intent = getIntent();
    // For a non-null intent with no such extra, the default of true selects the dark theme.
    if (getBooleanExtraSafely(intent, "intent_show_background", true)) {
      this.setTheme(R.style.Theme_Dark);
    } else {
      this.setTheme(R.style.Theme_DialogNoBackground);
    }
    // Get claim flow from extra.
    claimFlow = (ClaimFlow) getSerializableExtraSafely(intent, "intent_claim_flow");
    // The theme is set before setContentView so that the layout inflates with it.
    setContentView(getActivityLayoutId());

    this.loadInitialFragment();
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    // A null claim flow, or any value other than OPEN or EXIT, falls back to a plain
    // MysteryBoxFragment.
    if (claimFlow != null) {
      switch (claimFlow) {
        case OPEN:
          return new CollectMysteryBoxFragment();
        case EXIT:
          openBoxFragment = new OpenMysteryBoxFragment();
          return openBoxFragment;
        default:
          break;
      }
    }
    return new MysteryBoxFragment();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(0, R.anim.fade_out_fast);
  }

  @Override
  public void add(RewardFragment fragmentConfig) {
    pendingFragments.add(fragmentConfig);
  }

  @Override
  public RewardFragment$FragmentData getFragmentData() {
    return currentFragmentData;
  }

  @Override
  public void showNext() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // poll returns null on an empty queue, which leads to the exit branch; a fragment polled while
    // the activity is finishing is dropped unshown.
    RewardFragment pendingFragment = this.pendingFragments.poll();
    if (pendingFragment != null && !isFinishing()) {
      currentFragmentData = pendingFragment.fragmentData();
      fragmentTransaction.setCustomAnimations(R.anim.fade_in_fast, R.anim.fade_out_fast);
      fragmentTransaction.replace(R.id.open_mystery_box_fragment_container, pendingFragment.fragment());
      // Committing with state loss allowed keeps the swap from throwing after the activity's state
      // has been saved.
      UIUtils.runOnUIThread(fragmentTransaction::commitNowAllowingStateLoss);
    } else {
      exitFlowOnUiThread();
    }
  }

  final void exitFlowOnUiThread() {
    UIUtils.runOnUIThread(this::exitOpenBoxFragment);
  }

  private void exitOpenBoxFragment() {
    OpenMysteryBoxFragment fragment = this.openBoxFragment;
    if (fragment != null) {
      fragment.exitFlow();
    }
  }

  public static boolean getBooleanExtraSafely(Intent intent, String name, boolean defaultValue) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
    if (intent == null) {
      return false;
    }
    return intent.getBooleanExtra(name, defaultValue);
  }

  public static Serializable getSerializableExtraSafely(Intent intent, String name) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getSerializableExtra(Ljava/lang/String;)Ljava/io/Serializable;");
    if (intent == null) {
      return (Serializable) DexBridge.generateEmptyObject("Ljava/io/Serializable;");
    }
    return intent.getSerializableExtra(name);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // The result is discarded; only the touch report below affects behaviour.
    DexBridge.isSDKEnabled("com.adjust");
    DetectTouchUtils.activityOnTouch(motionEvent);
    return super.dispatchTouchEvent(motionEvent);
  }
}
