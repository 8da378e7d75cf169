/*
 * Shows one solo-series ladder level in a list cell and runs its unlock and completion Lottie
 * animations. bindPresenterData fills the text and avatar, then displayUI asks the presenter which
 * animation to prepare for; if there is none, setFinalUIState draws the settled look directly.
 * Unlock runs as a chain: a delayed side-strip animation, then the overlay animation, then a
 * fade-out and the final state. Completion fades the main content, waits, plays the completion
 * strip, then applies the final state. mIsAnimating and the delayed runnables on mAnimationHandler
 * are shared across these steps, and a rebind to a different level clears both.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ViewHolder;

public class W3SoloProgressionCellViewHolder extends W3ViewHolder<W3SoloProgressionCellPresenter> {
  // DURATIONS
  private static final int COMPLETION_FADE_DURATION = 500;

  // Time delay before showing the completion bar animation after the completion animation dies down
  private static final int COMPLETION_BAR_TRANSITION_DELAY_TIER = 1000;

  // Time delay before the side strip of the unlock animation starts playing
  private static final int UNLOCK_PRE_DELAY_REGULAR = 550;
  /**
   * Chosen over UNLOCK_PRE_DELAY_REGULAR when the presenter reports isPostTier(), so the strip
   * starts after 1500 ms instead of 550 ms.
   */
  private static final int UNLOCK_PRE_DELAY_POST_TIER = 1500;

  // Alpha for the main content when the cell is not active
  private static final float FADED_ALPHA = 0.4f;

  // ANIMATION RESOURCES
  private static final String UNLOCK_ANIMATION = "lottie_words3/solo_series_transition_overlay.json";
  /**
   * Both strip assets play on the same mSideStripAnimationOverlay, which is reloaded with one of
   * them on each play call.
   */
  private static final String STRIP_AVAILABLE_ANIMATION = "lottie_words3/solo_series_indicator_available.json";
  private static final String STRIP_COMPLETION_ANIMATION = "lottie_words3/solo_series_indicator_completed.json";

  @BindView(R.id.unlock_animation_overlay)
  LottieAnimationView mUnlockAnimationOverlay;
  @BindView(R.id.side_strip_animation_overlay)
  LottieAnimationView mSideStripAnimationOverlay;
  @BindView(R.id.button_cta_animation)
  LottieAnimationView mButtonCtaAnimation;

  @BindView(R.id.solo_progression_cell_viewgroup)
  ViewGroup mBaseContainer;

  @BindView(R.id.solo_progression_main_content)
  ViewGroup mMainContent;
  @BindView(R.id.avatar)
  AvatarView mAvatar;
  @BindView(R.id.textview_solo_progression_main)
  TextView mTextViewMain;
  @BindView(R.id.textview_solo_progression_sub)
  TextView mTextViewSubtitle;
  @BindView(R.id.textview_solo_progression_rematch_in)
  TextView mTextViewRematch;
  @BindView(R.id.textview_solo_progression_time)
  TextView mTextViewTime;

  @BindView(R.id.right_button_layout)
  ViewGroup mRightButtonLayout;
  @BindView(R.id.right_button_text)
  TextView mRightButtonText;
  @BindView(R.id.right_button_cost)
  TextView mRightButtonCost;

  @BindView(R.id.solo_progression_cell_separator)
  View mDivider;
  @BindView(R.id.solo_progression_cell_view_group_color_view)
  View mBar;

  /**
   * Runs the delayed animation steps; removeCallbacksAndMessages(null) in bindPresenterData drops
   * every pending one at once.
   */
  Handler mAnimationHandler;
  /**
   * True from the start of a play method until its last callback; while true, displayUI does
   * nothing, so a rebind of the same level cannot reset views mid-animation.
   */
  boolean mIsAnimating;

  //AnimatorListeners
  private AnimatorListenerAdapter mUnlockAnimatorListener, mStripAnimatorListener;

  /**
   * Last bound model; its levelIndex is compared on the next bind to tell whether the cell now
   * shows a different level.
   */
  W3SoloProgressionCellViewModel mModel;

  public W3SoloProgressionCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.solo_series_cell_layout);
    mAnimationHandler = new Handler();
    mIsAnimating = false;
    // Called after the overlay is ordered? No: the button is raised first and the overlay second,
    // so the overlay ends up drawn above the button.
    mRightButtonLayout.bringToFront();
    mUnlockAnimationOverlay.bringToFront();
  }

  @Override
  public void bindPresenterData(W3SoloProgressionCellPresenter data) {
    super.bindPresenterData(data);

    // Only a first bind or a change of level tears down animations. Listeners are removed before
    // cancelAnimation because cancelling an Animator also fires onAnimationEnd, which would
    // otherwise advance the chain on the reused cell.
    if (mModel == null || mModel.levelIndex() != data.getCellViewModel().levelIndex()) {
      mIsAnimating = false;
      mSideStripAnimationOverlay.removeAnimatorListener(mStripAnimatorListener);
      mSideStripAnimationOverlay.cancelAnimation();
      mSideStripAnimationOverlay.setVisibility(View.GONE);

      mUnlockAnimationOverlay.removeAnimatorListener(mUnlockAnimatorListener);
      mUnlockAnimationOverlay.cancelAnimation();
      mUnlockAnimationOverlay.setVisibility(View.GONE);

      mAnimationHandler.removeCallbacksAndMessages(null);
    }

    mButtonCtaAnimation.setVisibility(mPresenter.shouldAnimateCTA() ? View.VISIBLE : View.GONE);

    // Assigned only after the levelIndex check above, which needs the previous model.
    mModel = data.getCellViewModel();

    setCellEnabled(true);
    setDividerVisible(true);
    setTitle(mModel.name());
    setSubtitle(mModel.tagLine());

    // Pixel size truncated to int and used for both width and height of the avatar.
    int avatarDimen = (int) getContext().getResources().getDimension(R.dimen.solo_series_avatar_tile);
    // Stops any load started for the previously bound level so its result cannot land on this
    // reused cell.
    mAvatar.cancelAvatarLoad();
    AvatarViewData model =
        AvatarViewData.builder().avatarUrl(mModel.profileUrl())
            .avatarWidth(avatarDimen)
            .avatarHeight(avatarDimen)
            .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
            .letterText(mModel.initial())
            .shouldShowProfileFrame(false)
            .build();
    mAvatar.loadAvatar(model);

    displayUI();
  }

  private void displayUI() {
    if (!mIsAnimating) {
      SoloSeriesUIStateManager.LadderAnimationType currentAnimation = mPresenter.getAnimationToPrepareFor();

      switch (currentAnimation) {
        case UNLOCK:
          prepareUnlockAnimation();

          // Preparation always happens, but the animation plays only when the presenter says it is
          // ready; until a later bind finds it ready, the cell stays in the prepared locked look.
          if (mPresenter.isReadyToPlayAnimation()) {
            playUnlockAnimation();
          }
          break;
        case COMPLETION:
          prepareCompletionAnimation();

          if (mPresenter.isReadyToPlayAnimation()) {
            playCompletionAnimation();
          }
          break;
        default:
          setFinalUIState();
          break;
      }
    }
  }

  // Shows the final UI for the state of the level, with no animation on it
  final void setFinalUIState() {
    if (mPresenter != null) {
      // The bar needs both an active level and no processing state, e.g. active but processing
      // leaves it invisible.
      setBarVisible(mModel.activeLevel() && !mModel.inProcessingState());
      setNextAttemptAt(mModel.playOrRematch(), mModel.nextAttemptMillis());

      // An empty or null button text shows the icon instead of a button.
      if (TextUtils.isEmpty(mModel.buttonText())) {
        setBottomRightIcon(mModel.bottomRightIconResource());
      } else {
        setButtonText(mModel.buttonText(), mModel.bypassCost(), mModel.isBypass());
      }

      final boolean isActiveLevel = mModel.activeLevel();

      // An inactive level is not clickable, drawn at 0.4 alpha and given the off background.
      mBaseContainer.setClickable(isActiveLevel);
      mMainContent.setAlpha(isActiveLevel ? 1 : FADED_ALPHA);
      mBaseContainer.setBackgroundResource(isActiveLevel ? R.drawable.cell_bg_white_middle_states : R.color.gamelist_cell_background_off);
    }
  }

  private void setDividerVisible(boolean shouldBeVisible) {
    mDivider.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
  }

  private void setTitle(String title) {
    mTextViewMain.setText(title);
  }

  private void setSubtitle(String subTitle) {
    mTextViewSubtitle.setText(subTitle);
  }

  private void setNextAttemptAt(String nextAttempt, long nextAttemptMillis) {
    // nextAttemptMillis only decides visibility; the countdown shown comes from
    // mPresenter.timeLeft(). Zero or negative hides both the label and the time.
    if (nextAttemptMillis <= 0) {
      mTextViewRematch.setVisibility(View.GONE);
      mTextViewTime.setVisibility(View.GONE);
    } else {
      mTextViewRematch.setVisibility(View.VISIBLE);
      mTextViewRematch.setText(nextAttempt);
      mTextViewTime.setVisibility(View.VISIBLE);
      mTextViewTime.setText(Localize.getPrettyCountdownTime(getContext(), mPresenter.timeLeft(),
          R.string.timer_days_hours, R.string.timer_hours_minutes,
          R.string.timer_minutes_seconds, R.string.timer_seconds));
    }
  }

  // Shows or hides the color bar on the side of the cell.
  final void setBarVisible(boolean shouldBeFull) {
    // INVISIBLE rather than GONE keeps the bar's space, so the cell layout does not shift when it
    // toggles.
    mBar.setVisibility(shouldBeFull ? View.VISIBLE : View.INVISIBLE);
  }

  private void setBottomRightIcon(@DrawableRes int resource) {
    mRightButtonLayout.setBackgroundResource(resource);
    mRightButtonLayout.setVisibility(View.VISIBLE);
    mRightButtonLayout.setPadding(0, 0, 0, 0);
    // Not clickable in icon mode, so touches on the icon do not reach onRightButtonClicked.
    mRightButtonLayout.setClickable(false);
    mRightButtonText.setVisibility(View.GONE);
    mRightButtonCost.setVisibility(View.GONE);

  }

  private void setCellEnabled(boolean enabled) {
    mBaseContainer.setEnabled(enabled);
  }

  private void setButtonText(String buttonText, int bypassCost, boolean isBypass) {
    // Null or empty hides the whole button; prepareUnlockAnimation passes null and then
    // setBottomRightIcon makes the layout visible again as an icon.
    if (TextUtils.isEmpty(buttonText)) {
      mRightButtonLayout.setVisibility(View.GONE);
    } else {
      mRightButtonLayout.setVisibility(View.VISIBLE);
      mRightButtonLayout.setBackgroundResource(R.drawable.button_solo_states);
      mRightButtonLayout.setPadding(Words2UXMetrics.soloProgressionButtonHorizontalPadding, 0, Words2UXMetrics.soloProgressionButtonHorizontalPadding, 0);
      mRightButtonLayout.setClickable(true);

      mRightButtonText.setVisibility(View.VISIBLE);
      mRightButtonText.setText(buttonText);
      // Left drawable only for a bypass button; 0 clears any drawable left from an earlier bind.
      mRightButtonText.setCompoundDrawablesWithIntrinsicBounds(isBypass ? R.drawable.icon_pay_to_play_small_white : 0, 0, 0, 0);

      // The cost text appears only for a positive cost, e.g. 0 hides it.
      if (bypassCost > 0) {
        mRightButtonCost.setVisibility(View.VISIBLE);
        mRightButtonCost.setText(String.valueOf(bypassCost));
      } else {
        mRightButtonCost.setVisibility(View.GONE);
      }
    }
  }

  // Prepare the view for the unlocking animation
  private void prepareUnlockAnimation() {
    setButtonText(null, 0, false);
    setBottomRightIcon(R.drawable.icon_lock);

    // INVISIBLE keeps the time slot's space while the cell looks locked.
    mTextViewTime.setVisibility(View.INVISIBLE);
    mMainContent.setAlpha(FADED_ALPHA);

    setBarVisible(false);
    mSideStripAnimationOverlay.setVisibility(View.GONE);
  }

  private void playUnlockAnimation() {
    // Reported to the presenter when the animation starts, before any of its steps run.
    mPresenter.setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType.UNLOCK);
    mIsAnimating = true;

    mSideStripAnimationOverlay.setAnimation(STRIP_AVAILABLE_ANIMATION, LottieAnimationView.CacheStrategy.Weak);
    // When the strip ends it hands off to the overlay: strip hidden, bar shown, overlay made
    // visible and started.
    mStripAnimatorListener = new AnimatorListenerAdapter() {

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mSideStripAnimationOverlay.setVisibility(View.GONE);
        setBarVisible(true);

        mUnlockAnimationOverlay.setVisibility(View.VISIBLE);
        mUnlockAnimationOverlay.playAnimation();
      }
    };
    mSideStripAnimationOverlay.addAnimatorListener(mStripAnimatorListener);

    // Reset to INVISIBLE and full alpha because a previous run faded it to 0 and set it GONE.
    mUnlockAnimationOverlay.setVisibility(View.INVISIBLE);
    mUnlockAnimationOverlay.setAlpha(1f);
    mUnlockAnimationOverlay.setAnimation(UNLOCK_ANIMATION, LottieAnimationView.CacheStrategy.Weak);

    mUnlockAnimatorListener = new AnimatorListenerAdapter() {

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        setFinalUIState();

        // After the final state is drawn under it, the overlay fades over 500 ms; only then is
        // mIsAnimating cleared.
        mUnlockAnimationOverlay.animate().setDuration(500).alpha(0).setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            mUnlockAnimationOverlay.setVisibility(View.GONE);
            mIsAnimating = false;
          }
        });
      }
    };

    mUnlockAnimationOverlay.addAnimatorListener(mUnlockAnimatorListener);

    // First step of the chain, e.g. 1500 ms later for a post-tier level; min/max progress 0 to 1
    // plays the whole strip.
    mAnimationHandler.postDelayed(() -> {
          mSideStripAnimationOverlay.setVisibility(View.VISIBLE);
          mSideStripAnimationOverlay.setMinAndMaxProgress(0f, 1f); mSideStripAnimationOverlay.playAnimation();
        }, mPresenter.isPostTier() ? UNLOCK_PRE_DELAY_POST_TIER : UNLOCK_PRE_DELAY_REGULAR);
  }

  private void prepareCompletionAnimation() {
    // Starts from the final state, then overrides it so the cell looks active and unclickable
    // while the completion plays.
    setFinalUIState();
    mBaseContainer.setClickable(false);
    mMainContent.setAlpha(1);
    setBarVisible(true);
  }

  private void playCompletionAnimation() {
    mPresenter.setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType.COMPLETION);
    mIsAnimating = true;

    mSideStripAnimationOverlay.setVisibility(View.GONE);
    mSideStripAnimationOverlay.setAnimation(STRIP_COMPLETION_ANIMATION, LottieAnimationView.CacheStrategy.Weak);
    mStripAnimatorListener = new AnimatorListenerAdapter() {

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        mSideStripAnimationOverlay.setVisibility(View.GONE);
        mIsAnimating = false;
        setFinalUIState();
      }
    };
    mSideStripAnimationOverlay.addAnimatorListener(mStripAnimatorListener);

    // Step one: fade the content to 0.4 over 500 ms; its end schedules the strip, which ends the
    // chain through mStripAnimatorListener.
    mMainContent.animate().setDuration(COMPLETION_FADE_DURATION).alpha(FADED_ALPHA).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // e.g. a tier-end level waits 1000 ms before the bar is hidden and the strip plays; other
        // levels post with 0 delay.
        int delay = mModel.isTierEndLevel() ? COMPLETION_BAR_TRANSITION_DELAY_TIER : 0;
        mAnimationHandler.postDelayed(() -> {
          setBarVisible(false);
          mSideStripAnimationOverlay.setVisibility(View.VISIBLE);
          mSideStripAnimationOverlay.playAnimation();
        }, delay);
      }
    });
  }

  @OnClick(R.id.right_button_layout)
  void onRightButtonClicked() {
    // Clicks can arrive while no presenter is set, so they are ignored then.
    if (mPresenter != null) {
      mPresenter.onRightButtonClicked();
    }
  }

  @OnClick(R.id.solo_progression_cell_viewgroup)
  void onCellClicked() {
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }
}
