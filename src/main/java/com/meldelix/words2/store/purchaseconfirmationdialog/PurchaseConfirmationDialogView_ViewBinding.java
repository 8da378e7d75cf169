/*
 * Looks up the title and two-button widgets of a PurchaseConfirmationDialogView and writes them
 * into its fields; unbind later nulls both. The one-argument constructor searches the dialog
 * window's decor view, so both views must already be in the window when binding runs. If either is
 * absent, Utils.findRequiredViewAsType throws instead of leaving a null field.
 */
package com.meldelix.words2.store.purchaseconfirmationdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words3.R;

/**
 * Binds the views of PurchaseConfirmationDialogView from source; unbind() clears them.
 */
public class PurchaseConfirmationDialogView_ViewBinding implements Unbinder {
  private PurchaseConfirmationDialogView target;

  @UiThread
  public PurchaseConfirmationDialogView_ViewBinding(PurchaseConfirmationDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseConfirmationDialogView_ViewBinding(final PurchaseConfirmationDialogView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_coop_title_text, "field 'mTitle'", Title.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.toggle_title, "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseConfirmationDialogView target = this.target;
    // A second unbind fails here, because the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTwoButton = null;
  }
}
