/*
 * ButterKnife binding for W3SoloSeriesProgressBarView: the constructor finds the reward container
 * and progress bar by id in the source view and assigns them to the target's fields, and unbind()
 * nulls those fields again.
 */
package com.meldelix.wwf3.soloseries.ui.progressbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3SoloSeriesProgressBarView_ViewBinding<T extends W3SoloSeriesProgressBarView>
        implements Unbinder
{
    protected T target;

    @UiThread
    public W3SoloSeriesProgressBarView_ViewBinding(T target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is of another type,
        // naming the field in its error message.
        target.mRewardContainer = Utils.findRequiredViewAsType(source, R.id.solo_series_reward_container, "field 'mRewardContainer'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T w3SoloSeriesProgressBarView = this.target;
        // A second unbind() finds the target already cleared and throws rather than passing
        // silently.
        if (w3SoloSeriesProgressBarView == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        w3SoloSeriesProgressBarView.mRewardContainer = null;
        w3SoloSeriesProgressBarView.mProgressBar = null;
        this.target = null;
    }
}
