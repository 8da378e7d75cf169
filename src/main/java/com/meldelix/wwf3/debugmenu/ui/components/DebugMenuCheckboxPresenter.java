/*
 * Holds the state of one debug-menu checkbox cell: its label, whether it starts checked and
 * whether it can be toggled. DebugMenuCheckboxViewHolder reads these on each bind and reports
 * toggles to onCheckboxChanged, which this base version ignores.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

public class DebugMenuCheckboxPresenter extends RecyclerViewPresenter<Void> implements DebugMenuCheckboxViewHolder.Presenter {
  private String text;
  private boolean enabled;
  private boolean defaultChecked;

  public DebugMenuCheckboxPresenter() {
    super(DebugMenuCheckboxViewHolder.class);
    // Cells start enabled; defaultChecked stays false unless it is set.
    enabled = true;
  }

  public DebugMenuCheckboxPresenter(int textRes) {
    super(DebugMenuCheckboxViewHolder.class);
    enabled = true;
    this.text = mContext.getString(textRes);
  }

  @Override
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setDefaultChecked(boolean defaultChecked) {
    this.defaultChecked = defaultChecked;
  }

  @Override
  public boolean getDefaultChecked() {
    return defaultChecked;
  }

  @Override
  public void onCheckboxChanged(boolean isChecked) {
    // Do nothing
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    // The holder applies isEnabled only in bindPresenterData, so the field changes first and any
    // rebind that updateCellSafe starts sees the new value.
    updateCellSafe();
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

}
