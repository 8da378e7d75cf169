/*
 * The constructor finds the button once, stores it on the holder, keeps the same view in
 * viewFacebookClicked, and routes its clicks to the holder's onFacebookClicked. unbind() clears
 * the holder's field, removes the listener and drops the view. A second unbind() throws
 * IllegalStateException.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of FriendsListInviteFriendsViewHolder from source and wires its listeners; unbind() clears them.
 */
public class FriendsListInviteFriendsViewHolder_ViewBinding implements Unbinder {
  private FriendsListInviteFriendsViewHolder target;

  private View viewFacebookClicked;

  @UiThread
  public FriendsListInviteFriendsViewHolder_ViewBinding(final FriendsListInviteFriendsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_security_menu_dialog_cancel, "field 'mFacebookButton' and method 'onFacebookClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.button_security_menu_dialog_cancel, "field 'mFacebookButton'", Button.class);
    // The view is kept separately because unbind() still needs it after the holder's field has
    // been nulled.
    viewFacebookClicked = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, so one tap
    // opens the Facebook flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListInviteFriendsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacebookButton = null;

    // Removing the listener matters because the anonymous listener holds the holder.
    viewFacebookClicked.setOnClickListener(null);
    viewFacebookClicked = null;
  }
}
