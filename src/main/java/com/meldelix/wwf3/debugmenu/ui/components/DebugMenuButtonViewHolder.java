/*
 * Shows one debug-menu button row. The constructor inflates debug_menu_button, Butter Knife fills
 * mButton, bindPresenterData copies the presenter's text onto it, and a tap goes to the bound
 * presenter's onButtonClicked.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class DebugMenuButtonViewHolder extends W3ViewHolder<DebugMenuButtonViewHolder.Presenter> {
  @BindView(R.id.button)
  TextView mButton;

  public DebugMenuButtonViewHolder(ViewGroup parent) {
    super(parent, R.layout.debug_menu_button);
  }

  @Override
  public void bindPresenterData(DebugMenuButtonViewHolder.Presenter presenterData) {
    super.bindPresenterData(presenterData);
    setText(presenterData.getText());
  }

  private void setText(final String text) {
    mButton.setText(text);
  }

  /**
   * The cell reads its text only during a bind, so a text change made afterwards appears only once
   * the row is bound again.
   */
  public interface Presenter {

    String getText();

    void onButtonClicked();
  }

  @OnClick(R.id.button)
  public void onClick() {
    mPresenter.onButtonClicked();
  }

}
