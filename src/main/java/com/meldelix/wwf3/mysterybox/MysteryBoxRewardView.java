/*
 * A FrameLayout that shows one reward: its icon, a looping sparkle Lottie view and a
 * name-and-quantity label bound from its own layout. setImage and setText fill in the content.
 * startAnimations pops the icon up and back down, and only when that finishes does it start the
 * glimmer and sparkle and fade in the label. applyFloatyAnimation adds an endless vertical bob,
 * which is cancelled when the view detaches from the window and restarted when it attaches again.
 */
package com.meldelix.wwf3.mysterybox;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.badge.ui.GlimmerAnimator;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words3.R;

import java.util.Random;

public class MysteryBoxRewardView extends FrameLayout {

    /**
     * initView picks one of these two asset paths at random for each view instance.
     */
    private static final String[] lottieAnimationPaths = new String[] {
            "lottie_words3/reward_vfx_01.json",
            "lottie_words3/reward_vfx_02.json"
    };

    /**
     * Created in initView and reused by applyFloatyAnimation, so applyFloatyAnimation must not run
     * before initView.
     */
    private Random random;
    /**
     * Timings are in milliseconds. The scale-down starts where the scale-up ends, so the whole
     * bounce lasts 150 + 300 = 450 ms.
     */
    private static float maxScale = 1.1f;
    private static long scaleUpDuration = 150;
    private static long scaleDownDuration = 300;

    @BindView(R.id.reward_image)
    ImageView mRewardView;

    @BindView(R.id.reward_sparkle)
    LottieAnimationView mSparkleView;

    @BindView(R.id.reward_text)
    TextView mRewardText;

    /**
     * Wraps the icon view and is started only after the bounce ends.
     */
    GlimmerAnimator glimmerAnimator;

    /**
     * Kept so that detaching and reattaching the view can cancel and restart the bob.
     */
    private android.animation.ObjectAnimator floatyAnimator;

    public MysteryBoxRewardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MysteryBoxRewardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mystery_box_reward_view, this);
        // Must follow the inflate, because binding looks up the children by id and fails on any
        // that are missing.
        ButterKnife.bind(this);

        random = new Random();
        int pos = random.nextInt(lottieAnimationPaths.length);
        final String lottieAnimationPath = lottieAnimationPaths[pos];

        // Setting the loop here does not start playback; the sparkle begins only when the bounce
        // ends.
        mSparkleView.loop(true);
        mSparkleView.setAnimation(lottieAnimationPath, LottieAnimationView.CacheStrategy.Weak);

        glimmerAnimator = new GlimmerAnimator(mRewardView);
    }

    public void startAnimations() {
        mRewardView.setVisibility(VISIBLE);

        ScaleAnimation scaleUp = getScaleUpAnimation();
        ScaleAnimation scaleDown = getScaleDownAnimation();

        // Reward scale-up, scale-down animation
        AnimationSet rewardAnimationSet = new AnimationSet(false);
        // The set is built with false, so each scale animation keeps its own linear interpolator.
        rewardAnimationSet.addAnimation(scaleUp);

        // Scale-up runs from 0 to 150 ms and scale-down from 150 to 450 ms.
        scaleDown.setStartOffset(scaleUpDuration);
        rewardAnimationSet.addAnimation(scaleDown);

        // Play sparkles and fade in name after reward animation
        rewardAnimationSet.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Play the sparkles right after the bounce has finished
                glimmerAnimator.start();
                mSparkleView.playAnimation();

                // Show the text
                mRewardText.setVisibility(VISIBLE);
                W2AnimationUtils.fadeInView(getContext(), mRewardText, 200, 0);
            }
        });

        mRewardView.startAnimation(rewardAnimationSet);
    }

    /**
     * The pivot is the view's centre (0.5 of its own size on each axis), so the icon grows outward
     * from its middle.
     */
    private ScaleAnimation getScaleUpAnimation() {
        ScaleAnimation scaleUp = new ScaleAnimation(
                0f, maxScale,
                0f, maxScale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setDuration(scaleUpDuration);
        scaleUp.setInterpolator(new LinearInterpolator());
        return scaleUp;
    }

    private ScaleAnimation getScaleDownAnimation() {
        ScaleAnimation scaleDown = new ScaleAnimation(
                maxScale, 1.0f,
                maxScale, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDown.setDuration(scaleDownDuration);
        scaleDown.setInterpolator(new LinearInterpolator());
        return scaleDown;
    }

    /**
     * The quantity is passed as the format argument of the string resource; for example, 50 is
     * inserted into the coin's name-and-quantity string.
     */
    public void setText(int quantity, @StringRes int nameQuantityResId) {
        mRewardText.setText(getResources().getString(nameQuantityResId, quantity));
    }

    public void setImage(@DrawableRes int iconResId) {
        mRewardView.setImageResource(iconResId);
    }

    /**
     * Sets the reward gently bobbing up and down for as long as it is shown. Each reward gets a
     * slightly different pace so they do not move in step. It moves the view's translation from where
     * the view was placed, so the pop-out animation running on the view at the same time is left alone.
     */
    public void applyFloatyAnimation() {
        // -4 dp converted to pixels; the value is negative so the view moves up. With a density of
        // 2.0 this is -8 px.
        float floatDistance = -4f * getResources().getDisplayMetrics().density;
        float placed = getTranslationY();
        android.animation.ObjectAnimator floaty = android.animation.ObjectAnimator.ofFloat(this, "translationY", placed, placed + floatDistance);
        // Each leg lasts between 1200 and 1599 ms, because nextInt(400) returns 0 to 399.
        floaty.setDuration(1200 + random.nextInt(400));
        // REVERSE together with INFINITE makes the view move up and back down forever, at a rate
        // that eases in and out.
        floaty.setRepeatMode(android.animation.ValueAnimator.REVERSE);
        floaty.setRepeatCount(android.animation.ValueAnimator.INFINITE);
        floaty.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
        floaty.start();
        floatyAnimator = floaty;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the bob only if it was stopped, which is what onDetachedFromWindow's cancel
        // leaves behind.
        if (floatyAnimator != null && !floatyAnimator.isStarted()) {
            floatyAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (floatyAnimator != null) {
            // Cancels the bob so it stops changing translationY while the view is detached.
            floatyAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
