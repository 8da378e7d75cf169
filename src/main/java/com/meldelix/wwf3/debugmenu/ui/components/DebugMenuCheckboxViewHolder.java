/*
 * Shows one debug-menu checkbox row with a title. On bind it copies the presenter's text, starting
 * checked state and enabled flag onto the views. Each change of the checkbox goes to the
 * presenter's onCheckboxChanged.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class DebugMenuCheckboxViewHolder extends W3ViewHolder<DebugMenuCheckboxViewHolder.Presenter> {
  @BindView(R.id.checkbox_title)
  TextView mTitle;

  @BindView(R.id.checkbox)
  CheckBox mCheckbox;

  public DebugMenuCheckboxViewHolder(ViewGroup parent) {
    super(parent, R.layout.debug_menu_checkbox);
  }

  @Override
  public void bindPresenterData(DebugMenuCheckboxViewHolder.Presenter presenterData) {
    super.bindPresenterData(presenterData);
    setText(presenterData.getText());
    // The change listener is already attached, so setChecked reports to the presenter whenever the
    // bound value differs from the box's current state. For example, a reused row left checked
    // that binds a presenter whose default is false calls onCheckboxChanged(false) during the
    // bind.
    setChecked(presenterData.getDefaultChecked());
    setEnabled(presenterData.isEnabled());
  }

  private void setText(final String text) {
    mTitle.setText(text);
  }

  private void setChecked(final boolean checked) {
    mCheckbox.setChecked(checked);
  }

  public interface Presenter {

    String getText();

    boolean  getDefaultChecked();

    void onCheckboxChanged(final boolean isChecked);

    boolean isEnabled();

  }

  @OnCheckedChanged(R.id.checkbox)
  public void onCheckboxChanged(boolean checked) {
    mPresenter.onCheckboxChanged(checked);
  }

  /**
   * Only the checkbox is disabled; the title keeps its normal look.
   */
  public void setEnabled(boolean enabled) {
    mCheckbox.setEnabled(enabled);
  }

}
