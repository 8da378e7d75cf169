/*
 * Wires the card dialog to its layout: the constructor fills the dialog's view fields and sets
 * five click listeners, and unbind reverses both, clearing fields and listeners so nothing keeps
 * the dialog reachable. Binding must precede unbind, and unbind may run only once.
 */
package com.meldelix.wwf3.ui.motd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class W3MatchOfTheDayCardDialog_ViewBinding<T extends W3MatchOfTheDayCardDialog> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewProfileView;

  private View playNowView;

  private View closeButtonView;

  private View dialogLayoutView;

  private View dialogContentView;

  @UiThread
  public W3MatchOfTheDayCardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.motd_profile_user, "field 'mAvatarView'", AvatarView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.motd_textview_profile_user_name, "field 'mTextUserName'", TextView.class);
    target.mTextInstruction = Utils.findRequiredViewAsType(source, R.id.motd_dialog_text_instructions, "field 'mTextInstruction'", TextView.class);
    target.mTextReward = Utils.findRequiredViewAsType(source, R.id.motd_dialog_text_reward, "field 'mTextReward'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.motd_textview_title, "field 'mTextTitle'", TextView.class);
    target.mImageCoin = Utils.findRequiredViewAsType(source, R.id.motd_dialog_image_coin, "field 'mImageCoin'", ImageView.class);
    // The profile link is both a field and a click target, so it is found once, cast to TextView
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.textview_motd_profile_goto, "field 'mViewProfile' and method 'onViewProfileClicked'");
    target.mViewProfile = Utils.castView(view, R.id.textview_motd_profile_goto, "field 'mViewProfile'", TextView.class);
    viewProfileView = view;
    view.setOnClickListener(new W3MatchOfTheDayCardDialog_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.button_motd_profile_play_now, "method 'onStartGameClicked'");
    playNowView = view;
    view.setOnClickListener(new W3MatchOfTheDayCardDialog_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.motd_image_dialog_x, "method 'onCloseClicked'");
    closeButtonView = view;
    view.setOnClickListener(new W3MatchOfTheDayCardDialog_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.layout_motd_dialog, "method 'onCloseClicked'");
    dialogLayoutView = view;
    view.setOnClickListener(new W3MatchOfTheDayCardDialog_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.layout_motd_dialog_content, "method 'onCloseClicked'");
    dialogContentView = view;
    view.setOnClickListener(new W3MatchOfTheDayCardDialog_ViewBinding$5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarView = null;
    target.mTextUserName = null;
    target.mTextInstruction = null;
    target.mTextReward = null;
    target.mTextTitle = null;
    target.mImageCoin = null;
    target.mViewProfile = null;

    // Removing listeners drops the references each listener holds to the dialog and this binding.
    viewProfileView.setOnClickListener(null);
    viewProfileView = null;
    playNowView.setOnClickListener(null);
    playNowView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    dialogLayoutView.setOnClickListener(null);
    dialogLayoutView = null;
    dialogContentView.setOnClickListener(null);
    dialogContentView = null;

    // Clearing target last is what marks the binding as spent for the check above.
    this.target = null;
  }
}
