/*
 * Non-fullscreen dialog view for claiming the store reward. init inflates dialog_store_coin_ftue
 * and binds its views. It starts with the completed layout visible and the progress bar hidden,
 * then tints two effect images and sets them spinning and pulsing. A tap on the claim button swaps
 * the bound confirmation view for the progress bar and asks the presenter to claim the payout.
 */
package com.meldelix.words2.store.ftuedialog;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.StoreFtueDialogPresenter;

public class StoreFtueDialogView extends DialogMvpView<StoreFtueDialogPresenter, DialogMvpModel.DialogMvpData> {
  /**
   * Bound to claim_reward_title; tinted and driven by the combined 25 second rotation and pulse
   * set.
   */
  @BindView(R.id.claim_reward_title) ImageView mGlowEffect;
  /**
   * Bound to claim_reward_subheader; tinted and given the standalone 20 second rotation.
   */
  @BindView(R.id.claim_reward_subheader) ImageView mGraphicsEffect;
  @BindView(R.id.claim_reward_gift_imageview) ImageView mIcon;
  @BindView(R.id.claim_reward_recyclerview) TextView mTitleTextView;
  @BindView(R.id.claim_reward_icon_header_textview) public TextView mQuantityTextView;
  @BindView(R.id.layout_avatar) public TextView mSubtitleTextView;
  @BindView(R.id.layout_rewards) ProgressBar mProgressBar;
  @BindView(R.id.layout_reward_header) View mConfirmationButton;
  @BindView(R.id.claim_reward_info) ViewGroup mCompletedLayout;

  public StoreFtueDialogView(StoreFtueDialogPresenter presenter, Activity activity) {
    super(presenter, activity, R.style.Theme_BaseDialog);
  }

  @Override
  public boolean shouldBeFullScreen() {
    return false;
  }

  @Override
  public void init() {
    super.init();

    // Touches outside the dialog do not dismiss it.
    setCanceledOnTouchOutside(false);
    setContentView(R.layout.dialog_store_coin_ftue);

    // Binding must follow setContentView, because it looks the ids up inside the content just set.
    ButterKnife.bind(this);

    mCompletedLayout.setVisibility(View.VISIBLE);
    mProgressBar.setVisibility(View.GONE);

    // One colour is multiplied over both effect images, so they share a tint.
    int filterColor = getContext().getResources().getColor(R.color.glow_effect_color);
    mGlowEffect.setColorFilter(new PorterDuffColorFilter(filterColor, PorterDuff.Mode.MULTIPLY));
    mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(filterColor, PorterDuff.Mode.MULTIPLY));

    // Each animation is loaded separately so that its own duration applies; this 20 second cycle
    // goes to the graphics effect alone.
    Animation aniRotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
    aniRotate.setRepeatMode(Animation.RESTART);
    aniRotate.setDuration(20000);

    Animation aniRotateOther = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
    aniRotateOther.setRepeatMode(Animation.RESTART);
    aniRotateOther.setDuration(25000);

    Animation aniPulse = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
    aniPulse.setDuration(2500);
    aniPulse.setRepeatCount(Animation.INFINITE);
    aniPulse.setInterpolator(new FastOutLinearInInterpolator());

    // false keeps each child's own interpolator, so the pulse keeps FastOutLinearIn while the
    // rotation keeps the one from its XML; both run together on the glow.
    AnimationSet pulseAnimationSet = new AnimationSet(false);
    pulseAnimationSet.addAnimation(aniRotateOther);
    pulseAnimationSet.addAnimation(aniPulse);

    mGlowEffect.startAnimation(pulseAnimationSet);
    mGraphicsEffect.startAnimation(aniRotate);
  }

  @OnClick(R.id.layout_reward_claim_button)
  void onConfirmClicked() {
    // The views are reached through presenter.dialogView. The confirmation view is hidden and the
    // progress bar shown before the claim starts, which reverses the state set in init.
    StoreFtueDialogPresenter presenter = mPresenter;
    StoreFtueDialogView view = presenter.dialogView;
    view.mConfirmationButton.setVisibility(View.GONE);
    view.mProgressBar.setVisibility(View.VISIBLE);
    presenter.claimPayout(0);
  }
}
