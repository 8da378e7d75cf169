/*
 * There are two constructors: one uses the dialog's window decor view as the root, and the other
 * takes any root. Both fill the title, the button pair and a list of four slot views, and every
 * lookup is required. unbind() nulls the three fields and clears target, so a second call throws
 * IllegalStateException.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.TwoButton;

/**
 * Binds the views of W2LapserInviteDialogView from source; unbind() clears them.
 */
public class W2LapserInviteDialogView_ViewBinding implements Unbinder {
  private W2LapserInviteDialogView target;

  @UiThread
  public W2LapserInviteDialogView_ViewBinding(W2LapserInviteDialogView target) {
    // The whole window's view tree is searched, so the dialog's content must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W2LapserInviteDialogView_ViewBinding(final W2LapserInviteDialogView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, com.meldelix.words3.R.id.btn_coop_play_now, "field 'mTitle'", TextView.class);
    target.mButtons = Utils.findRequiredViewAsType(source, com.meldelix.words3.R.id.imageview_confirmation_dialog_image, "field 'mButtons'", TwoButton.class);
    // listOf keeps the order of the four lookups, so any code that indexes mSlotViews depends on
    // this order. listOf would drop null entries, but none can occur here because each lookup is
    // required.
    target.mSlotViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, com.meldelix.words3.R.id.confirmation_dialog_container, "field 'mSlotViews'", View.class),
        Utils.findRequiredViewAsType(source, com.meldelix.words3.R.id.mainDialogContent, "field 'mSlotViews'", View.class),
        Utils.findRequiredViewAsType(source, com.meldelix.words3.R.id.textview_confirmation_dialog_title, "field 'mSlotViews'", View.class),
        Utils.findRequiredViewAsType(source, com.meldelix.words3.R.id.layout_confirmation_dialog_image, "field 'mSlotViews'", View.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    W2LapserInviteDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtons = null;
    target.mSlotViews = null;
  }
}
