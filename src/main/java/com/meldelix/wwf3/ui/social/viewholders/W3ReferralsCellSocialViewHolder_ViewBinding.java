/*
 * Butter Knife binding for the referrals cell. The constructor looks up the invite text view,
 * stores it in the holder's mInvite field and attaches the click listener; unbind reverses both
 * steps.
 */
package com.meldelix.wwf3.ui.social.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3ReferralsCellSocialViewHolder_ViewBinding<T extends W3ReferralsCellSocialViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener without looking the view up again.
   */
  private View inviteView;

  @UiThread
  public W3ReferralsCellSocialViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textview_invite, "field 'mInvite' and method 'inviteClick'");
    target.mInvite = Utils.castView(view, R.id.textview_invite, "field 'mInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new W3ReferralsCellSocialViewHolder_ViewBinding$1(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInvite = null;

    inviteView.setOnClickListener(null);
    inviteView = null;

    this.target = null;
  }
}
