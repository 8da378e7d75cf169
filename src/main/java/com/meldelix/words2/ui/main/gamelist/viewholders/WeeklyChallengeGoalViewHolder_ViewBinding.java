/*
 * Looks up the goal cell's icon, progress bar and title views in the item view and stores them on
 * the holder, after the parent binding has done its own lookups. unbind reverses this, clearing
 * these fields before handing over to the parent. Each lookup is required, so a layout lacking one
 * of these ids, or holding a view of another type there, makes construction throw.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBar;
import com.meldelix.words3.R;

/**
 * Binds the views of WeeklyChallengeGoalViewHolder from source; unbind() clears them.
 */
public class WeeklyChallengeGoalViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private WeeklyChallengeGoalViewHolder target;

  @UiThread
  public WeeklyChallengeGoalViewHolder_ViewBinding(final WeeklyChallengeGoalViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.rings_3, "field 'mIconImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_stat_value_type, "field 'mProgressBar'", WeeklyChallengeProgressBar.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.circle_stat_value, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WeeklyChallengeGoalViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImageView = null;
    target.mProgressBar = null;
    target.mTitleTextView = null;

    super.unbind();
  }
}
