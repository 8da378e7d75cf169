/*
 * Connects a DebugMenuCheckboxViewHolder to its view for Butter Knife. The constructor finds the
 * checkbox and the title, assigns them to mCheckbox and mTitle, and routes every checked-state
 * change to onCheckboxChanged. unbind clears the fields and the listener.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class DebugMenuCheckboxViewHolder_ViewBinding implements Unbinder {
  private DebugMenuCheckboxViewHolder target;

  private View checkboxView;

  public DebugMenuCheckboxViewHolder_ViewBinding(final DebugMenuCheckboxViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onCheckboxChanged'");
    target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckboxChanged(isChecked);
      }
    });
    // The title gets no listener, so only the checkbox view is kept for unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.checkbox_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugMenuCheckboxViewHolder target = this.target;
    // target also serves as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mTitle = null;

    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
  }
}
