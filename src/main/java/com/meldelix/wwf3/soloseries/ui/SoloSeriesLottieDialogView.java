/*
 * Shows a completion dialog whose texts, badge or center animation, particles and button appear
 * one after another on a timed schedule. Callers set the texts and badge URL, pass view data
 * through update, and then call setAndPlayAnimations with optional Lottie JSON readers. Each
 * reader is parsed into its own LottieDrawable. Once every requested composition has loaded, or
 * when none was requested, scheduleAnimations posts one delayed UI-thread task per element. Each
 * element is hidden or set to zero alpha first, then revealed by a fade or a bounce. Button clicks
 * and back presses are forwarded to the presenter.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

public class SoloSeriesLottieDialogView extends DialogMvpView<SoloSeriesLottieDialogPresenter, SoloSeriesLottieDialogViewData> {

    static String logTag = SoloSeriesLottieDialogView.class.getSimpleName();

    @BindView(R.id.solo_progression_completed_dialog_pretitle)
    TextView mPreTitleView;

    @BindView(R.id.solo_progression_completed_dialog_title)
    TextView mTitleView;

    @BindView(R.id.solo_progression_completed_dialog_posttitle)
    TextView mPostTitleView;

    @BindView(R.id.solo_progression_completed_dialog_subtitle)
    TextView mSubtitleView;

    @BindView(R.id.solo_progression_completed_dialog_button)
    TextView mButton;

	@BindView(R.id.solo_progression_main_content_container)
	LinearLayout mMainContentContainer;

    @BindView(R.id.mastery_rewards_info_view)
    W3SoloSeriesMasteryRewardsInfoView mMasteryRewardsInfoView;

    @BindView(R.id.solo_progression_completed_dialog_content)
    View mContentViewsContainer;

    @BindView(R.id.event_complete_container)
    View mEventCompleteContainer;

    @BindView(R.id.image_badge)
    ImageView mImageBadge;

    /**
     * Badge URL, set from outside. When it is non-empty, scheduleAnimations shows the badge in
     * place of the center animation or the mastery rewards view.
     */
    String badgeImageUrl;

    @BindView(R.id.animation_view_center)
    LottieAnimationView mCenterAnimationView;

    /**
     * Stays null unless a center reader was supplied. scheduleAnimations and
     * scheduleCenterAnimation use that null check to decide whether there is a center animation to
     * play.
     */
    private LottieDrawable centerDrawable;

    @BindView(R.id.animation_view_particle)
    LottieAnimationView mParticleAnimationView;

    private LottieDrawable particleDrawable;

    private Animation textBounceAnimation;

	private Animation badgeBounceAnimation;

    /**
     * Read at scheduling and play time, so update must run before the animations are scheduled for
     * its particle settings to take effect.
     */
    private SoloSeriesLottieDialogViewData viewData;

    /**
     * animationCount is the number of compositions requested, and loadedAnimationCount is how many
     * have loaded so far. scheduleAnimations runs once the second reaches the first.
     */
    private int animationCount = 0;
    private int loadedAnimationCount = 0;

	SoloSeriesLottieDialogView(SoloSeriesLottieDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
    }

    @Override
    public void init() {
        // setContentView must come before ButterKnife.bind so that the bound views exist. The two
        // bounce animations are loaded once here and reused by revealTitle and revealBadge.
        super.init();
        setContentView(R.layout.solo_progress_event_completed_dialog);
        ButterKnife.bind(this);
        textBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_text_bounce);
        badgeBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_badge_bounce);
    }

    /**
     * Does nothing until a presenter is attached. Otherwise it hides the center animation view and
     * shows a placeholder badge until the image download finishes.
     */
    public void loadBadge() {
        if (mPresenter == null) {
            return;
        }

        mCenterAnimationView.setVisibility(View.GONE);

        mImageBadge.setImageResource(R.drawable.badge_null);

        final String url = this.badgeImageUrl;
        if (!TextUtils.isEmpty(url)) {
            mPresenter.getImageLoader().loadImageFromURL(url, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Passes the badgeImageUrl field as it stands when loading completes, not the
                    // captured url, so a bitmap for a URL that has since changed can be rejected.
                    if (validateImage(imageUri, SoloSeriesLottieDialogView.this.badgeImageUrl, loadedImage)) {
                        mImageBadge.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public String getLogTag() {
                    return logTag;
                }
            });
        }
    }

    /**
     * Makes the view VISIBLE but fully transparent. This lets scheduleAnimations pick it as the
     * center element, and fadeInMasteryRewards later brings its alpha to 1. It must be called
     * before the schedule runs.
     */
    public void prepareMasteryRewardsInfoView() {
        mMasteryRewardsInfoView.setVisibility(View.VISIBLE);
        mMasteryRewardsInfoView.setAlpha(0.0f);
        mMasteryRewardsInfoView.setupView(mViewLifecycleRelay, W3SoloSeriesMasteryRewardsInfoView.InfoViewContext.SOLO_SERIES_DIALOG);
    }

    @OnClick(R.id.solo_progression_completed_dialog_button)
    void onButtonClicked() {
        mPresenter.onPrimaryClick();
    }

    @Override
    public void onBackPressed() {
        // The presenter is told about the dismissal before the default back handling closes the
        // dialog.
        mPresenter.onDismissed();
	    super.onBackPressed();
    }

    public void hideContentViews() {
        mContentViewsContainer.setVisibility(View.GONE);
    }

    final void setPreTitleText(String description) {
        mPreTitleView.setText(description);
    }

    final void setTitleText(String description) {
        mTitleView.setText(description);
    }

    final void setPostTitleText(String description) {
        mPostTitleView.setText(description);
    }

    final void setSubtitleText(String description) {
        mSubtitleView.setText(description);
    }

    final void setButtonText(String description) {
        mButton.setText(description);
    }

    /**
     * Fades the whole completion container to full opacity over 300 ms.
     */
    public void fadeIn() {
        mEventCompleteContainer.animate()
                .setDuration(300)
                .alpha(1.0f)
                .start();
    }

    /**
     * Both readers are counted before either load starts, so the threshold in applyComposition
     * already holds the full count even if the first composition finishes right away.
     */
    public void setAndPlayAnimations(JsonReader centerAnimReader, JsonReader particleAnimReader) {
        if (centerAnimReader != null) {
            ++animationCount;
        }
        if (particleAnimReader != null) {
            ++animationCount;
        }

        if (centerAnimReader != null) {
            centerDrawable = new LottieDrawable();
            loadComposition(centerAnimReader, mCenterAnimationView, centerDrawable);
        }

        if (particleAnimReader != null) {
            particleDrawable = new LottieDrawable();
            loadComposition(particleAnimReader, mParticleAnimationView, particleDrawable);
        }

        // With no readers, no composition callback will ever arrive, so the schedule has to start
        // here.
        if (centerAnimReader == null && particleAnimReader == null) {
            scheduleAnimations();
        }
    }

    private void loadComposition(JsonReader reader, LottieAnimationView animationView, LottieDrawable drawable) {
        if (reader == null) {
            return;
        }

        // The composition arrives in a callback, and applyComposition attaches it to the view.
        LottieComposition.Factory.fromJsonReader(reader, composition -> applyComposition(drawable, animationView, composition));
    }

    /**
     * Puts the parsed composition into the drawable and shows that drawable in the given view,
     * drawn on a software layer.
     */
    private void applyComposition(LottieDrawable drawable, LottieAnimationView animationView, LottieComposition composition) {
        drawable.setComposition(composition);
        animationView.setImageDrawable(drawable);
        animationView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        loadedAnimationCount++;

        // Start the reveal sequence once every requested composition has loaded
        if (loadedAnimationCount >= animationCount) {
            scheduleAnimations();
        }
    }

    // Staggers the appearance of each dialog element, each one delayed after the previous
    private void scheduleAnimations() {
        // Example timing: with a pre-title, post-title and badge, and the default particle delay,
        // the pre-title fades at 50 ms, the title at 375, the post-title at 800, the badge at
        // 1075, the particles at 1400, the subtitle at 1825 and the button at 2450. Each delay
        // builds on the previous one.
        boolean hasPreTitle = !TextUtils.isEmpty(mPreTitleView.getText());

        long nextDelayMillis = hasPreTitle ? 50L : 50L;

        if (hasPreTitle) {
            animatePreTitle(nextDelayMillis);
            nextDelayMillis = 375L;
        }

        scheduleTitle(nextDelayMillis);

        if (!TextUtils.isEmpty(mPostTitleView.getText())) {
            nextDelayMillis += 275 + 150;
            schedulePostTitle(nextDelayMillis);
        }

        // Only one center element is scheduled, chosen in this order: the badge first, then the
        // center animation, then the mastery rewards view.
        if (!TextUtils.isEmpty(badgeImageUrl)) {
            nextDelayMillis += 275;
            scheduleBadge(nextDelayMillis);
        } else if (centerDrawable != null) {
            nextDelayMillis += 275;
            scheduleCenterAnimation(nextDelayMillis);
        } else if (mMasteryRewardsInfoView.getVisibility() == View.VISIBLE) {
            nextDelayMillis += 275;
            scheduleMasteryRewards(nextDelayMillis);
        }

        // A configured delay is added to whatever delay the center element got, so it counts from
        // that element rather than from when the dialog opened.
        if (particleDrawable != null) {
            // A negative configured delay falls back to the default particle delay
            if (viewData != null && viewData.particlesDelay() >= 0) {
                nextDelayMillis += viewData.particlesDelay();
            } else {
                nextDelayMillis += 275 + 50;
            }

            scheduleParticles(nextDelayMillis);
        }

        // The subtitle and button come after the particles, or after the center element when there
        // are no particles.
        nextDelayMillis += 425;

        scheduleSubtitle(nextDelayMillis);

        nextDelayMillis += 625;

        scheduleButton(nextDelayMillis);
    }

    /**
     * The pre-title is made visible at zero alpha immediately, so it keeps its layout space while
     * it waits to fade in.
     */
    private void animatePreTitle(long delayMillis) {
        mPreTitleView.setVisibility(View.VISIBLE);
        mPreTitleView.setAlpha(0f);

        UIUtils.runOnUIThreadDelayed(() -> fadeInPreTitle(), delayMillis);
    }

    private void fadeInPreTitle() {
        mPreTitleView.animate()
            .setDuration(300)
            .alpha(1.0f)
            .start();
    }

    private void scheduleTitle(long delayMillis) {
	    mTitleView.setVisibility(View.INVISIBLE);

	    UIUtils.runOnUIThreadDelayed(() -> revealTitle(), delayMillis);
    }

    /**
     * The bounce Animation is attached to the now-visible title and runs when the view is next
     * drawn.
     */
    private void revealTitle() {
	    mTitleView.setVisibility(View.VISIBLE);
	    mTitleView.setAnimation(textBounceAnimation);
	    mTitleView.animate();
    }

    private void schedulePostTitle(long delayMillis) {
        mPostTitleView.setVisibility(View.VISIBLE);
        mPostTitleView.setAlpha(0f);

        UIUtils.runOnUIThreadDelayed(() -> fadeInPostTitle(), delayMillis);
    }

    private void fadeInPostTitle() {
        mPostTitleView.animate()
            .setDuration(300)
            .alpha(1.0f)
            .start();
    }

    /**
     * The view is kept INVISIBLE rather than GONE until it plays, so the layout does not shift
     * when it appears.
     */
    private void scheduleCenterAnimation(long delayMillis) {
        if (centerDrawable == null) {
            return;
        }

        mCenterAnimationView.setVisibility(View.INVISIBLE);

        UIUtils.runOnUIThreadDelayed(() -> playCenterAnimation(), delayMillis);
    }

    private void playCenterAnimation() {
        mCenterAnimationView.setVisibility(View.VISIBLE);
        centerDrawable.playAnimation();
    }

    /**
     * Only schedules the fade; prepareMasteryRewardsInfoView has already set the view visible with
     * zero alpha.
     */
    private void scheduleMasteryRewards(long delayMillis) {
        UIUtils.runOnUIThreadDelayed(() -> fadeInMasteryRewards(), delayMillis);
    }

    private void fadeInMasteryRewards() {
        mMasteryRewardsInfoView.animate()
                .setDuration(300)
                .alpha(1.0f)
                .start();
    }

    private void scheduleParticles(long delayMillis) {
        if (particleDrawable == null) {
            return;
        }

        mParticleAnimationView.setVisibility(View.INVISIBLE);

        UIUtils.runOnUIThreadDelayed(() -> playParticles(), delayMillis);
    }

    /**
     * Looping and center matching are applied only when view data is present; otherwise the
     * particles play with the drawable's current settings.
     */
    private void playParticles() {
        if (viewData != null) {
            particleDrawable.loop(viewData.loopParticles());

            if (viewData.particlesMatchCenter()) {
                // The particle view takes the center view's top, width and height as measured at
                // play time, so the particles overlay the center animation. This cast assumes the
                // parent uses margin-based layout params.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mParticleAnimationView.getLayoutParams();
                params.topMargin = mCenterAnimationView.getTop();
                params.width = mCenterAnimationView.getWidth();
                params.height = mCenterAnimationView.getHeight();

                mParticleAnimationView.setLayoutParams(params);
                mParticleAnimationView.setImageDrawable(particleDrawable);
            }
        }

        mParticleAnimationView.setVisibility(View.VISIBLE);
        particleDrawable.playAnimation();
    }

    /**
     * Same pattern as the title: kept invisible until its delay passes, then it bounces in with
     * badgeBounceAnimation.
     */
    private void scheduleBadge(long delayMillis) {
        mImageBadge.setVisibility(View.INVISIBLE);

        UIUtils.runOnUIThreadDelayed(() -> revealBadge(), delayMillis);
    }

    private void revealBadge() {
        mImageBadge.setVisibility(View.VISIBLE);
        mImageBadge.setAnimation(badgeBounceAnimation);
        mImageBadge.animate();
    }

    private void scheduleSubtitle(long delayMillis) {
        mSubtitleView.setVisibility(View.VISIBLE);
        mSubtitleView.setAlpha(0f);

        UIUtils.runOnUIThreadDelayed(() -> fadeInSubtitle(), delayMillis);
    }

    private void fadeInSubtitle() {
        mSubtitleView.animate()
            .setDuration(300)
            .alpha(1.0f)
            .start();
    }

    /**
     * The button is last in the sequence, so it cannot be pressed before it has faded in.
     */
    private void scheduleButton(long delayMillis) {
        mButton.setVisibility(View.VISIBLE);
        mButton.setAlpha(0f);

        UIUtils.runOnUIThreadDelayed(() -> fadeInButton(), delayMillis);
    }

    private void fadeInButton() {
        mButton.animate()
            .setDuration(300)
            .alpha(1.0f)
            .start();
    }

	/**
	 * Only stores the data; nothing is redrawn. Later scheduling and particle playback read the
	 * stored value.
	 */
	@Override
	public void update(SoloSeriesLottieDialogViewData viewData) {
        this.viewData = viewData;
    }

    /**
     * This dialog is not shown full screen.
     */
    @Override
    public boolean shouldBeFullScreen() {
        return false;
    }
}
