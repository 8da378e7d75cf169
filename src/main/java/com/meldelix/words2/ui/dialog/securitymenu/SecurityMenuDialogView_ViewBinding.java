/*
 * Looks up the dialog's four option buttons, message text and progress view, plus a divider that
 * may be absent, and attaches debounced click listeners that forward to the block, report,
 * clear-conversation and cancel handlers. Three listener views are fetched again by the same ids
 * as their button fields; the cancel button has a listener but no field. unbind, allowed once,
 * nulls the fields and detaches all four listeners.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of SecurityMenuDialogView from source and wires its listeners; unbind() clears them.
 */
public class SecurityMenuDialogView_ViewBinding implements Unbinder {
  private SecurityMenuDialogView target;

  /**
   * These four references exist only so unbind can detach each listener.
   */
  private View viewClearConversationSelected;

  private View viewBlockUserSelected;

  private View viewReportUserSelected;

  private View viewNegativeButtonPressed;

  @UiThread
  public SecurityMenuDialogView_ViewBinding(SecurityMenuDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityMenuDialogView_ViewBinding(final SecurityMenuDialogView target, View source) {
    this.target = target;

    View view;
    target.mBlockUser = Utils.findRequiredViewAsType(source, R.id.dialog_create_game_two_button, "field 'mBlockUser'", Button.class);
    // findOptionalViewAsType returns null when the layout has no such view, so this field may be
    // null while the other lookups throw if their view is missing.
    target.mClearConversationDivider = Utils.findOptionalViewAsType(source, R.id.button_confirmation_dialog_neutral_divider, "field 'mClearConversationDivider'", View.class);
    target.mReportUser = Utils.findRequiredViewAsType(source, R.id.dialog_create_game_title, "field 'mReportUser'", Button.class);
    target.mClearConversation = Utils.findRequiredViewAsType(source, R.id.dialog_coop_cta_two, "field 'mClearConversation'", Button.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.dialog_coop_cta_dismiss, "field 'mMessageTextView'", TextView.class);
    // Stored as a plain View; no type check is applied.
    target.mProgress = Utils.findRequiredView(source, R.id.textview_facebook_reconnect_dialog_message, "field 'mProgress'");
    // Re-finds the view already bound to mClearConversation, so the field and the click target are
    // the same button.
    view = Utils.findRequiredView(source, R.id.dialog_coop_cta_two, "method 'onClearConversationSelected'");
    viewClearConversationSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearConversationSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_create_game_two_button, "method 'onBlockUserSelected'");
    viewBlockUserSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlockUserSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_create_game_title, "method 'onReportUserSelected'");
    viewReportUserSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportUserSelected();
      }
    });
    // The cancel button gets a listener only; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.button_security_menu_dialog_cancel, "method 'onNegativeButtonPressed'");
    viewNegativeButtonPressed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityMenuDialogView target = this.target;
    // A second unbind throws; the target is cleared before the fields so the binding counts as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlockUser = null;
    target.mClearConversationDivider = null;
    target.mReportUser = null;
    target.mClearConversation = null;
    target.mMessageTextView = null;
    target.mProgress = null;

    // Each listener captures the dialog, so detaching them breaks the link from the views back to
    // it.
    viewClearConversationSelected.setOnClickListener(null);
    viewClearConversationSelected = null;
    viewBlockUserSelected.setOnClickListener(null);
    viewBlockUserSelected = null;
    viewReportUserSelected.setOnClickListener(null);
    viewReportUserSelected = null;
    viewNegativeButtonPressed.setOnClickListener(null);
    viewNegativeButtonPressed = null;
  }
}
