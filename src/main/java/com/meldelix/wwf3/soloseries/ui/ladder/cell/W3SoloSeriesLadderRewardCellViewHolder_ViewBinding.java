/*
 * Connects a holder to its inflated views. The constructor looks up each required id under the
 * source view, casts it to the field's type, assigns it into the holder and hooks up the cell
 * layout's click listener. unbind reverses this by nulling every field and detaching the listener,
 * and it can run only once per binding.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words3.R;

public class W3SoloSeriesLadderRewardCellViewHolder_ViewBinding<T extends W3SoloSeriesLadderRewardCellViewHolder> implements Unbinder {
  protected T target;

  private View layoutView;

  @UiThread
  public W3SoloSeriesLadderRewardCellViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing from the layout, rather than leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.solo_series_ladder_reward_cell_viewgroup, "field 'mLayout' and method 'onCellClicked'");
    target.mLayout = Utils.castView(view, R.id.solo_series_ladder_reward_cell_viewgroup, "field 'mLayout'", ViewGroup.class);
    // Kept so that unbind can detach the click listener from the same view.
    layoutView = view;
    view.setOnClickListener(new W3SoloSeriesLadderRewardCellViewHolder_ViewBinding$1(this, target));
    target.mImageBox = Utils.findRequiredViewAsType(source, R.id.imageview_box, "field 'mImageBox'", ImageView.class);
    target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.imageview_badge, "field 'mImageBadge'", ImageView.class);
    target.mTextBody = Utils.findRequiredViewAsType(source, R.id.textview_body, "field 'mTextBody'", TextView.class);
    target.mInfo = Utils.findRequiredView(source, R.id.imageview_info, "field 'mInfo'");
    target.mAnimationOverlay = Utils.findRequiredViewAsType(source, R.id.animation_overlay, "field 'mAnimationOverlay'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mImageBox = null;
    target.mImageBadge = null;
    target.mTextBody = null;
    target.mInfo = null;
    target.mAnimationOverlay = null;

    layoutView.setOnClickListener(null);
    layoutView = null;

    this.target = null;
  }
}
