/*
 * Connects the view holder's two view fields to views found in the given source view, and clears
 * them on unbind.
 */
package com.meldelix.wwf3.settings.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class SettingsOptionWithLinkViewHolder_ViewBinding implements Unbinder {
  private SettingsOptionWithLinkViewHolder target;

  public SettingsOptionWithLinkViewHolder_ViewBinding(SettingsOptionWithLinkViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, so a layout
    // change fails here rather than later.
    target.mChevronCellTitle = Utils.findRequiredViewAsType(source, R.id.settings_toggle_title_chevron, "field 'mChevronCellTitle'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.settings_section_entry_no_padding, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingsOptionWithLinkViewHolder target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChevronCellTitle = null;
    target.mFrameLayout = null;
  }
}
