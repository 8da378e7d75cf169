/*
 * Shows a reward dialog whose texts, badge image and up to two Lottie animations are supplied by a
 * presenter, then revealed one element at a time. The presenter fills the text views and badge URL
 * through the setters, then calls setAndPlayAnimations. Each composition parsed from JSON reports
 * to onCompositionLoaded, and once the loaded count reaches the expected count,
 * scheduleRevealSequence posts delayed UI-thread tasks to the static reveal and play methods. The
 * sequence reads the text views and badge URL when it is built, so anything set afterwards gets no
 * reveal slot. Button and back presses are forwarded to the presenter.
 */
package com.meldelix.wwf3.ui.common.dialog;

import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

import org.json.JSONObject;

/**
 * The presenter field, dialog creation and show/dismiss handling come from DialogMvpView; this
 * class only binds the layout and drives the timing.
 */
public class GenericLottieRewardsDialogView extends DialogMvpView<GenericLottieRewardsDialogPresenter, DialogMvpModel.DialogMvpData>
{
  @BindView(R.id.generic_rewards_container) View mRewardsContainer;
  @BindView(R.id.generic_rewards_dialog_content) View mContentViewsContainer;
  @BindView(R.id.animation_view_particle) LottieAnimationView mParticleAnimationView;
  @BindView(R.id.animation_view_center) LottieAnimationView mCenterAnimationView;
  @BindView(R.id.image_badge) ImageView mImageBadge;
  @BindView(R.id.generic_rewards_dialog_pretitle) TextView mPreTitleView;
  @BindView(R.id.generic_rewards_dialog_title) TextView mTitleView;
  @BindView(R.id.generic_rewards_dialog_posttitle) TextView mPostTitleView;
  @BindView(R.id.generic_rewards_dialog_subtitle) TextView mSubtitleView;
  @BindView(R.id.generic_rewards_dialog_button) TextView mButton;

  /**
   * Read by loadBadge to fetch the image and by scheduleRevealSequence to decide whether the badge
   * gets a reveal slot.
   */
  private String badgeImageUrl;
  /**
   * Loaded once in init and reused by revealMainTitle and revealBadge.
   */
  private Animation textBounceAnimation;
  private Animation badgeBounceAnimation;
  /**
   * Non-null only when setAndPlayAnimations received JSON for that slot; scheduleRevealSequence
   * uses this to decide whether to schedule the play step.
   */
  private LottieDrawable centerAnimationDrawable;
  private LottieDrawable particleAnimationDrawable;

  // The reveal sequence starts once every requested Lottie composition has loaded
  private int expectedAnimationCount = 0;
  /**
   * Example: with both JSON objects the expected count is 2, so the first callback only raises
   * this to 1 and the second starts the reveal.
   */
  private int loadedAnimationCount = 0;

  public GenericLottieRewardsDialogView(@NonNull final GenericLottieRewardsDialogPresenter presenter, Activity activity)
  {
    super(presenter, activity, R.style.Theme_BaseDialog);
  }

  @Override
  public boolean shouldBeFullScreen()
  {
    return false;
  }

  @Override
  public void init()
  {
    super.init();
    // The layout must be set before ButterKnife.bind, because binding looks up required views by
    // id in it and fails if they are absent.
    this.setContentView(R.layout.generic_lottie_rewards_dialog);
    ButterKnife.bind(this);

    this.textBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_text_bounce);
    this.badgeBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_badge_bounce);
  }

  public void loadBadge()
  {
    if (mPresenter != null) {
      // Hides the center animation and shows a placeholder badge until the bitmap arrives
      // asynchronously.
      mCenterAnimationView.setVisibility(View.GONE);
      mImageBadge.setImageResource(R.drawable.badge_null);
      final String url = this.badgeImageUrl;
      if (!TextUtils.isEmpty(url)) {
        mPresenter.getImageLoader()
            .loadBitmapFromURL(
                url, 0, 0, new W2ImageLoadingListener() {
                  @Override
                  public final void onLoadingFailed(final String imageUrl, final View view, final W2ImageFailReason failReason)
                  {
                    // Only decoding and unknown failures are reported to the application; other
                    // failure types just leave the placeholder.
                    if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR
                        || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                      Words2Application.getInstance().caughtException(new Exception("Failed to fetch Badge image url=" + imageUrl + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                    }
                  }

                  @Override
                  public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage)
                  {
                    // Results for a URL other than the one captured at request time are dropped,
                    // as are empty or zero-sized bitmaps.
                    if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0
                        && TextUtils.equals(imageUri, url)) {
                      mImageBadge.setImageBitmap(loadedImage);
                    }
                  }
                }
            );
      }
    }
  }

  @OnClick(R.id.generic_rewards_dialog_button)
  /* package */ void onButtonClicked()
  {
    mPresenter.onDialogButtonClicked();
  }

  @Override
  public void onBackPressed()
  {
    // The presenter is notified before the superclass runs its own back handling.
    mPresenter.onBackPressed();
    super.onBackPressed();
  }

  public void prepareToShowMysteryBox()
  {
    // The content fades out faster than the outer container, so it is gone before the container
    // finishes; fadeIn restores only the container's alpha.
    mContentViewsContainer.animate().setDuration(1000).alpha(0).start();
    mRewardsContainer.animate().setDuration(1500).alpha(0).start();
  }

  public void setPreTitle(String preTitle)
  {
    mPreTitleView.setText(preTitle);
  }

  public void setMainTitle(String title)
  {
    mTitleView.setText(title);
  }

  public void setPostTitle(String postTitle)
  {
    mPostTitleView.setText(postTitle);
  }

  public void setSubtitle(String subtitle)
  {
    mSubtitleView.setText(subtitle);
  }

  public void setButtonText(String buttonText)
  {
    mButton.setText(buttonText);
  }

  public void setBadgeImageUrl(String url)
  {
    this.badgeImageUrl = url;
  }

  public void fadeIn()
  {
    mRewardsContainer.animate().setDuration(300).alpha(1.0F).start();
  }

  public void setAndPlayAnimations(JSONObject centerAnimationJson, JSONObject particleAnimationJson)
  {
    // Both slots are counted before any loading starts, so the first composition to finish cannot
    // reach the target count while the second is still pending.
    if (centerAnimationJson != null) {
      this.expectedAnimationCount++;
    }
    if (particleAnimationJson != null) {
      this.expectedAnimationCount++;
    }

    if (centerAnimationJson != null) {
      centerAnimationDrawable = new LottieDrawable();
      loadComposition(centerAnimationJson, mCenterAnimationView, centerAnimationDrawable);
    }
    if (particleAnimationJson != null) {
      particleAnimationDrawable = new LottieDrawable();
      loadComposition(particleAnimationJson, mParticleAnimationView, particleAnimationDrawable);
    }

    // With no JSON no load callback would ever fire, so the reveal is started directly.
    if (centerAnimationJson == null && particleAnimationJson == null) {
      scheduleRevealSequence();
    }
  }

  private void loadComposition(@Nullable JSONObject json, LottieAnimationView animationView, LottieDrawable drawable)
  {
    if (json != null) {
      // The composition callback captures this view, the target widget and its drawable, so both
      // slots share one handler.
      LottieComposition.Factory.fromJsonString(json.toString(),
          composition -> onCompositionLoaded(this, drawable, animationView, composition));
    }
  }

  /**
   * The composition may be null and is passed to the drawable as is. The view is switched to a
   * software layer before counting.
   */
  public static void onCompositionLoaded(GenericLottieRewardsDialogView view, LottieDrawable drawable, LottieAnimationView animationView, @Nullable LottieComposition composition)
  {
    drawable.setComposition(composition);
    animationView.setImageDrawable(drawable);
    animationView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    view.loadedAnimationCount++;
    // Uses >= rather than == so an extra callback still triggers the reveal and never waits
    // forever.
    if (view.loadedAnimationCount >= view.expectedAnimationCount) {
      view.scheduleRevealSequence();
    }
  }

  // Staggers the reveal of each dialog element with increasing delays
  private void scheduleRevealSequence()
  {
    // Example with every element present: pretitle at 50 ms, title 375, post-title 800, badge
    // 1075, center 1350, particle 1675, subtitle 2100, button 2725. With none of the optional
    // parts: title 50, subtitle 475, button 1100.
    long delay = 50;

    // Views made visible at alpha 0 keep their layout space while waiting for their fade-in.
    if (!TextUtils.isEmpty(mPreTitleView.getText())) {
      mPreTitleView.setVisibility(View.VISIBLE);
      mPreTitleView.setAlpha(0);
      UIUtils.runOnUIThreadDelayed(() -> revealPreTitle(this), delay);
      delay += 325;
    }
    // The main title is always scheduled; it stays invisible until its bounce starts.
    mTitleView.setVisibility(View.INVISIBLE);
    UIUtils.runOnUIThreadDelayed(() -> revealMainTitle(this), delay);

    if (!TextUtils.isEmpty(mPostTitleView.getText())) {
      delay += 425;
      mPostTitleView.setVisibility(View.VISIBLE);
      mPostTitleView.setAlpha(0);
      UIUtils.runOnUIThreadDelayed(() -> revealPostTitle(this), delay);
    }

    if (!TextUtils.isEmpty(badgeImageUrl)) {
      delay += 275;
      mImageBadge.setVisibility(View.INVISIBLE);
      UIUtils.runOnUIThreadDelayed(() -> revealBadge(this), delay);
    }

    if (centerAnimationDrawable != null) {
      delay += 275;
      if (centerAnimationDrawable != null) {
        mCenterAnimationView.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> playCenterAnimation(this), delay);
      }
    }
    if (particleAnimationDrawable != null) {
      delay += 325;
      if (particleAnimationDrawable != null) {
        mParticleAnimationView.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> playParticleAnimation(this), delay);
      }
    }

    // The subtitle and button are always shown, with the button 625 ms after the subtitle.
    delay += 425;
    mSubtitleView.setVisibility(View.VISIBLE);
    mSubtitleView.setAlpha(0);
    UIUtils.runOnUIThreadDelayed(() -> revealSubtitle(this), delay);

    mButton.setVisibility(View.VISIBLE);
    mButton.setAlpha(0);
    UIUtils.runOnUIThreadDelayed(() -> revealButton(this), delay + 625);
  }

  public static void revealPreTitle(GenericLottieRewardsDialogView view)
  {
    view.mPreTitleView.animate().setDuration(300).alpha(1.0F).start();
  }

  public static void revealMainTitle(GenericLottieRewardsDialogView view)
  {
    // The view becomes visible with the shared bounce animation attached.
    view.mTitleView.setVisibility(View.VISIBLE);
    view.mTitleView.setAnimation(view.textBounceAnimation);
    view.mTitleView.animate();
  }

  public static void revealPostTitle(GenericLottieRewardsDialogView view)
  {
    view.mPostTitleView.animate().setDuration(300).alpha(1.0F).start();
  }

  public static void playCenterAnimation(GenericLottieRewardsDialogView view)
  {
    view.mCenterAnimationView.setVisibility(View.VISIBLE);
    // Plays the drawable that onCompositionLoaded set as this view's image.
    view.centerAnimationDrawable.playAnimation();
  }

  public static void playParticleAnimation(GenericLottieRewardsDialogView view)
  {
    view.mParticleAnimationView.setVisibility(View.VISIBLE);
    view.particleAnimationDrawable.playAnimation();
  }

  public static void revealBadge(GenericLottieRewardsDialogView view)
  {
    view.mImageBadge.setVisibility(View.VISIBLE);
    view.mImageBadge.setAnimation(view.badgeBounceAnimation);
    view.mImageBadge.animate();
  }

  public static void revealSubtitle(GenericLottieRewardsDialogView view)
  {
    view.mSubtitleView.animate().setDuration(300).alpha(1.0F).start();
  }

  public static void revealButton(GenericLottieRewardsDialogView view)
  {
    view.mButton.animate().setDuration(300).alpha(1.0F).start();
  }
}
