/*
 * Fills the dialog view's two-button and title fields with views looked up by id in a source view,
 * and clears them on unbind. With no source given, the dialog window's decor view is searched. A
 * binding can be unbound only once.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words3.R;

/**
 * Binds the views of SecurityMenuTwoButtonConfirmationDialogView from source; unbind() clears them.
 */
public class SecurityMenuTwoButtonConfirmationDialogView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the next unbind call uses that to throw.
   */
  private SecurityMenuTwoButtonConfirmationDialogView target;

  @UiThread
  public SecurityMenuTwoButtonConfirmationDialogView_ViewBinding(SecurityMenuTwoButtonConfirmationDialogView target) {
    // Needs the dialog's window to exist and hold its layout, because every view is looked up
    // below the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityMenuTwoButtonConfirmationDialogView_ViewBinding(final SecurityMenuTwoButtonConfirmationDialogView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at binding time, with the quoted field name
    // in the message.
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'mTwoButton'", TwoButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.section_entry_no_padding, "field 'mTitle'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityMenuTwoButtonConfirmationDialogView target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTwoButton = null;
    target.mTitle = null;
  }
}
