/*
 * Fills the username search dialog view's text box, progress bar and button-pair fields with views
 * found by id, and nulls all three on unbind. By default the search covers the dialog window's
 * decor view. Unbind may run only once per binding.
 */
package com.meldelix.words2.ui.dialog.usernamesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.EditTextBox;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words3.R;

/**
 * Binds the views of UsernameSearchDialogView from source; unbind() clears them.
 */
public class UsernameSearchDialogView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a later unbind can throw.
   */
  private UsernameSearchDialogView target;

  @UiThread
  public UsernameSearchDialogView_ViewBinding(UsernameSearchDialogView target) {
    // The lookup starts at the decor view, so the dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsernameSearchDialogView_ViewBinding(final UsernameSearchDialogView target, View source) {
    this.target = target;

    // All three views are required, and the first one that is missing or has the wrong class
    // throws with its field name in the message.
    target.mEditTextBox = Utils.findRequiredViewAsType(source, R.id.matchoftheday_create_dialog_container, "field 'mEditTextBox'", EditTextBox.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.imageview_motdstar, "field 'mProgressBar'", ProgressBar.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.linearlayout_dialog, "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsernameSearchDialogView target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextBox = null;
    target.mProgressBar = null;
    target.mTwoButton = null;
  }
}
