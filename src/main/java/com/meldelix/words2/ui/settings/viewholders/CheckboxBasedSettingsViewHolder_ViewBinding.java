/*
 * Attaches CheckboxBasedSettingsViewHolder's two titles, checkbox and surrounding FrameLayout from
 * the row's view, and sends presses on the row to onCellClicked and presses on the checkbox to
 * onCheckBoxClicked. The two clickable views are also held here, so unbind() can remove the same
 * listeners after clearing the holder's fields; unbind() works once per binding and throws on a
 * second call.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds a settings toggle row: its titles, its checkbox and the row around it; a press on the row or the checkbox toggles the setting.
 */
public class CheckboxBasedSettingsViewHolder_ViewBinding implements Unbinder {
  private CheckboxBasedSettingsViewHolder target;

  /**
   * view7f0a holds the row and view7f0b the checkbox, kept only so unbind() can detach their click
   * listeners after the holder's fields are nulled.
   */
  private View view7f0a;

  private View view7f0b;

  @UiThread
  public CheckboxBasedSettingsViewHolder_ViewBinding(final CheckboxBasedSettingsViewHolder target, View source) {
    this.target = target;

    target.mToggleSubtitle = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mToggleSubtitle'", TextView.class);
    target.mToggleTitle = Utils.findRequiredViewAsType(source, R.id.layout_subheader_mfs, "field 'mToggleTitle'", TextView.class);
    // Looked up once and reused for both the field cast and the click listener, so both refer to
    // the same view.
    view7f0b = Utils.findRequiredView(source, R.id.button_checkall, "field 'mCheckbox' and method 'onCheckBoxClicked'");
    target.mCheckbox = Utils.castView(view7f0b, R.id.button_checkall, "field 'mCheckbox'", CheckBox.class);
    view7f0a = Utils.findRequiredView(source, R.id.chat_view_list_item_message, "field 'mFrameLayout' and method 'onCellClicked'");
    target.mFrameLayout = Utils.castView(view7f0a, R.id.chat_view_list_item_message, "field 'mFrameLayout'", FrameLayout.class);
    view7f0a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCellClicked();
      }
    });
    // A CheckBox flips its own checked state before its click listener runs, so onCheckBoxClicked
    // already sees the new state.
    view7f0b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckboxBasedSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToggleSubtitle = null;
    target.mToggleTitle = null;
    target.mCheckbox = null;
    target.mFrameLayout = null;

    view7f0a.setOnClickListener(null);
    view7f0a = null;

    view7f0b.setOnClickListener(null);
    view7f0b = null;
  }
}
