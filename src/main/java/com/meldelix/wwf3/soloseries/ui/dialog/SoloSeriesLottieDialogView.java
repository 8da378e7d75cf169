/*
 * Shows a solo series dialog that loads optional Lottie animations from JSON and a badge image,
 * then reveals its texts, badge, animations and button one after another on timed delays. The
 * presenter fills in the texts and badgeUrl, then calls setAndPlayAnimations. That call counts the
 * animations it was given, and each finished composition load raises loadedCount until the count
 * is reached, which starts runRevealSequence. The reveal steps are static methods that take the
 * view and are posted through UIUtils.runOnUIThreadDelayed. Button clicks and back presses are
 * reported to the presenter's taxonomy helper before the presenter finishes the dialog.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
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

public class SoloSeriesLottieDialogView extends DialogMvpView<SoloSeriesLottieDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.solo_progression_completed_dialog_pretitle) TextView mPreTitleView;
    @BindView(R.id.solo_progression_completed_dialog_title) TextView mTitleView;
    @BindView(R.id.solo_progression_completed_dialog_posttitle) TextView mPostTitleView;
    @BindView(R.id.solo_progression_completed_dialog_subtitle) TextView mSubtitleView;
    @BindView(R.id.solo_progression_completed_dialog_button) TextView mButton;
    @BindView(R.id.event_complete_container) View mEventCompleteContainer;
    @BindView(R.id.image_badge) ImageView mImageBadge;
    @BindView(R.id.solo_progression_completed_dialog_content) View mContentViewsContainer;
    @BindView(R.id.animation_view_center) LottieAnimationView mCenterAnimationView;
    @BindView(R.id.animation_view_particle) LottieAnimationView mParticleAnimationView;

    /**
     * Drawables for the two Lottie views. Each stays null unless its JSON was passed to
     * setAndPlayAnimations, and runRevealSequence uses null to skip that animation.
     */
    private LottieDrawable centerDrawable;
    private LottieDrawable particleDrawable;
    /**
     * Loaded once in init and attached to the title and badge when those are shown.
     */
    private Animation textBounceAnimation;
    private Animation badgeBounceAnimation;

    /**
     * Package-private and read by loadBadge and runRevealSequence; a null or empty value skips
     * both the fetch and the badge step.
     */
    String badgeUrl;
    /**
     * animationCount is the number of non-null animation JSONs given to setAndPlayAnimations, and
     * loadedCount is the number of compositions loaded so far. The reveal starts once loadedCount
     * reaches animationCount.
     */
    private int animationCount = 0;
    private int loadedCount = 0;

    SoloSeriesLottieDialogView(@NonNull SoloSeriesLottieDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
    }

    @Override
    public boolean shouldBeFullScreen() {
        return false;
    }

    @Override
    public void init() {
        super.init();
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // inside it. The bounce animations are loaded here so the static show methods can attach
        // them later.
        setContentView(R.layout.solo_progress_event_completed_dialog);
        ButterKnife.bind(this);
        textBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_text_bounce);
        badgeBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_badge_bounce);
    }

    public void loadBadge() {
        if (mPresenter == null) {
            return;
        }
        // Hides the center Lottie view and shows the placeholder badge until the bitmap arrives;
        // if the fetch fails, the placeholder stays.
        mCenterAnimationView.setVisibility(View.GONE);
        mImageBadge.setImageResource(R.drawable.badge_null);
        // Copied into a local so the listener compares against the address that was actually
        // requested, even if the field changes while loading.
        String badgeUrl = this.badgeUrl;
        if (!TextUtils.isEmpty(badgeUrl)) {
            mPresenter.getImageLoader().loadBitmapFromURL(badgeUrl, 0, 0, new W2ImageLoadingListener() {
                @Override
                public final void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
                    // Only decoding and unknown failures are reported as caught exceptions; other
                    // failure types are dropped silently.
                    if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR ||
                            failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                        Words2Application.getInstance().caughtException(new Exception("Failed to fetch Badge image url=" + imageUrl + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                    }
                }

                @Override
                public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The bitmap is used only when it has a non-zero size and its address matches
                    // the requested one, so a result for a different address is ignored.
                    if (loadedImage != null
                            && loadedImage.getWidth() > 0
                            && loadedImage.getHeight() > 0
                            && TextUtils.equals(imageUri, badgeUrl)) {
                        mImageBadge.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    @OnClick(R.id.solo_progression_completed_dialog_button)
    void onButtonClicked() {
        SoloSeriesLottieDialogPresenter presenter = this.mPresenter;
        // Tracks the click with the dialog type and challenge id. The extra badge click event is
        // sent only for EVENT_COMPLETE dialogs, and then the presenter finishes the dialog.
        presenter.taxonomyHelper.trackDialogClicked(presenter.dialogType.getTrackString(), presenter.getChallengeIdForEvent());
        if (presenter.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE) {
            presenter.taxonomyHelper.trackBadgeDialog("click", presenter.badgeController.getStringIdentifier(),
                    presenter.getChallengeIdForEvent());
        }
        presenter.finishDialog();
    }

    @Override
    public void onBackPressed() {
        SoloSeriesLottieDialogPresenter presenter = this.mPresenter;
        // Logs the dismissal and finishes through the presenter before the base class handles the
        // back press.
        presenter.taxonomyHelper.trackDialogDismissed(presenter.dialogType.getTrackString(), presenter.getChallengeIdForEvent());
        presenter.finishDialog();
        super.onBackPressed();
    }

    public void hideContentViews() {
        mContentViewsContainer.setVisibility(View.GONE);
    }

    final void setPreTitleText(String preTitleText) {
        mPreTitleView.setText(preTitleText);
    }

    final void setTitleText(String titleText) {
        mTitleView.setText(titleText);
    }

    final void setPostTitleText(String postTitleText) {
        mPostTitleView.setText(postTitleText);
    }

    final void setSubtitleText(String subtitleText) {
        mSubtitleView.setText(subtitleText);
    }

    final void setButtonText(String buttonText) {
        mButton.setText(buttonText);
    }

    public void fadeIn() {
        // Animates the event container to full opacity over 300 ms.
        mEventCompleteContainer.animate().setDuration(300L).alpha(1.0F).start();
    }

    public void setAndPlayAnimations(JSONObject centerAnimation, JSONObject particleAnimation) {
        if (centerAnimation != null) {
            // Both counts are taken before either load starts, so the first finished load cannot
            // already meet the total. With no JSON at all, animationCount stays 0 and the reveal
            // runs at once.
            animationCount++;
        }
        if (particleAnimation != null) {
            animationCount++;
        }

        if (centerAnimation != null) {
            centerDrawable = new LottieDrawable();
            loadAnimation(centerAnimation, mCenterAnimationView, centerDrawable);
        }
        if (particleAnimation != null) {
            particleDrawable = new LottieDrawable();
            loadAnimation(particleAnimation, mParticleAnimationView, particleDrawable);
        }

        // Just run the reveal sequence if there is no animation to load.
        // Otherwise we'll run the sequence after everything has loaded.
        if(centerAnimation == null && particleAnimation == null) {
            runRevealSequence();
        }
    }

    private void loadAnimation(JSONObject animation, LottieAnimationView view, LottieDrawable animationDrawable) {
        if (animation != null) {
            // The empty drawable is attached first; it gets its composition only when the JSON
            // parse completes in onCompositionLoaded.
            view.setImageDrawable(animationDrawable);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            LottieComposition.Factory.fromJsonString(animation.toString(),
                    composition -> onCompositionLoaded(this, animationDrawable, composition));
        }
    }

    /**
     * Schedules the staggered reveal of the titles, badge, animations, subtitle and button.
     */
    private void runRevealSequence() {
        // Fade in the first element, the pre-title.
        long delayTime = 50L;
        // Each optional element that is present pushes later ones back. With every element
        // present, the pre-title fades at 50 ms, then the title at 375, post-title at 800, badge
        // at 1075, center at 1350, particle at 1675, subtitle at 2100 and button at 2725. With no
        // optional element, the title is at 50, the subtitle at 475 and the button at 1100.
        if (!TextUtils.isEmpty(mPreTitleView.getText())) {
            mPreTitleView.setVisibility(View.VISIBLE);
            // Made visible but fully transparent so the delayed fade animates alpha from 0 to 1.
            mPreTitleView.setAlpha(0f);
            UIUtils.runOnUIThreadDelayed(() -> fadeInPreTitle(this), delayTime);
            delayTime += 325L;
        }

        // Show the title, which will use an animation.
        mTitleView.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the title's layout space until showTitle makes it visible, so later
        // elements don't shift when it appears.
        UIUtils.runOnUIThreadDelayed(() -> showTitle(this), delayTime);

        // Fade in the post-title.
        if (!TextUtils.isEmpty(mPostTitleView.getText())) {
            delayTime += 425L;
            mPostTitleView.setVisibility(View.VISIBLE);
            mPostTitleView.setAlpha(0f);
            UIUtils.runOnUIThreadDelayed(() -> fadeInPostTitle(this), delayTime);
        }

        // Show the badge, which will use an animation.
        if (!TextUtils.isEmpty(badgeUrl)) {
            delayTime += 275L;
            mImageBadge.setVisibility(View.INVISIBLE);
            UIUtils.runOnUIThreadDelayed(() -> showBadge(this), delayTime);
        }

        // Play the center background animation, if it is available.
        if (centerDrawable != null) {
            delayTime += 275L;
            if (centerDrawable != null) {
                // Hidden until the delayed play call, which makes the view visible and starts the
                // drawable.
                mCenterAnimationView.setVisibility(View.INVISIBLE);
                UIUtils.runOnUIThreadDelayed(() -> playCenterAnimation(this), delayTime);
            }
        }

        // Play the particle animation, if it is available.
        if (particleDrawable != null) {
            delayTime += 325L;
            if (particleDrawable != null) {
                mParticleAnimationView.setVisibility(View.INVISIBLE);
                UIUtils.runOnUIThreadDelayed(() -> playParticleAnimation(this), delayTime);
            }
        }

        // Fade in the subtitle
        delayTime += 425L;
        // The subtitle and button are always scheduled, whatever optional elements came before.
        mSubtitleView.setVisibility(View.VISIBLE);
        mSubtitleView.setAlpha(0f);
        UIUtils.runOnUIThreadDelayed(() -> fadeInSubtitle(this), delayTime);

        // Fade in the button
        mButton.setVisibility(View.VISIBLE);
        mButton.setAlpha(0f);
        delayTime += 625L;
        UIUtils.runOnUIThreadDelayed(() -> fadeInButton(this), delayTime);
    }

    public static void fadeInPreTitle(SoloSeriesLottieDialogView view) {
        view.mPreTitleView.animate().setDuration(300L).alpha(1.0F).start();
    }

    public static void showTitle(SoloSeriesLottieDialogView view) {
        // Makes the title visible and attaches the bounce animation loaded in init.
        view.mTitleView.setVisibility(View.VISIBLE);
        view.mTitleView.setAnimation(view.textBounceAnimation);
        view.mTitleView.animate();
    }

    public static void fadeInPostTitle(SoloSeriesLottieDialogView view) {
        view.mPostTitleView.animate().setDuration(300L).alpha(1.0F).start();
    }

    public static void playCenterAnimation(SoloSeriesLottieDialogView view) {
        // Needs centerDrawable to be non-null; runRevealSequence schedules this only when it is.
        view.mCenterAnimationView.setVisibility(View.VISIBLE);
        view.centerDrawable.playAnimation();
    }

    public static void playParticleAnimation(SoloSeriesLottieDialogView view) {
        // Needs particleDrawable to be non-null; runRevealSequence schedules this only when it is.
        view.mParticleAnimationView.setVisibility(View.VISIBLE);
        view.particleDrawable.playAnimation();
    }

    public static void showBadge(SoloSeriesLottieDialogView view) {
        view.mImageBadge.setVisibility(View.VISIBLE);
        view.mImageBadge.setAnimation(view.badgeBounceAnimation);
        view.mImageBadge.animate();
    }

    public static void fadeInSubtitle(SoloSeriesLottieDialogView view) {
        view.mSubtitleView.animate().setDuration(300L).alpha(1.0F).start();
    }

    public static void fadeInButton(SoloSeriesLottieDialogView view) {
        view.mButton.animate().setDuration(300L).alpha(1.0F).start();
    }

    public static void onCompositionLoaded(SoloSeriesLottieDialogView target, LottieDrawable animationDrawable, LottieComposition composition) {
        // Runs for each parsed composition: it hands the composition to the drawable, counts the
        // load, and starts the reveal once the count reaches the number requested. Example: with
        // both center and particle JSON, animationCount is 2, so the first load only counts and
        // the second starts the reveal.
        animationDrawable.setComposition(composition);

        target.loadedCount++;
        if(target.loadedCount >= target.animationCount){
            target.runRevealSequence();
        }
    }

}
