/*
 * Shows one weekly challenge goal as a description line and a progress counter, with an optional
 * count-up animation. bindPresenter must run first: it stores the presenter, fills the
 * description, copies current and target progress into fields, and shows either 0 or the final
 * state. animateScore then counts from 0 up to the stored progress and, when the goal is met,
 * hands off to playAnimations after a short delay. Every visible state is drawn by updateProgress
 * from the progress fields these steps share.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words3.R;

public class WeeklyChallengeGoalWidget extends FrameLayout
{
    private static long animationDuration = 500;
    /**
     * Extra start delay per goal index: goal 0 starts at once, goal 1 after 200 ms, goal 2 after
     * 400 ms.
     */
    private static long goalStaggerDelay = 200;
    /**
     * Wait in milliseconds between the end of the count-up and the switch to the completed state.
     */
    static long popDelay = 100;

    private WeeklyChallengeGoalPresenter presenter;
    private long currentProgress;
    private long targetProgress;

    @BindView(R.id.layout_stats_double_letter) TextView mDescriptionTextView;
    /**
     * May be absent from the inflated layout; then completion is shown as text in
     * mProgressTextView instead.
     */
    @Nullable @BindView(R.id.splash_message_subtext) ImageView mDoneImageView;
    @BindView(R.id.textview_stats_double_letter) TextView mProgressTextView;

    public WeeklyChallengeGoalWidget(Context context)
    {
        super(context);
        initView();
    }

    public WeeklyChallengeGoalWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        inflate(getContext(), R.layout.weekly_challenge_goal_widget, this);
        ButterKnife.bind(this);
    }

    @UiThread
    public void bindPresenter(WeeklyChallengeGoalPresenter presenter)
    {
        this.presenter = presenter;

        Resources resources = getResources();

        String description = presenter.getGoalDescription();
        // A null or empty description from the presenter falls back to the presenter's default
        // string resource before tokens are replaced.
        if (TextUtils.isEmpty(description))
        {
            description = resources.getString(presenter.getDefaultGoalDescriptionResId());
        }

        currentProgress = this.presenter.getCurrentProgress();
        targetProgress = this.presenter.getTargetProgress();
        description = ChallengeManagerUtils.replaceTokens(description, currentProgress, targetProgress, presenter.getGoalSubtype());
        mDescriptionTextView.setText(description);

        // An animated goal starts at 0 for animateScore to count up; otherwise the final value
        // shows at once, with complete set so a met goal shows its done state.
        if (this.presenter.shouldAnimate())
        {
            this.updateProgress(0, false);
        }
        else
        {
            this.updateProgress(currentProgress, true);
        }
    }

    @UiThread
    public void animateScore()
    {
        // Needs bindPresenter to have run, since it reads presenter and both progress fields; with
        // currentProgress 0 it only ever shows 0/target.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, this.currentProgress);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // Values are truncated to whole numbers, e.g. 2.7 shows as 2, and complete is
                // false, so a met goal reads like 5/5 until the pop step.
                float animatedValue = (float)animation.getAnimatedValue();
                WeeklyChallengeGoalWidget.this.updateProgress((long)animatedValue, false);
            }
        });

        valueAnimator.setStartDelay(this.presenter.getGoalIndex() * goalStaggerDelay);
        valueAnimator.setDuration(animationDuration);

        if (this.currentProgress >= this.targetProgress)
        {
            valueAnimator.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    final Animation pop = AnimationUtils.loadAnimation(getContext(), R.anim.pop);
                    final Animation popIn = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in);
                    final Animation popOut = AnimationUtils.loadAnimation(getContext(), R.anim.pop_out);
                    // The animations load when the count-up ends and run popDelay ms later on the
                    // progress view's message queue.
                    mProgressTextView.postDelayed(() -> playAnimations(WeeklyChallengeGoalWidget.this, popOut, popIn, pop), popDelay);
                }
            });
        }

        valueAnimator.start();
    }

    @UiThread
    final void updateProgress(long progress, boolean complete) {

        Resources resources = getResources();
        // The done state needs both the flag and progress at or above target; progress 5, target
        // 5, complete false still shows 5/5.
        if (complete && progress >= this.targetProgress) {

            if (mDoneImageView != null) {
                mDoneImageView.setVisibility(View.VISIBLE);
                mProgressTextView.setVisibility(View.GONE);
            } else {
                mProgressTextView.setText(resources.getString(R.string.weekly_challenge_dialog_goal_widget_completed));
                mProgressTextView.setTextColor(resources.getColor(R.color.weekly_challenge_goal_widget_completed_color));
            }
        } else {
            StringBuilder progressText = new StringBuilder();
            progressText.append(progress).append("/").append(this.targetProgress);
            mProgressTextView.setText(progressText.toString());
            // Zero progress uses the default color and any other value the in-progress color, e.g.
            // 0/5 versus 3/5.
            if (progress == 0) {
                mProgressTextView.setTextColor(resources.getColor(R.color.weekly_challenge_default_primary_color));
            } else {
                mProgressTextView.setTextColor(resources.getColor(R.color.weekly_challenge_goal_widget_in_progress_color));
            }
        }
    }

    /**
     * Sets the completed state first, then animates the text out and the done image in, or pops
     * the text alone when the layout has no done image.
     */
    public static void playAnimations(WeeklyChallengeGoalWidget weeklyChallengeGoalWidget, Animation popOut, Animation popIn, Animation pop) {
        final WeeklyChallengeGoalWidget view = weeklyChallengeGoalWidget;
        view.updateProgress(view.currentProgress, true);

        if (view.mDoneImageView != null) {
            view.mProgressTextView.setAnimation(popOut);
            view.mDoneImageView.setAnimation(popIn);
        } else {
            view.mProgressTextView.setAnimation(pop);
        }
    }
}
