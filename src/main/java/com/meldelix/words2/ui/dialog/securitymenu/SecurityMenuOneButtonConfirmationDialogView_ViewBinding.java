/*
 * Fills the dialog view's button and title fields with views looked up by id in a source view, and
 * sets them back to null on unbind. The one-argument constructor searches the dialog window's
 * decor view. Unbind works once per binding, and a second call throws.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words3.R;

/**
 * Binds the views of SecurityMenuOneButtonConfirmationDialogView from source; unbind() clears them.
 */
public class SecurityMenuOneButtonConfirmationDialogView_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private SecurityMenuOneButtonConfirmationDialogView target;

  @UiThread
  public SecurityMenuOneButtonConfirmationDialogView_ViewBinding(SecurityMenuOneButtonConfirmationDialogView target) {
    // Searches the whole window hierarchy, so the dialog must already have a window with its
    // content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityMenuOneButtonConfirmationDialogView_ViewBinding(final SecurityMenuOneButtonConfirmationDialogView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.mOneButton = Utils.findRequiredViewAsType(source, R.id.toggle_title, "field 'mOneButton'", OneButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.section_entry_no_padding, "field 'mTitle'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityMenuOneButtonConfirmationDialogView target = this.target;
    // A repeated unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneButton = null;
    target.mTitle = null;
  }
}
