/*
 * Binds the debug dialog's title, edit text and two buttons from the dialog's view tree onto
 * DebugMenuDialogView's fields, and routes editor actions and button clicks to its onEdit,
 * onNegativeButtonClicked and onPositiveButtonClicked methods. The constructor looks up each view
 * by id and throws if any is missing or of the wrong type. It keeps the views that carry listeners
 * so unbind can detach those listeners later. unbind reverses all of this and may be called only
 * once.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class DebugMenuDialogView_ViewBinding implements Unbinder {
  private DebugMenuDialogView target;

  private View editTextView;

  private View negativeButtonView;

  private View positiveButtonView;

  /**
   * With no source given, views are searched from the dialog window's decor view, so the window
   * and its content must already exist when binding happens.
   */
  public DebugMenuDialogView_ViewBinding(DebugMenuDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebugMenuDialogView_ViewBinding(final DebugMenuDialogView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text only names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.debug_dialog_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.debug_dialog_edittext, "field 'mEditText' and method 'onEdit'");
    target.mEditText = Utils.castView(view, R.id.debug_dialog_edittext, "field 'mEditText'", EditText.class);
    editTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The boolean from onEdit is handed back as whether the editor action was consumed;
        // returning false lets the default action for that id proceed.
        return target.onEdit(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton' and method 'onNegativeButtonClicked'");
    target.mNegativeButton = Utils.castView(view, R.id.button_confirmation_dialog_negative, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a quick double tap normally reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onNegativeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton' and method 'onPositiveButtonClicked'");
    target.mPositiveButton = Utils.castView(view, R.id.button_confirmation_dialog_positive, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onPositiveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DebugMenuDialogView target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditText = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    ((TextView) editTextView).setOnEditorActionListener(null);
    editTextView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
