/*
 * Wires the reward dialog to its layout, filling its four view fields and setting the OK listener;
 * unbind clears them and may run only once.
 */
package com.meldelix.wwf3.ui.motd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class W3MatchOfTheDayRewardDialog_ViewBinding<T extends W3MatchOfTheDayRewardDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the OK listener.
   */
  private View okButtonView;

  @UiThread
  public W3MatchOfTheDayRewardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has the wrong class.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_reward_profile_user, "field 'mAvatarView'", AvatarView.class);
    target.mSubtitleText = Utils.findRequiredViewAsType(source, R.id.rewards_dialog_subheader, "field 'mSubtitleText'", TextView.class);
    target.mCoinRewardText = Utils.findRequiredViewAsType(source, R.id.rewards_dialog_coin_reward, "field 'mCoinRewardText'", TextView.class);
    target.mSkipButton = Utils.findRequiredViewAsType(source, R.id.rewards_dialog_skip, "field 'mSkipButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewards_dialog_button, "method 'onOkClicked'");
    okButtonView = view;
    view.setOnClickListener(new W3MatchOfTheDayRewardDialog_ViewBinding$1(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarView = null;
    target.mSubtitleText = null;
    target.mCoinRewardText = null;
    target.mSkipButton = null;

    // Removing the listener drops its references to the dialog and this binding.
    okButtonView.setOnClickListener(null);
    okButtonView = null;

    this.target = null;
  }
}
