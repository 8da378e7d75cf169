/*
 * Reward dialog view that binds its layout with ButterKnife in init and offers setters for texts,
 * badge URL and fallback image. It then plays a timed reveal sequence. setAndPlayAnimations turns
 * each non-null Lottie JSON reader into a composition asynchronously, counts the compositions
 * applied, and calls playAnimations when all have arrived, or at once when there are none.
 * playAnimations reads the current texts, badge URL and drawables to decide which elements to
 * reveal. It schedules each reveal at a cumulative delay, so those values must be set before it
 * runs. Button and back events are forwarded to the presenter.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words3.R;

public class GenericLottieRewardsDialogView extends DialogMvpView<GenericLottieRewardsDialogPresenter, DialogMvpModel.DialogMvpData>
{
    @BindView(R.id.generic_rewards_container)
    protected ViewGroup mRewardsContainer;

    @BindView(R.id.generic_rewards_dialog_content)
    View mContentViewsContainer;

    @BindView(R.id.generic_rewards_dialog_progress)
    View mProgress;

    @BindView(R.id.generic_rewards_word_tiles_completed)
    ImageView mWordTilesCheckmark;

    @BindView(R.id.reward_tiles_container)
    RelativeLayout mWordTilesContainer;

    @BindView(R.id.image_badge)
    ImageView mImageBadge;

    @BindView(R.id.generic_rewards_word_tiles)
    ImageView mWordTiles;

    @BindView(R.id.generic_rewards_dialog_pretitle)
    TextView mPreTitleView;

    @BindView(R.id.generic_rewards_dialog_title)
    TextView mTitleView;

    @BindView(R.id.generic_rewards_dialog_posttitle)
    TextView mPostTitleView;

    @BindView(R.id.generic_rewards_dialog_subtitle)
    TextView mSubtitleView;

    @BindView(R.id.animation_view_center)
    LottieAnimationView mCenterAnimationView;

    @BindView(R.id.animation_view_particle)
    LottieAnimationView mParticleAnimationView;

    @BindView(R.id.avatar_view)
    AvatarView mProfileAvatarView;

    @BindView(R.id.generic_rewards_dialog_button)
    TextView mButton;

    @BindView(R.id.generic_rewards_progress_button)
    TextView mProgressButton;

    @BindView(R.id.generic_rewards_main_container)
    LinearLayout mRewardsMainContainer;

    /**
     * Both bounce animations are loaded in init; showTitle and showBadge attach them, so init must
     * run before playAnimations.
     */
    protected Animation badgeBounceAnimation;
    private Animation textBounceAnimation;
    /**
     * Non-null only for animations whose JSON was supplied; playAnimations uses this to decide
     * whether to schedule each animation.
     */
    private LottieDrawable centerDrawable;
    private LottieDrawable particleDrawable;

    /**
     * The layout used by init; the second constructor replaces it, which only takes effect because
     * init runs after construction.
     */
    private int layoutResId = R.layout.generic_lottie_rewards_dialog;

    /**
     * Shown right away by loadBadge while the remote badge image loads, and kept if that load
     * fails.
     */
    private int badgeFallbackResId = R.drawable.badge_null;
    private String badgeImageUrl;

    /**
     * Set by setAndPlayAnimations and compared with completedAnimationCount in applyComposition to
     * decide when every composition is ready.
     */
    private int expectedAnimationCount = 0;
    private int completedAnimationCount = 0;

    public GenericLottieRewardsDialogView(GenericLottieRewardsDialogPresenter _presenter, Activity activity)
    {
        super(_presenter, activity, R.style.Theme_BaseDialog);
    }

    public GenericLottieRewardsDialogView(GenericLottieRewardsDialogPresenter _presenter, Activity activity, int customView) {
        super(_presenter, activity, R.style.Theme_BaseDialog);

        this.layoutResId = customView;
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

        setContentView(this.layoutResId);
        safeDkButterKnifeBind(this);

        this.textBounceAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.solo_series_dialog_text_bounce);
        this.badgeBounceAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.solo_series_dialog_badge_bounce);
    }

    public void loadBadge()
    {
        if (mPresenter == null) {
            return;
        }

        // The badge replaces the center animation in the same space, so that view is hidden first.
        mCenterAnimationView.setVisibility(View.GONE);
        mImageBadge.setImageResource(this.badgeFallbackResId);
        mImageBadge.setVisibility(View.VISIBLE);

        // The URL is captured so a late callback for a different URL is ignored rather than
        // overwriting the badge.
        final String badgeUrl = this.badgeImageUrl;
        if (!TextUtils.isEmpty(badgeUrl)) {
            mPresenter.getImageLoader().loadImageFromURL(badgeUrl, new W2ImageLoadingListener()
            {
                @Override
                public void onLoadingFailed(final String badgeImageUrl, final View view, final W2ImageFailReason argFail)
                {
                    // Only log these failure types when fetching the badge image
                    if (argFail.getType() == W2ImageFailReason.FailType.IO_ERROR
                            || argFail.getType() == W2ImageFailReason.FailType.NETWORK_ERROR) {
                        // Only I/O and network failures are reported, with the URL, failure type
                        // and cause; other failure types are dropped silently.
                        Words2Application.getInstance().caughtException(new Exception(
                                "Failed to fetch Badge image url=" + badgeImageUrl + ", failure type=" + argFail.getType() + ", cause=" + argFail.getCause()));
                    }
                }

                @Override
                public void onLoadingComplete(final String imageUrl, final View view, final Bitmap challengeGoalBonusTexture)
                {
                    // The bitmap is applied only if it is non-null, has positive width and height,
                    // and came from the requested URL; otherwise the fallback stays.
                    if (challengeGoalBonusTexture != null
                            && challengeGoalBonusTexture.getWidth() > 0
                            && challengeGoalBonusTexture.getHeight() > 0
                            && TextUtils.equals(imageUrl, badgeUrl)) {
                        mImageBadge.setImageBitmap(challengeGoalBonusTexture);
                    }
                }
            });
        }
    }

    public void loadAvatar(final User user)
    {
        if (mPresenter == null || user == null) {
            return;
        }

        // The avatar takes the center slot, so the center animation is hidden; the avatar is
        // square, using one dimension for both sides.
        mCenterAnimationView.setVisibility(View.GONE);
        final int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_avatar_size);
        final AvatarViewData viewData = AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(avatarSize)
                .avatarHeight(avatarSize)
                .letterText(user.getTileDisplayLetter())
                .build();

        mProfileAvatarView.loadAvatar(viewData);
        mProfileAvatarView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.generic_rewards_dialog_button)
    void onButtonClicked()
    {
        this.mPresenter.onDialogButtonClicked();
    }

    @Override
    public void onBackPressed()
    {
        // The presenter is notified before the default handling dismisses the dialog.
        this.mPresenter.onBackPressed();
        super.onBackPressed();
    }

    public void prepareToShowMysteryBox()
    {
        // The content fades over 1000 ms and the outer container over 1500 ms; fadeIn brings the
        // container back to full opacity.
        mContentViewsContainer.animate().setDuration(1000).alpha(0f).start();
        mRewardsContainer.animate().setDuration(1500).alpha(0f).start();
    }

    // Setter methods that can be used to configure the dialog

    public void setPreTitle(String label)
    {
        mPreTitleView.setText(label);
    }

    public void setMainTitle(String label)
    {
        mTitleView.setText(label);
    }

    public void setPostTitle(String label)
    {
        mPostTitleView.setText(label);
    }

    public void setSubtitle(String label)
    {
        mSubtitleView.setText(label);
    }

    public void setButtonText(String label)
    {
        mButton.setText(label);
    }

    public void setBadgeImageUrl(String imageUrl)
    {
        this.badgeImageUrl = imageUrl;
    }

    public void setBadgeFallback(int resId)
    {
        this.badgeFallbackResId = resId;
    }

    // Animation methods

    public void fadeIn()
    {
        // Fades the outer container from its current alpha to 1 over 300 ms.
        mRewardsContainer.animate().setDuration(300).alpha(1f).start();
    }

    public void setAndPlayAnimations(JsonReader centerJsonReader, JsonReader particleJsonReader) {
        if (centerJsonReader != null) {
            // Both readers are counted before either load starts, so a composition that finishes
            // during the first load is compared against the full total and cannot play the
            // sequence early.
            this.expectedAnimationCount++;
        }
        if (particleJsonReader != null) {
            this.expectedAnimationCount++;
        }

        if (centerJsonReader != null) {
            this.centerDrawable = new LottieDrawable();
            loadComposition(centerJsonReader, mCenterAnimationView, this.centerDrawable);
        }
        if (particleJsonReader != null) {
            this.particleDrawable = new LottieDrawable();
            loadComposition(particleJsonReader, mParticleAnimationView, this.particleDrawable);
        }

        // With no readers, no composition callback will arrive, so the texts and button are
        // revealed directly.
        if (centerJsonReader == null && particleJsonReader == null) {
            // There's no animation to be loaded
            playAnimations();
        }
    }

    private void loadComposition(JsonReader jsonReader, LottieAnimationView animationView, LottieDrawable animationDrawable)
    {
        // Shouldn't happen but good to sanity check
        if (jsonReader == null) {
            return;
        }

        // Parsing is asynchronous; applyComposition runs in the callback with the drawable and
        // view paired to this reader.
        LottieComposition.Factory.fromJsonReader(jsonReader, (composition) -> applyComposition(animationDrawable, animationView, composition));
    }

    private void applyComposition(LottieDrawable drawable, LottieAnimationView animationView, LottieComposition composition) {
        drawable.setComposition(composition);
        animationView.setImageDrawable(drawable);
        animationView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // For example, with both animations expected the first composition makes the count 1 of 2
        // and waits; the second makes it 2 and starts playAnimations.
        completedAnimationCount++;

        if (completedAnimationCount >= this.expectedAnimationCount) {
            this.playAnimations();
        }
    }

    protected void playAnimations() {
        // The title waits 425 ms when a pre-title is shown, leaving time for it to fade in first,
        // and only 50 ms otherwise.
        final long delay = TextUtils.isEmpty(this.mPreTitleView.getText()) ? 50 : 425;

        // Animate the header label of the rewards dialog
        if (!TextUtils.isEmpty(this.mPreTitleView.getText())) {
            mPreTitleView.setVisibility(View.VISIBLE);
            mPreTitleView.setAlpha(0);
            UIUtils.runOnUIThreadDelayed(this::fadeInPreTitle, 50);
        }

        // Animate the title of the rewards dialog
        mTitleView.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(this::showTitle, delay);

        // Each later element adds its step to a running delay; for example, with a pre-title,
        // post-title, badge URL, center animation and subtitle, the title shows at 425 ms,
        // post-title at 900, badge at 1175, center at 1450, subtitle at 1925 and button at 2600.
        long animDelay = delay;
        // Animate the post title if necessary
        if (!TextUtils.isEmpty(this.mPostTitleView.getText())) {
            animDelay += 475;
            this.mPostTitleView.setVisibility(View.VISIBLE);
            this.mPostTitleView.setAlpha(0);
            UIUtils.runOnUIThreadDelayed(this::fadeInPostTitle, animDelay);
        }
        // Animate the badge icon if necessary
        if (!TextUtils.isEmpty(this.badgeImageUrl)) {
            animDelay += 275;
            // The badge reveal depends on the URL set through setBadgeImageUrl, not on whether the
            // image has loaded.
            mImageBadge.setVisibility(View.INVISIBLE);
            UIUtils.runOnUIThreadDelayed(this::showBadge, animDelay);
        }
        // Animate the center animation if necessary
        if (this.centerDrawable != null) {
            animDelay += 275;
            if (this.centerDrawable != null) {
                mCenterAnimationView.setVisibility(View.INVISIBLE);
                UIUtils.runOnUIThreadDelayed(this::playCenterAnimation, animDelay);
            }
        }
        // Animate the particle animation if necessary
        if (this.particleDrawable != null) {
            animDelay += 375;
            if (this.particleDrawable != null) {
                mParticleAnimationView.setVisibility(View.INVISIBLE);
                UIUtils.runOnUIThreadDelayed(this::playParticleAnimation, animDelay);
            }
        }

        // Animate the subtitle of the rewards dialog
        animDelay += 475;
        if (!TextUtils.isEmpty(this.mSubtitleView.getText())) {
            mSubtitleView.setVisibility(View.VISIBLE);
            mSubtitleView.setAlpha(0);
            UIUtils.runOnUIThreadDelayed(this::fadeInSubtitle, animDelay);
        }

        // Animate the button of the rewards dialog
        animDelay += 675;
        // The button is always revealed, starting transparent and fading in at the end of the
        // sequence.
        mButton.setVisibility(View.VISIBLE);
        mButton.setAlpha(0);
        UIUtils.runOnUIThreadDelayed(this::fadeInButton, animDelay);
    }

    private void fadeInPreTitle() {
        this.mPreTitleView.animate().setDuration(300).alpha(1f).start();
    }

    private void showTitle()
    {
        mTitleView.setVisibility(View.VISIBLE);
        // Uses the bounce animation loaded in init; a null animation would leave the title visible
        // but not animated.
        mTitleView.setAnimation(this.textBounceAnimation);
        mTitleView.animate();
    }

    private void fadeInPostTitle()
    {
        this.mPostTitleView.animate().setDuration(300).alpha(1f).start();
    }

    private void playCenterAnimation()
    {
        mCenterAnimationView.setVisibility(View.VISIBLE);
        // Only scheduled when centerDrawable is non-null, so this call does not see null.
        this.centerDrawable.playAnimation();
    }

    private void playParticleAnimation()
    {
        mParticleAnimationView.setVisibility(View.VISIBLE);
        this.particleDrawable.playAnimation();
    }

    private void showBadge() {
        mImageBadge.setVisibility(View.VISIBLE);
        mImageBadge.setAnimation(this.badgeBounceAnimation);
        mImageBadge.animate();
    }

    private void fadeInSubtitle()
    {
        this.mSubtitleView.animate().setDuration(300).alpha(1f).start();
    }

    private void fadeInButton()
    {
        this.mButton.animate().setDuration(300).alpha(1f).start();
    }

    public void hideLoadingSpinner()
    {
        // Shows the content and hides the spinner; showLoadingSpinner does the reverse.
        mContentViewsContainer.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    public void showLoadingSpinner()
    {
        mContentViewsContainer.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    public void removeBottomMargin()
    {
        if (this.mRewardsMainContainer == null) {
            return;
        }
        // Zeroes all four margins of the existing params in place, and does nothing if the
        // container has no margin params.
        final ViewGroup.MarginLayoutParams layoutParams = UIUtils.getMarginLayoutParams(this.mRewardsMainContainer);
        if (layoutParams != null) {
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * The progress button is optional, so layouts without it still bind and simply never call the
     * presenter's progress handler.
     */
    @Optional
    @OnClick(R.id.generic_rewards_progress_button)
    void onProgressButtonClicked()
    {
        this.mPresenter.onProgressButtonClicked();
    }

    /** ButterKnife binding behind SafeDK instrumentation; the dialog's own binding when ButterKnife is disabled. */
    public static Unbinder safeDkButterKnifeBind(Dialog dialog)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The cast requires the dialog to be this view type on this path.
            return new GenericLottieRewardsDialogView_ViewBinding((GenericLottieRewardsDialogView) dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
