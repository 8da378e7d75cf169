/*
 * Connects CoopRejoinDialogView to its layout. The constructor finds three required views in the
 * source view and assigns them to the dialog's fields. It also finds the two button views and
 * wires them to the positive and negative handlers. unbind() clears every field and listener it
 * set, and may be called only once.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class CoopRejoinDialogView_ViewBinding<T extends CoopRejoinDialogView> implements Unbinder {
  protected T target;

  private View view2131821230;

  private View view2131821231;

  @UiThread
  public CoopRejoinDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_title_text, "field 'mTitleTextView'", TextView.class);
    target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_body_text, "field 'mBodyTextView'", TextView.class);
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_coop_layout, "field 'mDialogLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.dialog_coop_cta_one, "method 'onPositiveButtonPressed'");
    view2131821230 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been posted
    // through, so a rapid double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPositiveButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_coop_cta_two, "method 'onNegativeButtonPressed'");
    view2131821231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;
    target.mBodyTextView = null;
    target.mDialogLayout = null;

    view2131821230.setOnClickListener(null);
    view2131821230 = null;
    view2131821231.setOnClickListener(null);
    view2131821231 = null;

    this.target = null;
  }
}
