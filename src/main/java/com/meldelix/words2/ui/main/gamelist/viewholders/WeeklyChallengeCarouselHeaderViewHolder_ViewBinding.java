/*
 * Finds and assigns the weekly challenge header's four right-side views on the target holder,
 * after the superclass binding has done its own. unbind clears the same four fields so the holder
 * stops referencing the views.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselHeaderViewHolder_ViewBinding<T extends WeeklyChallengeCarouselHeaderViewHolder>
        extends HeaderViewHolder_ViewBinding<T>
{
    @UiThread
    public WeeklyChallengeCarouselHeaderViewHolder_ViewBinding(T target, View source) {
        super(target, source);
        target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.timeleft_textview, "field 'mTimeLeft'", TextView.class);
        target.mRewardWin = Utils.findRequiredViewAsType(source, R.id.reward_textview_win, "field 'mRewardWin'", TextView.class);
        target.mRewardValue = Utils.findRequiredViewAsType(source, R.id.reward_textview_value, "field 'mRewardValue'", TextView.class);
        target.mRewardImage = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'mRewardImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so these fields can still be cleared after
        // the superclass unbinds.
        T target = this.target;

        super.unbind();

        target.mTimeLeft = null;
        target.mRewardWin = null;
        target.mRewardValue = null;
        target.mRewardImage = null;
    }
}
