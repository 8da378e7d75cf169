/*
 * Binds CoopErrorDialogView to its layout. The constructor looks up the title text, body text and
 * dismiss button in the source view, assigns the text views to the target's fields and attaches a
 * click listener that calls onPositiveButtonPressed. unbind reverses each of these steps.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class CoopErrorDialogView_ViewBinding<T extends CoopErrorDialogView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the dismiss button.
   */
  private View view2131821229;

  @UiThread
  public CoopErrorDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and it
    // names the field in the message.
    target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_body_text, "field 'mBodyTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_title_text, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_coop_cta_dismiss, "method 'onPositiveButtonPressed'");
    view2131821229 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches
    // onPositiveButtonPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBodyTextView = null;
    target.mTitleTextView = null;

    // Clearing the listener and the fields drops this binding's references to the button and to
    // the target.
    view2131821229.setOnClickListener(null);
    view2131821229 = null;

    this.target = null;
  }
}
