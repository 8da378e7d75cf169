/*
 * Fills the two-button dialog view's title and button-pair fields with views found in a source
 * view, and clears them on unbind. The one-argument form searches the dialog window's decor view.
 * A binding unbinds once only.
 */
package com.meldelix.words2.ui.dialog.twobutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words3.R;

/**
 * Binds the views of TwoButtonDialogView from source; unbind() clears them.
 */
public class TwoButtonDialogView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind throws because of it.
   */
  private TwoButtonDialogView target;

  @UiThread
  public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target) {
    // Requires the dialog's window, because the decor view is the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoButtonDialogView_ViewBinding(final TwoButtonDialogView target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view class throws here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.button_slot, "field 'mTitle'", Title.class);
    target.mButtons = Utils.findRequiredViewAsType(source, R.id.text_slot, "field 'mButtons'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButtonDialogView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtons = null;
  }
}
