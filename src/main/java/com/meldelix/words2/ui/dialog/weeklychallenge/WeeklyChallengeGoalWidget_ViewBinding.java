/*
 * Fills the goal widget's description, done-image and progress fields with its child views, and
 * clears them on unbind. The one-argument constructor uses the widget itself as the search root.
 * The done image is optional, so it may stay null after binding.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of WeeklyChallengeGoalWidget from source; unbind() clears them.
 */
public class WeeklyChallengeGoalWidget_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private WeeklyChallengeGoalWidget target;

  @UiThread
  public WeeklyChallengeGoalWidget_ViewBinding(WeeklyChallengeGoalWidget target) {
    // The widget is itself a view, so its own subtree is searched rather than a window.
    this(target, target);
  }

  @UiThread
  public WeeklyChallengeGoalWidget_ViewBinding(final WeeklyChallengeGoalWidget target, View source) {
    this.target = target;

    // Required, so a missing id or a view that is not a TextView throws here.
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.layout_stats_double_letter, "field 'mDescriptionTextView'", TextView.class);
    // Optional lookup: an absent id leaves mDoneImageView null instead of throwing, so code using
    // it must allow null.
    target.mDoneImageView = Utils.findOptionalViewAsType(source, R.id.splash_message_subtext, "field 'mDoneImageView'", ImageView.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_double_letter, "field 'mProgressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyChallengeGoalWidget target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTextView = null;
    target.mDoneImageView = null;
    target.mProgressTextView = null;
  }
}
