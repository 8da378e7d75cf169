/*
 * Binds the Facebook button of a FacebookButtonViewHolder and routes its clicks to the holder's
 * onFacebookButtonClicked. The button view is kept so that unbind can detach the listener, and
 * unbind may run only once.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of FacebookButtonViewHolder from source and wires its listeners; unbind() clears them.
 */
public class FacebookButtonViewHolder_ViewBinding implements Unbinder {
  private FacebookButtonViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewFacebookButtonClicked;

  @UiThread
  public FacebookButtonViewHolder_ViewBinding(final FacebookButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // One view lookup serves both the field and the click handler; castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.button_security_menu_dialog_cancel, "field 'mFacebookButton' and method 'onFacebookButtonClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.button_security_menu_dialog_cancel, "field 'mFacebookButton'", Button.class);
    viewFacebookButtonClicked = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has re-enabled
    // it, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacebookButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacebookButton = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // a cleared holder.
    viewFacebookButtonClicked.setOnClickListener(null);
    viewFacebookButtonClicked = null;
  }
}
