/*
 * Shows the weekly challenge completion dialog on top of the base weekly challenge dialog, adding
 * two tinted effect images that rotate and pulse once the challenge is marked completed. init
 * tints both images with one color. setCompleted lets the base class fill the header, stars and
 * description, then whitens the header and starts the effects. The confirmation button closes the
 * dialog through the presenter. The two font-size hooks shrink and wrap the header and description
 * only on medium or smaller devices for the WordsSku.Words3 sku.
 */
package com.meldelix.words2.ui.dialog.weeklychallengecompleted;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

public class WeeklyChallengeCompletionDialogView extends WeeklyChallengeDialogView
{
    @BindView(R.id.weekly_challenge_reward_dialog_glow_effect) ImageView mGlowEffect;
    @BindView(R.id.weekly_challenge_reward_dialog_graphic_effect) ImageView mGraphicsEffect;

    public WeeklyChallengeCompletionDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity)
    {
        super(presenter, activity, R.style.Theme_BaseDialog);
    }

    @Override
    public void init()
    {
        super.init();
        int glowEffectColor = this.getContext().getResources().getColor(R.color.glow_effect_color);
        // MULTIPLY scales each pixel's color by the glow color, so both images keep their own
        // shading while taking the same tint.
        mGlowEffect.setColorFilter(new PorterDuffColorFilter(glowEffectColor, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(glowEffectColor, PorterDuff.Mode.MULTIPLY));
    }

    @OnClick(R.id.weekly_challenge_reward_confirmation_button)
    void onClickConfirmation()
    {
        // Closing is left entirely to the presenter; the view does nothing else on confirmation.
        mPresenter.close();
    }

    @UiThread
    @Override
    public void setCompleted(@NonNull String title, int numberOfStars, @NonNull String description)
    {
        super.setCompleted(title, numberOfStars, description);
        // Runs after the base class has filled the header; when there is no header, only the
        // effects start.
        if (null != this.getHeader())
        {
            this.getHeader().setTextColor(this.getContext().getResources().getColor(R.color.white));
        }

        // Graphics rotation
        final Animation rotateClwAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotate_cw);
        // RESTART makes each cycle begin again from the start angle instead of running backward.
        rotateClwAnim.setRepeatMode(Animation.RESTART);
        rotateClwAnim.setDuration(20000);

        // Glow rotation.
        final Animation glowRotateClwAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotate_cw);
        glowRotateClwAnim.setRepeatMode(Animation.RESTART);
        // The glow turns once per 25 s against the graphic's 20 s, so the two layers drift apart
        // as they spin.
        glowRotateClwAnim.setDuration(25000);

        // Glow pulse.
        final Animation pulseAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.pulse);
        pulseAnim.setDuration(2500);
        pulseAnim.setRepeatCount(Animation.INFINITE);
        pulseAnim.setInterpolator(new FastOutLinearInInterpolator());

        // false keeps each child's own interpolator, so the pulse keeps its FastOutLinearIn easing
        // while the set runs it alongside the glow rotation.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(glowRotateClwAnim);
        set.addAnimation(pulseAnim);

        mGlowEffect.startAnimation(set);
        // The graphic gets only the rotation, without the pulse.
        mGraphicsEffect.startAnimation(rotateClwAnim);
    }

    @Override
    @LayoutRes
    public int getLayoutResId()
    {
        return R.layout.weekly_challenge_completion_dialog_view;
    }

    @Override
    public void setHeaderTextFontSize()
    {
        // Title can wrap to 2 lines on medium or smaller devices for Words3 sku.
        if (UIUtils.isDeviceMediumOrLess() && Words2Application.getInstance().getWordsSku().equals(WordsSku.Words3))
        {
            // Small devices take one size and other medium-or-smaller devices take
            // weeklyChallengeCompletionHeaderTextSize; larger devices or other skus are left
            // unchanged by this override.
            if (UIUtils.isDeviceSmall())
            {
                mHeaderTextView.setTextSize(Words2UXMetrics.Z);
            }
            else
            {
                mHeaderTextView.setTextSize(Words2UXMetrics.weeklyChallengeCompletionHeaderTextSize);
            }

            mHeaderTextView.setMaxLines(2);
        }
    }

    @Override
    public void setDescriptionTextFontSize()
    {
        // Description can wrap to 3 lines on medium or smaller devices for Words3 sku.
        if (UIUtils.isDeviceMediumOrLess() && Words2Application.getInstance().getWordsSku().equals(WordsSku.Words3))
        {
            // Same device split as the header: small devices use dialogDescriptionTextSize and
            // medium ones a different metric.
            if (UIUtils.isDeviceSmall())
            {
                mDescriptionTextView.setTextSize(Words2UXMetrics.dialogDescriptionTextSize);
            }
            else
            {
                mDescriptionTextView.setTextSize(Words2UXMetrics.Z);
            }

            mDescriptionTextView.setMaxLines(3);
        }
    }
}
