/*
 * Wires the cell's views into the view holder. The constructor looks up the icon view, the text
 * view and the reward button in the inflated source, then installs the click listener. unbind
 * reverses this and may be called only once.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words3.R;

public class UnclaimedMysteryBoxViewHolder_ViewBinding<T extends UnclaimedMysteryBoxViewHolder> implements Unbinder {
  protected T target;

  private View viewRewardButton;

  @UiThread
  public UnclaimedMysteryBoxViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The Butterknife required lookups throw if the layout lacks the id, and the message names the
    // field or method that needed it.
    target.mRewardView = Utils.findRequiredViewAsType(source, R.id.reward_view_center, "field 'mRewardView'", LottieAnimationView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reward_button, "method 'onClaimClicked'");
    viewRewardButton = view;
    view.setOnClickListener(new UnclaimedMysteryBoxViewHolder_ViewBinding$1(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRewardView = null;
    target.mText = null;

    viewRewardButton.setOnClickListener(null);
    viewRewardButton = null;

    this.target = null;
  }
}
