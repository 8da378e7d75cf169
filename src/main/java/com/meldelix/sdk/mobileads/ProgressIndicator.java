/*
 * Draws playback progress into a given RelativeLayout, either as a countdown timer label with a
 * rotating icon or as a progress bar, depending on the progress type. initialize must run first:
 * it stores the duration and inflates the chosen layout into the parent. update then turns the
 * current position into whole seconds remaining or a percent played, and pause and stop reset the
 * timer animation. Before initialize, update, pause and stop return without effect because the
 * type is still null.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.mobileads.AdResource.id;
import com.meldelix.sdk.mobileads.AdResource.layout;
import com.meldelix.sdk.mobileads.model.AdContent$ProgressType;

public class ProgressIndicator {

    private RelativeLayout mParent;
    private AdContent$ProgressType mProgressType;
    private int mDuration;

    private Context mContext;
    private View mAnimatedView;
    private Animation mTimerAnimation;
    private ProgressBar mPowerBar;
    private TextView mTimerLabel;

    /**
     * parent must be non-null because its context is read. A type other than TIMER or POWER_BAR
     * inflates nothing, and later update calls do nothing.
     */
    public void initialize( RelativeLayout parent, AdContent$ProgressType progressType, int durationInMillis)
    {
        mParent = parent;
        mProgressType = progressType;
        mDuration = durationInMillis;
        mContext = parent.getContext();

        if( mProgressType.equals(AdContent$ProgressType.TIMER))
        {
            setupTimer();
        }
        else if( mProgressType.equals(AdContent$ProgressType.POWER_BAR))
        {
            setupPowerBar();
        }
    }

    private void setupPowerBar() {

        // inflate power bar
        RelativeLayout powerBarLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(layout.power_bar.id(mContext), mParent, true);
        mPowerBar = (ProgressBar) powerBarLayout.findViewById(id.powerBar.id(mContext));
    }

    private void setupTimer() {

        RelativeLayout timerLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(layout.timer.id(mContext), mParent, true);
        mTimerLabel = (TextView) timerLayout.findViewById(id.timerLabel.id(mContext));

        // Integer division truncates, so 4500 ms gives 4. Under 1000 ms the label keeps the text
        // from its layout.
        int durationInSeconds = mDuration / 1000;
        if( durationInSeconds > 0)
        {
            setTimerLabel(durationInSeconds);
        }

        Drawable drawable = mContext.getResources().getDrawable(AdResource.drawable.timer_circle.id(mContext));

        // set up and run the animation to rotate the timer icon
        mAnimatedView = timerLayout.findViewById(id.timerAnimationView.id(mContext));
        // Applies the drawable through the API-level helper below.
        setBackgroundUniversal(mAnimatedView, drawable);
        mTimerAnimation = AnimationUtils.loadAnimation(mContext, AdResource.anim.timer_rotate.id(mContext));
        mAnimatedView.startAnimation(mTimerAnimation);
    }

    public void update( float currentPositionMillis) {

        if( mProgressType == null)
        {
            return;
        }

        if( mProgressType.equals(AdContent$ProgressType.TIMER))
        {
            // The position is cast to int before subtracting. Example: duration 10000 and position
            // 3400.5 give 6600 / 1000 = 6, shown as 06.
            int secondsTillEnd = (mDuration - (int) currentPositionMillis) / 1000;
            setTimerLabel(secondsTillEnd);
        }
        else if( mProgressType.equals(AdContent$ProgressType.POWER_BAR))
        {
            // Float division keeps the fraction. Example: position 2500 of 10000 gives 25.0, so
            // setProgress(25) on a 0 to 100 scale.
            float percent = ( currentPositionMillis / mDuration) * 100.0f;
            mPowerBar.setProgress((int) percent);
        }
    }

    public void pause() {

        if( mProgressType != null && mProgressType.equals(AdContent$ProgressType.TIMER))
        {
            // Returns the rotation to its initial state; pause and stop behave the same way.
            mTimerAnimation.reset();
        }
    }

    public void stop() {

        if( mProgressType != null && mProgressType.equals(AdContent$ProgressType.TIMER))
        {
            mTimerAnimation.reset();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    private void setBackgroundUniversal(View view, Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    private void setTimerLabel( int seconds) {

        // %02d pads to at least two digits, so 5 shows as 05 and 120 shows as 120.
        mTimerLabel.setText( String.format("%02d", seconds));
    }
}
