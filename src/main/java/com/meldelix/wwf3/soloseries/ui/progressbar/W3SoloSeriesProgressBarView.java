/*
 * Custom FrameLayout that inflates the solo series progress bar layout into itself and binds the
 * bar and reward row with ButterKnife in every constructor. updateData() stores the data, rebuilds
 * the reward row as alternating weighted spacers and mystery box icons, tints the bar's layers,
 * and sets the bar position. It relies on the bound views, so it only works after construction has
 * inflated and bound them.
 */
package com.meldelix.wwf3.soloseries.ui.progressbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words3.R;

import java.util.Iterator;

public class W3SoloSeriesProgressBarView extends FrameLayout
{
    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.solo_series_reward_container)
    protected LinearLayout mRewardContainer;
    /**
     * Holds the data from the last updateData() call; within this class it is read only during
     * that call.
     */
    W3EventProgressBarViewData viewData;

    public W3SoloSeriesProgressBarView(@NonNull Context context)
    {
        super(context);
        initView(context);
    }

    public W3SoloSeriesProgressBarView(@NonNull Context context, @Nullable AttributeSet attributeset)
    {
        super(context, attributeset);
        initView(context);
    }

    public W3SoloSeriesProgressBarView(@NonNull Context context, @Nullable AttributeSet attributeset, @AttrRes int defStyleAttr)
    {
        super(context, attributeset, defStyleAttr);
        initView(context);
    }

    private void initView(Context context)
    {
        // Passing this as the root attaches the layout directly under this view, so binding
        // against the returned view finds the progress bar and the reward container.
        View view = LayoutInflater.from(context).inflate(R.layout.solo_series_progress_bar, this);
        ButterKnife.bind(this, view);
    }

    public void updateData(W3EventProgressBarViewData data)
    {
        viewData = data;
        // Clearing first keeps icons from earlier calls from piling up when updateData runs more
        // than once.
        mRewardContainer.removeAllViews();
        Iterator<W3EventProgressBarViewData$W3EventProgressBarViewLevel> iterator = viewData.levels().iterator();
        float previousProgress = 0.0F;
        while (iterator.hasNext())
        {
            W3EventProgressBarViewData$W3EventProgressBarViewLevel level = iterator.next();
            // Spacer weighted by the distance from the previous level's threshold
            View spacer = new View(getContext());
            // The weight is the gap from the previous threshold, so levels at 0.25, 0.5 and 1.0
            // give spacer weights 0.25, 0.25 and 0.5, spacing icons in proportion to those gaps;
            // width 0 lets the weight decide and -1 is MATCH_PARENT height. Levels need ascending
            // progressRequired for the weights to stay non-negative.
            spacer.setLayoutParams(new LinearLayout.LayoutParams(0, -1, level.progressRequired() - previousProgress));
            mRewardContainer.addView(spacer);
            ImageView rewardImage = new ImageView(getContext());
            rewardImage.setImageResource(level.mysteryBoxDrawable());
            LinearLayout.LayoutParams rewardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Icons sit at the bottom of the row whatever its height.
            rewardParams.gravity = Gravity.BOTTOM;
            rewardImage.setLayoutParams(rewardParams);
            mRewardContainer.addView(rewardImage);
            // Carrying the threshold forward makes each spacer measure only its own gap, not the
            // distance from the start.
            previousProgress = level.progressRequired();
        }

        // Requires the bar's progress drawable to be a LayerDrawable with background and progress
        // layers; any other drawable makes this cast throw ClassCastException.
        LayerDrawable progressDrawable = (LayerDrawable)mProgressBar.getProgressDrawable();
        // A colour of 0 leaves the layer's own colour; SRC_IN recolours the layer's pixels while
        // keeping its shape and transparency.
        if (viewData.backgroundColor() != 0)
        {
            progressDrawable.findDrawableByLayerId(android.R.id.background).setColorFilter(viewData.backgroundColor(), PorterDuff.Mode.SRC_IN);
        }
        if (viewData.fillColor() != 0)
        {
            progressDrawable.findDrawableByLayerId(android.R.id.progress).setColorFilter(viewData.fillColor(), PorterDuff.Mode.SRC_IN);
        }
        // Progress is a fraction, scaled to 10000 steps
        mProgressBar.setMax(10000);
        // For example progress 0.375 becomes 3750 of 10000; the int cast truncates, so 0.12345
        // gives 1234, and values above 1 would be clamped to the max by the bar.
        mProgressBar.setProgress((int)(viewData.progress() * 10000F));
    }
}
