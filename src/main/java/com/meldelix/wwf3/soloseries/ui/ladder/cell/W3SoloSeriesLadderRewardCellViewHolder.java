/*
 * Binds one solo-series ladder reward cell. bindPresenterData fills the text, reward image, badge
 * and info icon from the presenter's view model, then displayUI asks which animation applies. For
 * a completion it resets to the idle look and plays the overlay if the presenter is ready;
 * otherwise it jumps to the final state. mIsAnimating, mAnimationHandler and the single listener
 * are shared with the $1 listener class, which finishes the sequence.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.animation.Animator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellPresenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ViewHolder;

public class W3SoloSeriesLadderRewardCellViewHolder extends W3ViewHolder<W3SoloSeriesLadderRewardCellPresenter> implements EventBus.IEventHandler {

  /**
   * Milliseconds after the overlay starts before the background turns open.
   */
  static int BACKGROUND_CHANGE_OFFSET = 500;
  /**
   * Milliseconds between starting the completion sequence and starting the overlay playback.
   */
  private static int REWARD_PRE_DELAY_TIER_LEVEL_FADE = 500;

  W3SoloSeriesLadderRewardCellViewModel mModel;
  /**
   * Set in playTierCompletionAnimation and cleared by the listener's onAnimationEnd or by a rebind
   * to another goal; while it is true, clicks are ignored.
   */
  boolean mIsAnimating = false;
  /**
   * Both delayed steps are posted here, so removeCallbacksAndMessages(null) cancels them together.
   */
  Handler mAnimationHandler = new Handler();

  @BindView(R.id.solo_series_ladder_reward_cell_viewgroup) ViewGroup mLayout;
  @BindView(R.id.imageview_box) ImageView mImageBox;
  @BindView(R.id.imageview_badge) ImageView mImageBadge;
  @BindView(R.id.textview_body) TextView mTextBody;
  @BindView(R.id.imageview_info) View mInfo;
  @BindView(R.id.animation_overlay) LottieAnimationView mAnimationOverlay;

  public W3SoloSeriesLadderRewardCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.solo_series_reward_cell_layout);
  }

  @OnClick(R.id.solo_series_ladder_reward_cell_viewgroup)
  public void onCellClicked() {
    if(!mIsAnimating) {
      mPresenter.onCellClicked();
    }
  }

  @Override
  public void bindPresenterData(W3SoloSeriesLadderRewardCellPresenter presenter) {
    super.bindPresenterData(presenter);

    if (mModel == null || mModel.goalId() != presenter.getCellViewModel().goalId()) { //  If we are binding a different cell, reset.
      // Example: a holder showing goal 7 that is rebound to goal 7 keeps a running animation.
      // Rebound to goal 9, it detaches the listener, cancels the overlay and drops both pending
      // posts, so nothing queued for goal 7 touches goal 9's cell.
      mIsAnimating = false;
      mAnimationOverlay.removeAnimatorListener(mAnimatorListener);
      mAnimationOverlay.cancelAnimation();
      mAnimationHandler.removeCallbacksAndMessages(null);
    }

    mModel = presenter.getCellViewModel();

    setText();
    setReward();
    setBadge();
    mInfo.setVisibility(mModel.isComplete() ? View.INVISIBLE : View.VISIBLE);

    displayUI();

  }

  private void displayUI() {
    SoloSeriesUIStateManager.LadderAnimationType type = mPresenter.getAnimationToPrepareFor();
    switch (type) {
      case COMPLETION:
        prepareTierCompletionAnimation();
        // When the presenter is not ready, the idle look stays, and onEventDispatched can start
        // playback later.
        if (mPresenter.isReadyToPlayAnimation()) {
          playTierCompletionAnimation();
        }
        break;
      default:
        setFinalUIState();
        break;
    }
  }

  final void setFinalUIState() {
    if (mPresenter != null) {
      // Complete cells show the open background and the overlay pinned at its last frame, with no
      // clicks; incomplete cells show the idle background with the overlay gone.
      mLayout.setBackgroundResource(mModel.isComplete() ? R.drawable.bg_solo_series_tier_ladder_open : R.drawable.bg_solo_series_tier_ladder_idle);
      mLayout.setClickable(!mModel.isComplete());
      mAnimationOverlay.setVisibility(mModel.isComplete() ? View.VISIBLE : View.GONE);
      mAnimationOverlay.removeAnimatorListener(mAnimatorListener);
      mAnimationOverlay.setProgress(1.0f);
    }
  }

  private void setText() {
    String rewardName = "";
    if (mModel.reward() != null && mModel.reward() != MysteryBoxType.NONE) {
      rewardName = getContext().getString(mModel.reward().getShortNameResId());
    }
    String text;
    if (mModel.isEventReward()) {
      text = mModel.isComplete()
        ? getContext().getString(R.string.ss_event_reward_cell_completed, rewardName)
        : getContext().getString(R.string.ss_event_reward_cell_idle, rewardName);
    } else {
      text = mModel.isComplete()
        ? getContext().getString(R.string.ss_tier_reward_cell_completed, mModel.opponentName(), rewardName)
        : getContext().getString(R.string.ss_tier_reward_cell_idle, mModel.opponentName(), rewardName);
    }
    mTextBody.setText(text);
  }

  private void setReward() {
    mImageBox.setImageResource(mModel.reward().getMediumImageResId());
  }

  private void setBadge() {
    final String badgeUrl = mModel.badgeUrl();
    if (!TextUtils.isEmpty(badgeUrl)) {
      // An empty or null URL clears the badge, so a reused view does not keep a previous cell's
      // image.
      W2ComponentProvider.get().provideImageLoaderManager().loadImage(badgeUrl, new W3SoloSeriesLadderRewardCellViewHolder$2(this));
    } else {
      mImageBadge.setImageBitmap(null);
    }
  }

  private void prepareTierCompletionAnimation() {
    mLayout.setBackgroundResource(R.drawable.bg_solo_series_tier_ladder_idle);
    mAnimationOverlay.setVisibility(View.INVISIBLE);
  }

  private void playTierCompletionAnimation() {
    mPresenter.setAnimationPlayed();
    mIsAnimating = true;
    mAnimationOverlay.addAnimatorListener(mAnimatorListener);
    // Timeline: at 0 ms the presenter is told the animation played. At 500 ms the overlay starts
    // and posts the background swap, which lands near 1000 ms. At the overlay's end the final
    // state is applied.
    mAnimationHandler.postDelayed(() -> playOverlayAnimation(this), REWARD_PRE_DELAY_TIER_LEVEL_FADE);
  }

  public static void playOverlayAnimation(W3SoloSeriesLadderRewardCellViewHolder viewHolder) {
    viewHolder.mAnimationOverlay.setMinAndMaxProgress(0f, 1f); viewHolder.mAnimationOverlay.playAnimation();
  }

  private Animator.AnimatorListener mAnimatorListener = new W3SoloSeriesLadderRewardCellViewHolder$1(this);

  @Override
  public void onEventDispatched(Event event) {
    // The event itself is not read; playback starts only if the presenter still reports
    // COMPLETION, without the readiness check used in displayUI.
    SoloSeriesUIStateManager.LadderAnimationType type = mPresenter.getAnimationToPrepareFor();
    switch (type) {
      case COMPLETION:
        playTierCompletionAnimation();
        break;
      default:
        break;
    }
  }
}
