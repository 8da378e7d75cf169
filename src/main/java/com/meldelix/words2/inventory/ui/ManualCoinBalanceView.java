/*
 * Shows a coin balance that changes on screen only when updateCoinBalance is called, except for
 * the first balance, which is shown at once. setupCoinSubscriptions subscribes to the balance and
 * coin-cap use cases. Their callbacks pass through deliverCoinBalance and deliverCoinCap into
 * storeCoinBalance and storeCoinCap, which record coinBalance and the cap state.
 * updateCoinBalanceImpl then animates from lastDisplayedBalance to coinBalance and reveals the cap
 * container once per received cap. The public entry points log, check DexBridge.isSDKEnabled and
 * time the real work with StartTimeStats; when the check fails, setupCoinSubscriptions falls back
 * to the superclass and the others return without acting.
 */
package com.meldelix.words2.inventory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.economy.domain.CoinCapException;

/**
 * Coin balance view that shows the first received balance right away and afterwards only
 * refreshes the displayed balance when {@link #updateCoinBalance()} is called.
 */
public class ManualCoinBalanceView extends CoinBalanceView implements IManualCoinBalanceView {

    // Constructors that log and start measuring before delegating to the superclass.
    private ManualCoinBalanceView(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats instance) {
        // startExecution runs inside the super(...) argument, so logging and the start of
        // measuring happen before the superclass constructor; the matching public constructor
        // calls stopMeasure afterwards.
        super(startExecution(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "com.adjust|Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                attrs, defStyleAttr);
    }

    private ManualCoinBalanceView(Context context, AttributeSet attrs, StartTimeStats instance) {
        super(startExecution(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.adjust|Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attrs);
    }

    private ManualCoinBalanceView(Context context, StartTimeStats instance) {
        super(startExecution(context,
                "Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;)V",
                "com.adjust|Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;)V"));
    }

    /**
     * Returns the context unchanged so it can sit in a super(...) argument, the only place Java
     * lets code run before the superclass constructor.
     */
    private static Context startExecution(Context context, String message, String measureKey) {
        Logger.d(message);
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    /**
     * Evaluated as the this(...) argument of a public constructor, so the log line is written
     * before any construction work.
     */
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

  /**
   * Latest balance received, which can be ahead of what is displayed; 0 until the first delivery.
   */
  private long coinBalance = 0;

  /**
   * Set by storeCoinCap and cleared once updateCoinBalanceImpl has shown the cap, so each received
   * cap is revealed by one update only.
   */
  private boolean coinCapReached;

  /**
   * Kept after coinCapReached is cleared; the cap branch needs both this and the flag.
   */
  private CoinCapException lastCoinCapException;

  /**
   * Whether the first coin balance has been received and displayed.
   */
  private boolean initialBalanceReceived;

  public ManualCoinBalanceView(Context context) {
      this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;)V"));
      StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;)V");
  }

  public ManualCoinBalanceView(Context context, AttributeSet attrs) {
    this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public ManualCoinBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Both subscriptions are added to the superclass's subscriptions collection. Each callback
   * rechecks the SDK flag at delivery time, not at subscription time.
   */
  protected void setupCoinSubscriptionsImpl() {
    ManualCoinBalanceView view = this;
    // Path of a balance: deliverCoinBalance, then onCoinBalanceLoaded, then storeCoinBalance.
    subscriptions.add(coinBalanceUseCase.execute(null, balance -> {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$s-4a2QWDYqAiQ2qEqEb8soHX7sI(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Ljava/lang/Long;)V");
      if (!DexBridge.isSDKEnabled("com.adjust")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$s-4a2QWDYqAiQ2qEqEb8soHX7sI(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Ljava/lang/Long;)V");
      deliverCoinBalance(view, balance);
      instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$s-4a2QWDYqAiQ2qEqEb8soHX7sI(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Ljava/lang/Long;)V");
    }));
    // Path of a cap: deliverCoinCap, then onCoinCapReached, then storeCoinCap, which stores
    // without refreshing the display.
    subscriptions.add(coinCapUseCase.execute(null, exception -> {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$EskEHYQX_91twHE4srGX8D72wMU(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
      if (!DexBridge.isSDKEnabled("com.adjust")) {
        return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$EskEHYQX_91twHE4srGX8D72wMU(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
      deliverCoinCap(view, exception);
      instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->lambda$EskEHYQX_91twHE4srGX8D72wMU(Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
    }));
  }

  @Override
  protected void setupCoinSubscriptions() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->setupCoinSubscriptions()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.setupCoinSubscriptions();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->setupCoinSubscriptions()V");
    setupCoinSubscriptionsImpl();
    instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->setupCoinSubscriptions()V");
  }

    /**
     * Only the first call refreshes the display. With deliveries of 120 and then 150, 120 shows at
     * once and 150 waits for updateCoinBalance. A null balance throws NullPointerException on
     * unboxing into the long field.
     */
    private void storeCoinBalance(Long balance) {
        coinBalance = balance;
        if (!initialBalanceReceived) {
            initialBalanceReceived = true;
            updateCoinBalance();
        }
    }

    /**
     * Takes the balance carried by the exception. The display is not refreshed here. The next
     * update takes the cap branch, which clears coinCapReached.
     */
    private void storeCoinCap(CoinCapException exception) {
        // A cap does not set initialBalanceReceived. If a cap arrives before any balance, the
        // first balance delivery still calls updateCoinBalance, which then takes the cap branch.
        coinCapReached = true;
        coinBalance = exception.getCoinBalance();
        lastCoinCapException = exception;
    }

    /**
     * Timed wrapper around storeCoinBalance; nothing is stored when the SDK check fails.
     */
    private void onCoinBalanceLoaded(Long l) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Ljava/lang/Long;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Ljava/lang/Long;)V");
        storeCoinBalance(l);
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Ljava/lang/Long;)V");
    }

    private void onCoinCapReached(CoinCapException e) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
        storeCoinCap(e);
        instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->a(Lcom/meldelix/words2/economy/domain/CoinCapException;)V");
    }

    /**
     * Static entry points let the subscription callbacks reach the private handlers.
     */
    public static void deliverCoinCap(ManualCoinBalanceView view, CoinCapException exception) {
        view.onCoinCapReached(exception);
    }

    public static void deliverCoinBalance(ManualCoinBalanceView view, Long balance) {
        view.onCoinBalanceLoaded(balance);
    }

  @Override
  public void updateCoinBalance() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->updateCoinBalance()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->updateCoinBalance()V");
    updateCoinBalanceImpl();
    instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->updateCoinBalance()V");
  }

  /**
   * Guarded entry for animateInImpl; when the check fails, no animation starts and the listener is
   * never called.
   */
  public void animateIn(int animationRes,
                              Animation.AnimationListener listener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->animateIn(ILandroid/view/animation/Animation.AnimationListener;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->animateIn(ILandroid/view/animation/Animation.AnimationListener;)V");
    animateInImpl(animationRes, listener);
    instance.stopMeasure("Lcom/meldelix/words2/inventory/ui/ManualCoinBalanceView;->animateIn(ILandroid/view/animation/Animation.AnimationListener;)V");
  }

    /**
     * Example of the cap branch: displayed 100, cap carrying 150. It animates 100 to 150 and shows
     * the explanation and divider when shouldShowFtue is true, also executing ftueUseCase with
     * TRUE. It shows the cap container and clears the flag. An update with no new cap then
     * animates 150 to 150. Before balanceTextSet is set, the text is written directly with no
     * animation.
     */
    public void updateCoinBalanceImpl() {
    if (coinCapReached && lastCoinCapException != null) {
        playCoinBalanceAnimations(lastDisplayedBalance, coinBalance);
        if (lastCoinCapException.shouldShowFtue()) {
            mCoinCapExplanation.setVisibility(View.VISIBLE);
            mCoinCapExplanationDivider.setVisibility(View.VISIBLE);
            ftueUseCase.execute(Boolean.TRUE);
        } else {
            mCoinCapExplanation.setVisibility(View.GONE);
            mCoinCapExplanationDivider.setVisibility(View.GONE);
        }
        mCoinCapContainer.setVisibility(View.VISIBLE);
        animateCoinCapIn();
        coinCapReached = false;
    } else if (balanceTextSet.get()) {
        playCoinBalanceAnimations(lastDisplayedBalance, coinBalance);
    } else {
        mCoinBalanceTextView.setText(String.valueOf(coinBalance));
        balanceTextSet.set(true);
    }
    // Recorded on every branch so the next animation starts from what is now shown.
    lastDisplayedBalance = coinBalance;
}

public void animateInImpl(int animationRes, final Animation.AnimationListener listener) {
    // Cleared for the whole entrance animation, so an update in between writes the text directly
    // instead of animating; the end callback sets it again. A null listener is allowed.
    balanceTextSet.set(false);
    final Animation animation = AnimationUtils.loadAnimation(getContext(), animationRes);

    animation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
        @Override
        public final void onAnimationEnd(Animation animation) {
            balanceTextSet.set(true);
            if (listener != null) {
                listener.onAnimationEnd(animation);
            }
        }
    });
    startAnimation(animation);
}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
