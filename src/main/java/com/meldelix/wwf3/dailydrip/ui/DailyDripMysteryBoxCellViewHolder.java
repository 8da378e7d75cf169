/*
 * Binds one mystery-box reward cell from a Presenter: a static image or a Lottie animation, tinted
 * text and an optional button. The animation asset loads asynchronously. loadAnimation wraps
 * Lottie's asset callback in an Observable that is subscribed on an executor scheduler and
 * observed on the Android main thread. When the composition arrives, the shared mRewardIcon
 * drawable either plays it or jumps to its last frame. View lifecycle events drive that same
 * drawable: pausing or destroying cancels it and resuming replays it. A click anywhere on the cell
 * goes to the presenter's claim or watch callback, depending on the claimed and watch-to-earn
 * flags.
 */
package com.meldelix.wwf3.dailydrip.ui;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.R;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class DailyDripMysteryBoxCellViewHolder extends ViewHolder<DailyDripMysteryBoxCellViewHolder.Presenter> {

  /**
   * Contract the holder reads on every bind: text, color resource, button label, animation asset
   * name and playback flags, plus the callbacks for clicks and for an animation that was actually
   * started.
   */
  public interface Presenter {
    @ColorRes
    int getTextColor();
    CharSequence getText();
    @StringRes
    int getButtonText();
    boolean shouldShowButton();
    public String getIconLottieFile();
    public boolean shouldPlayAnimation();
    public void onAnimationPlayed();
    public boolean shouldDelayAnimation();
    public boolean shouldLoopAnimation();
    public void onClaimClicked();
    public void onWatchClicked();
    public boolean shouldShowWatchToEarn();
    public boolean isShowingClaimedReward();
  }

  @BindView(R.id.reward_button) Button mButton;
  @BindView(R.id.w2e_mystery_box_icon) ImageView mRewardImageView;
  @BindView(R.id.reward_tv) TextView mText;
  @BindView(R.id.reward_animation_view) LottieAnimationView mRewardAnimationView;
  /**
   * One drawable per holder, reused across binds, so the loader and the lifecycle handler always
   * act on whatever composition it currently holds.
   */
  private LottieDrawable mRewardIcon = new LottieDrawable();

  public DailyDripMysteryBoxCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.mystery_box_reward_cell);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    // The static image is shown only when both flags are true; the other three combinations show
    // the animation view and start a new load. INVISIBLE rather than GONE keeps the hidden view's
    // space in the layout, so the cell does not resize when switching.
    if (mPresenter.shouldShowWatchToEarn() && mPresenter.isShowingClaimedReward()) {
      mRewardImageView.setVisibility(View.VISIBLE);
      mRewardAnimationView.setVisibility(View.INVISIBLE);
    } else {
      mRewardImageView.setVisibility(View.INVISIBLE);
      mRewardAnimationView.setVisibility(View.VISIBLE);
      setupLottieAnimation();
    }

    mText.setText(presenter.getText());
    mText.setTextColor(ContextCompat.getColor(getContext(), presenter.getTextColor()));

    // GONE also drops the button's space from the layout; the label is still set even when it is
    // hidden.
    mButton.setVisibility(!presenter.shouldShowButton() ? View.GONE : View.VISIBLE);
    mButton.setText(presenter.getButtonText());
  }

  private void setupLottieAnimation() {
    // The asset name is read now, at bind time, so the delayed load uses this bind's file even if
    // it runs 200 ms later.
    final String lottieAnimationFile = mPresenter.getIconLottieFile();
    if (mPresenter.isShowingClaimedReward()) {
      // Claimed rewards get their padding and margins adjusted before loading, so the first frame
      // is drawn at the final size.
      adjustRewardAnimationView();
    }

    if (mPresenter.shouldDelayAnimation()) {
      // Runs on the main thread after 200 ms and only then starts the load; the load itself still
      // runs on the executor scheduler.
      itemView.postDelayed(() -> {
        loadAnimation(lottieAnimationFile, mRewardAnimationView, mRewardIcon)
            .subscribeOn(W2Schedulers.executorScheduler())
            .observeOn(safedkMainThread())
            .subscribe(Actions.empty(), Actions.empty());
      }, 200);
    } else {
      loadAnimation(lottieAnimationFile, mRewardAnimationView, mRewardIcon)
          .subscribeOn(W2Schedulers.executorScheduler())
          .observeOn(safedkMainThread())
          .subscribe(Actions.empty(), Actions.empty());
    }
  }

  @Override
  public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
    super.setViewLifecycleListener(viewLifecycleListener);
    // Pausing and destroying cancel playback, and resuming restarts it when the presenter allows
    // playback. On DESTROYED the subscription is released and nulled, so later events do not
    // reach this holder.
    mViewLifecycleSubscription = mViewLifecycleListener.observeLifecycle()
        .subscribe(lifecycleEvent -> {
          switch (lifecycleEvent) {
            case DESTROYED:
              mRewardIcon.cancelAnimation();
              mViewLifecycleSubscription.unsubscribe();
              mViewLifecycleSubscription = null;
              break;
            case RESUMED:
              // A replay happens only while a presenter is bound and still allows playback; with
              // no presenter, RESUMED does nothing.
              if (mPresenter != null && mPresenter.shouldPlayAnimation()) {
                mRewardIcon.playAnimation();
              }
              break;
            case PAUSED:
              mRewardIcon.cancelAnimation();
              break;
            default:
              break;
          }
      });
  }

  @OnClick(R.id.reward_cell)
  void onRewardCellClicked() {
    // Unclaimed cell leads to claim; claimed with watch-to-earn leads to watch; claimed without
    // watch-to-earn does nothing.
    if (!mPresenter.isShowingClaimedReward()) {
      mPresenter.onClaimClicked();
    } else if (mPresenter.shouldShowWatchToEarn()) {
      mPresenter.onWatchClicked();
    }
  }

  private void adjustRewardAnimationView() {
    // Padding is set on the left, top and right only; the bottom padding is 0.
    mRewardAnimationView.setPadding(
        Words2UXMetrics.rewardAnimationPadding,
        Words2UXMetrics.rewardAnimationPadding,
        Words2UXMetrics.rewardAnimationPadding,
        0);

    // Set top, left, right and bottom margins of the animation view
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mRewardAnimationView.getLayoutParams();
    params.topMargin = Words2UXMetrics.rewardAnimationTopMargin;
    params.leftMargin = Words2UXMetrics.rewardAnimationLeftMargin;
    params.rightMargin = Words2UXMetrics.rewardAnimationRightMargin;
    params.bottomMargin = Words2UXMetrics.rewardAnimationBottomMargin;
  }

  /**
   * The Observable emits no items and completes only after the listener has applied the
   * composition. If mPresenter is null when the asset finishes loading, nothing is applied and the
   * Observable never completes.
   */
  private Observable<?> loadAnimation(String assetFileName, LottieAnimationView lottieView, LottieDrawable lottieDrawable ) {
    return Observable.create(subscriber -> {
      final OnCompositionLoadedListener listener = composition -> {
        if (mPresenter != null) {
          lottieDrawable.setComposition(composition);
          lottieView.setImageDrawable(lottieDrawable);
          lottieView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          // Looping is fixed per load from the presenter, before any playback starts.
          lottieDrawable.loop(mPresenter.shouldLoopAnimation());
          if (mPresenter.shouldPlayAnimation()) {
            lottieDrawable.playAnimation();
            // The presenter is told only when playback really started, not when the last frame is
            // shown instead.
            mPresenter.onAnimationPlayed();
          } else {
            // Progress 1f puts the drawable on its final frame, so a cell that must not animate
            // still shows the finished state.
            lottieDrawable.setProgress(1f);
          }
          subscriber.onCompleted();
        }
      };
      LottieComposition.Factory.fromAssetFileName(getContext(), assetFileName, listener);
    });
  }

  // Main-thread scheduler with SafeDK logging and timing; unmeasured when the SDK is disabled
  public static Scheduler safedkMainThread() {
    Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    // With the rx.android SDK disabled, the plain main-thread scheduler is returned untimed;
    // otherwise the same lookup is timed between startMeasure and stopMeasure.
    if (!DexBridge.isSDKEnabled("rx.android")) {
      return AndroidSchedulers.mainThread();
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    Scheduler scheduler = AndroidSchedulers.mainThread();
    instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    return scheduler;
  }
}
