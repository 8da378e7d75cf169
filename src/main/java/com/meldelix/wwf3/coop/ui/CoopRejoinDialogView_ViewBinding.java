/*
 * Binds a CoopRejoinDialogView's fields to views found under a root view and wires its two action
 * buttons to the view's press handlers; unbind reverses both. The constructor does all lookups and
 * listener setup, and unbind may be called only once, because the second call finds target null
 * and throws IllegalStateException.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.RoundedButton;
import com.meldelix.words3.R;

public class CoopRejoinDialogView_ViewBinding implements Unbinder {
  private CoopRejoinDialogView target;

  private View view7f090154;

  private View view7f090155;

  public CoopRejoinDialogView_ViewBinding(CoopRejoinDialogView target) {
    // The dialog window's decor view is used as the root, so every required id is searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public CoopRejoinDialogView_ViewBinding(final CoopRejoinDialogView target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_title_text, "field 'mTitleTextView'", TextView.class);
    target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_body_text, "field 'mBodyTextView'", TextView.class);
    View view;
    // The first action button is looked up once and serves both as the RoundedButton field and as
    // the click source; the view is kept in view7f090154 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.dialog_coop_cta_one, "field 'mPositiveButton' and method 'onPositiveButtonPressed'");
    target.mPositiveButton = Utils.castView(view, R.id.dialog_coop_cta_one, "field 'mPositiveButton'", RoundedButton.class);
    view7f090154 = view;
    // A debouncing listener filters rapid repeat clicks, so one burst of taps calls
    // onPositiveButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPositiveButtonPressed();
      }
    });
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_coop_layout, "field 'mDialogLayout'", ViewGroup.class);
    // The second action button has a click handler but no field, so only its view reference is
    // kept, for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_coop_cta_two, "method 'onNegativeButtonPressed'");
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    CoopRejoinDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail fast.
    this.target = null;

    target.mTitleTextView = null;
    target.mBodyTextView = null;
    target.mPositiveButton = null;
    target.mDialogLayout = null;

    // Removing the listeners stops the button views from holding the anonymous listeners, which
    // reference the target.
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
  }
}
