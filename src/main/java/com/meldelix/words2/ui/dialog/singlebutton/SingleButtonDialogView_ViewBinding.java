/*
 * Fills the single-button dialog view's title and button fields with views looked up by id, and
 * clears both on unbind. By default the lookup covers the dialog window's decor view. Unbind may
 * be called only once.
 */
package com.meldelix.words2.ui.dialog.singlebutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words3.R;

/**
 * Binds the views of SingleButtonDialogView from source; unbind() clears them.
 */
public class SingleButtonDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a later unbind checks it to throw.
   */
  private SingleButtonDialogView target;

  @UiThread
  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target) {
    // The dialog must already have a window, since the lookup starts at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleButtonDialogView_ViewBinding(final SingleButtonDialogView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.imageview_facebook_reconnect_dialog_friends, "field 'mTitle'", Title.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button_creategame_connect_facebook, "field 'mButton'", OneButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleButtonDialogView target = this.target;
    // Guards against unbinding the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButton = null;
  }
}
