/*
 * Shows a full-screen translucent card with the rewards for a match of the day. The constructor
 * binds the layout, fills in the task line and shows each reward, no-ads time and coins, only when
 * its string is non-empty, starting that reward's glow and graphic animations. When neither reward
 * exists, a star is shown instead and the button is relabelled. onStart and onStop report the
 * reward moment to the taxonomy helper, false on start and true on stop.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.words3.R;

public class MatchOfTheDayRewardDialog extends Dialog {

  @BindView(R.id.divider_under_description) Button_Museo_900 mCollectButton;
  @BindView(R.id.button_creategame_entry) TextView mTextTask;
  @BindView(R.id.layout_creategame_entry_tablet) ImageView mImageGlowNoAds;
  @BindView(R.id.imageview_creategame_entry_ribbon) LinearLayout mNoAdsLayout;
  @BindView(R.id.snackbar_text) ImageView mImageGraphicCoins;
  @BindView(R.id.smallLabel) TextView mTextRewardNoAdDays;
  @BindView(R.id.design_bottom_sheet) ImageView mImageGlowCoins;
  @BindView(R.id.touch_outside) LinearLayout mCoinsLayout;
  @BindView(R.id.imageview_icon) ImageView mImageGraphicNoAds;
  @BindView(R.id.design_menu_item_action_area) ImageView mImageGraphicStar;
  @BindView(R.id.design_menu_item_text) LinearLayout mStarLayout;
  @BindView(R.id.navigation_header_container) TextView mTextRewardCoins;
  @BindView(R.id.design_menu_item_action_area_stub) ImageView mImageGlowStar;

  private final MatchOfTheDayTaxonomyHelper taxonomyHelper;

  public MatchOfTheDayRewardDialog(Activity activity, Words2Application application, MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayTaxonomyHelper taxonomyHelper) {

    super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

    this.taxonomyHelper = taxonomyHelper;
    // Called before the reward getters below are read.
    eosConfig.generateRewardStrings();

    // Initialize the layout
    ////////////////////////
    setContentView(com.meldelix.wwf2.free.R.layout.dialog_matchoftheday_rewards);
    ButterKnife.bind(this);


    // Set up
    /////////

    // Task
    mTextTask.setText(application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_rewards_task, eosConfig.getRewardMoves()));

    // Reward - No Ads

    boolean rewardsExist = false;

    // Each reward that is shown sets rewardsExist, and null and "" both count as no reward.
    String rewardTimeString = eosConfig.getRewardTimeString();
    if (TextUtils.isEmpty(rewardTimeString)) {
      mNoAdsLayout.setVisibility(View.GONE);
    }
    else {
      rewardsExist = true;
      mTextRewardNoAdDays.setText(rewardTimeString);
      animateGlowAndGraphic(mImageGlowNoAds, mImageGraphicNoAds);
    }

    // Reward - Coins
    String coinRewardString = eosConfig.getRewardCoinString();

    if (TextUtils.isEmpty(coinRewardString)) {
      mCoinsLayout.setVisibility(View.GONE);
    }
    else {
      rewardsExist = true;
      mTextRewardCoins.setText(coinRewardString);
      animateGlowAndGraphic(mImageGlowCoins, mImageGraphicCoins);
    }

    // Star, shown only when there are no other rewards
    mStarLayout.setVisibility(rewardsExist ? View.GONE : View.VISIBLE);
    // With no reward at all, the star row shows and the collect button gets the "got it" text;
    // otherwise the star stays hidden and the button keeps its layout text.
    if (!rewardsExist) {
      mCollectButton.setText(application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_rewards_gotit));
      animateGlowAndGraphic(mImageGlowStar, mImageGraphicStar);
    }
  }


  /**
   * Animation for a graphic and it's glow
   */
  private void animateGlowAndGraphic(ImageView glow, ImageView graphic) {

    // The graphic turns once every 20 s while its glow turns every 25 s and pulses every 2.5 s, so
    // glow and graphic drift out of step; the rotations' repeat counts are not set here.
    Animation animRotateGraphic = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
    animRotateGraphic.setRepeatMode(Animation.RESTART);
    animRotateGraphic.setDuration(20000);

    Animation animRotateGlow = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
    animRotateGlow.setRepeatMode(Animation.RESTART);
    animRotateGlow.setDuration(25000);

    Animation animPulseGlow = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.pulse);
    animPulseGlow.setDuration(2500);
    animPulseGlow.setRepeatCount(Animation.INFINITE);
    animPulseGlow.setInterpolator(new FastOutLinearInInterpolator());

    // AnimationSet(false) lets each child keep its own interpolator, so the pulse eases with
    // FastOutLinearIn while the rotation keeps the one from its resource.
    AnimationSet animGlow = new AnimationSet(false);
    animGlow.addAnimation(animRotateGlow);
    animGlow.addAnimation(animPulseGlow);

    glow.startAnimation(animGlow);
    graphic.startAnimation(animRotateGraphic);
  }


  @OnClick(R.id.button_confirmation_dialog_negative)
  public void onCollectClicked() {
    // Dismissing leads to onStop, which reports trackRewardMoment(true).
    dismiss();
  }


  // Taxonomy
  ///////////

  @Override
  protected void onStart() {
    super.onStart();

    // Paired with onStop: false when the card starts and true when it stops, whether it is closed
    // by the button or some other way.
    this.taxonomyHelper.trackRewardMoment(false);
  }

  @Override
  protected void onStop() {
    super.onStop();

    this.taxonomyHelper.trackRewardMoment(true);
  }
}
