/*
 * Connects a WeeklyChallengeDialogView to the views of its inflated layout, and undoes that
 * connection. The constructor looks up every bound id in source and stores each result in the
 * target's fields, null when the layout lacks the id. It also attaches listeners that forward
 * clicks to the target's handlers and background touches to consumeTouchEvent. Each view that gets
 * a listener is kept in a private field, so unbind can detach the listener before it clears the
 * target's fields and the target reference.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeDialogView_ViewBinding<T extends WeeklyChallengeDialogView> implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings have already been released.
   */
  protected T target;

  /**
   * Views that carry listeners, kept only so unbind can remove those listeners; each one stays
   * null if its id is absent from the layout.
   */
  private View okayView;

  private View optOutView;

  private View seeBadgesView;

  private View dismissView;

  private View containerView;

  private View backgroundView;

  @UiThread
  public WeeklyChallengeDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    // Optional lookups return null for a missing id instead of throwing, which matches the
    // @Nullable fields of the view.
    View view;
    target.mBannerImageView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_banner, "field 'mBannerImageView'", ImageView.class);
    target.mBannerTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_banner_text, "field 'mBannerTextView'", TextView.class);
    target.mHeaderTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_header, "field 'mHeaderTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_description, "field 'mDescriptionTextView'", TextView.class);
    target.mLastWeekDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_last_week_status, "field 'mLastWeekDescriptionTextView'", TextView.class);
    target.mGoalLayout = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_goal_linearlayout, "field 'mGoalLayout'", LinearLayout.class);
    target.mCoinRewardTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_coin_reward, "field 'mCoinRewardTextView'", TextView.class);
    target.mRewardLayout = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_rewards_layout, "field 'mRewardLayout'", ViewGroup.class);
    target.mTimeRemainingTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_time_remaining, "field 'mTimeRemainingTextView'", TextView.class);
    target.mTwoButton = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_two_button, "field 'mTwoButton'", TwoButton.class);
    // For an id that is both a field and a click target, the view is looked up once, cast into the
    // field and then given its listener, so the field and the listener refer to the same view.
    view = source.findViewById(R.id.weekly_challenge_okay);
    target.mOkayButton = Utils.castView(view, R.id.weekly_challenge_okay, "field 'mOkayButton'", Button.class);
    if (view != null) {
      okayView = view;
      // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNegativeButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_opt_out);
    target.mOptOutTextView = Utils.castView(view, R.id.weekly_challenge_dialog_opt_out, "field 'mOptOutTextView'", TextView.class);
    if (view != null) {
      optOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onOptOutPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_see_badges_container);
    target.mSeeBadgesButtonLayout = view;
    if (view != null) {
      seeBadgesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPositiveButtonPressed();
        }
      });
    }
    // Dismiss and container have no field in the view; they only forward their clicks to the okay
    // handler.
    view = source.findViewById(R.id.weekly_challenge_dismiss);
    if (view != null) {
      dismissView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNegativeButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_container);
    if (view != null) {
      containerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNegativeButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_background);
    if (view != null) {
      backgroundView = view;
      // The touch listener returns whatever consumeTouchEvent returns, and that value decides
      // whether the touch is consumed.
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.consumeTouchEvent();
        }
      });
    }
  }

  /**
   * Must be called at most once: a second call finds target null and throws IllegalStateException.
   * The view fields are nulled first, then each listener is removed, and clearing target last is
   * what makes any later call fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerImageView = null;
    target.mBannerTextView = null;
    target.mHeaderTextView = null;
    target.mDescriptionTextView = null;
    target.mLastWeekDescriptionTextView = null;
    target.mGoalLayout = null;
    target.mCoinRewardTextView = null;
    target.mRewardLayout = null;
    target.mTimeRemainingTextView = null;
    target.mTwoButton = null;
    target.mOkayButton = null;
    target.mOptOutTextView = null;
    target.mSeeBadgesButtonLayout = null;

    if (okayView != null) {
      okayView.setOnClickListener(null);
      okayView = null;
    }
    if (optOutView != null) {
      optOutView.setOnClickListener(null);
      optOutView = null;
    }
    if (seeBadgesView != null) {
      seeBadgesView.setOnClickListener(null);
      seeBadgesView = null;
    }
    if (dismissView != null) {
      dismissView.setOnClickListener(null);
      dismissView = null;
    }
    if (containerView != null) {
      containerView.setOnClickListener(null);
      containerView = null;
    }
    if (backgroundView != null) {
      backgroundView.setOnTouchListener(null);
      backgroundView = null;
    }

    this.target = null;
  }
}
